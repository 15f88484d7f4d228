/*
 * Reads and writes book download records in the "download" table through a single shared instance.
 * Private query helpers each run one query and turn every cursor row into a BookRecord (or a bid
 * string). They also swallow RuntimeExceptions by printing them and close the cursor in a finally
 * block, so callers get an empty list, an empty map or null instead of an exception. Public
 * methods pick a selection from SqlWhereClauses, scoped by the signed-in user's uid from
 * UserAccount when isSignedIn is true and by book id alone otherwise. Writes go through the
 * inherited insertRow and updateRows.
 */
package com.taldaro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.fenvezo.util.ListSerializer;
import database.UserAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

@Deprecated
public class BookDatabase extends SpindleDatabaseHelper {
    /**
     * Sort codes accepted by getSortOrder and getSorted; any other int falls back to title order.
     */
    public static final int SORT_CREATED = 0;
    public static final int SORT_TITLE = 1;
    public static final int SORT_LAST_READ = 2;

    private static volatile BookDatabase instance;

    private BookDatabase(Context context) {
        super(context);
        this.context = context;
        // tableName is an inherited field; the queries in this class name "download" directly
        // rather than reading it.
        tableName = "download";
    }

    // Returns the last matching row, or null when nothing matches.
    private BookRecord queryFirst(String selection) {
        // Each loop pass overwrites firstBook, so after the loop it holds the final row the cursor
        // returned.
        BookRecord firstBook = null;
        Cursor query = null;

        try {
            try {
                query = getDatabase().query("download",
                        getColumns(),
                        selection,
                        null,
                        null,
                        null,
                        null);
                while (query != null && query.moveToNext()) {
                    firstBook = new BookRecord(query);
                }
            } catch (RuntimeException e) {
                // A RuntimeException from the query or from a BookRecord constructor is printed
                // and swallowed, and the method returns whatever row was last read, possibly null.
                e.printStackTrace();
            }
        } finally {
            // Runs whether the query succeeded or threw; if getDatabase().query itself threw,
            // query is still null and closeCursor receives null.
            closeCursor(query);
        }

        return firstBook;
    }

    /**
     * Like queryFirst but keeps every matching row in cursor order, with no ordering clause and no
     * DISTINCT; a swallowed exception yields the rows read before it.
     */
    private List<BookRecord> queryList(String selection) {
        List<BookRecord> list = new ArrayList<>();
        Cursor query = null;

        try {
            try {
                query = getDatabase().query("download",
                        getColumns(),
                        selection,
                        null,
                        null,
                        null,
                        null);
                while (query != null && query.moveToNext()) {
                    list.add(new BookRecord(query));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } finally {
            closeCursor(query);
        }

        return list;
    }

    /**
     * The projection for BookRecord(Cursor); every BookRecord query in this class uses it, so the
     * constructor always sees the same column set.
     */
    private String[] getColumns() {
        return new String[]{
                "type",
                "uid",
                "bid",
                "status",
                "title",
                "author",
                "isbn",
                "book_cover",
                "version",
                "xml",
                "file_list",
                "total_size",
                "downloaded",
                "storage",
                "created",
                "modified",
                "expired",
                "updated",
                "lastread",
                "access_code",
                "from_code_generator"
        };
    }

    /**
     * The first caller's context is stored and reused, and contexts passed on later calls are
     * ignored. The outer null check skips locking once the instance exists, and the inner one
     * stops two threads that both saw null from each building one.
     */
    public static BookDatabase getInstance(Context context) {

        if (instance == null) {
            synchronized (BookDatabase.class) {
                if (instance == null) {
                    instance = new BookDatabase(context);
                }
            }
        }

        return instance;
    }

    /**
     * Maps a sort code to an ORDER BY fragment; for example, getSortOrder(5) falls through to
     * default and returns "title ASC", the same as SORT_TITLE.
     */
    public static String getSortOrder(int sort) {
        switch (sort) {
            case SORT_CREATED:
                return "created DESC";
            case SORT_LAST_READ:
                return "lastread DESC";
            case SORT_TITLE:
            default:
                return "title ASC";
        }
    }

    private List<String> queryBids(String selection) {
        List<String> list = new ArrayList<>();
        Cursor query = null;

        try {
            try {
                // The leading true makes the query DISTINCT, so a bid stored in several rows
                // appears once.
                query = getDatabase().query(true,
                        "download",
                        new String[]{"bid"},
                        selection,
                        null,
                        null,
                        null,
                        null,
                        null);
                while (query != null && query.moveToNext()) {
                    list.add(query.getString(0));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } finally {
            closeCursor(query);
        }

        return list;
    }

    private List<BookRecord> queryOrdered(String selection, String order) {
        List<BookRecord> list = new ArrayList<>();
        Cursor query = null;

        try {
            try {
                // DISTINCT over the full projection, so only rows identical in every column
                // collapse; the order string comes from getSortOrder.
                query = getDatabase().query(true,
                        "download",
                        getColumns(),
                        selection,
                        null,
                        null,
                        null,
                        order,
                        null);
                while (query != null && query.moveToNext()) {
                    list.add(new BookRecord(query));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } finally {
            closeCursor(query);
        }

        return list;
    }

    /**
     * Same as queryList except that the query is DISTINCT, dropping rows that match in all
     * getColumns() columns.
     */
    private List<BookRecord> queryUnique(String selection) {
        List<BookRecord> unique = new ArrayList<>();
        Cursor query = null;

        try {
            try {
                query = getDatabase().query(true,
                        "download",
                        getColumns(),
                        selection,
                        null,
                        null,
                        null,
                        null,
                        null);
                while (query != null && query.moveToNext()) {
                    unique.add(new BookRecord(query));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } finally {
            closeCursor(query);
        }

        return unique;
    }

    public BookRecord getByBid(String bookId) {
        return queryFirst(SqlWhereClauses.whereBook(bookId));
    }

    public List<BookRecord> getListByBid(String bookId) {
        return queryList(SqlWhereClauses.whereBook(bookId));
    }

    public int getStatus(String bookId) {
        BookRecord record = queryFirst(SqlWhereClauses.whereBook(bookId));
        // 7 is returned both when no row matches and when the query failed, since both leave
        // queryFirst returning null.
        return record != null ? record.status : 7;
    }

    public void save(BookRecord record) {
        // When a matching row already exists, nothing is written at all, so changed fields in
        // record are not saved. Signed out, existsForUser ignores the uid passed here.
        if (!existsForUser(UserAccount.getUid(context), record.bid)) {
            ContentValues values = record.toContentValues();
            // Whatever uid toContentValues put is replaced: with the signed-in uid, otherwise with
            // an empty string.
            if (UserAccount.isSignedIn()) {
                values.put("uid", UserAccount.getUid(context));
            } else {
                values.put("uid", "");
            }
            insertRow(values);
        }
    }

    public boolean exists(String bookId) {
        return hasRows(SqlWhereClauses.whereBook(bookId));
    }

    /**
     * The uid argument is used only while signed in; signed out, any row with this bid counts,
     * whichever user it belongs to.
     */
    public boolean existsForUser(String uid, String bookId) {
        if (UserAccount.isSignedIn()) {
            return hasRows(SqlWhereClauses.whereUserBook(uid, bookId));
        }
        return hasRows(SqlWhereClauses.whereBook(bookId));
    }

    public Map<String, BookRecord> getAll() {
        if (UserAccount.isSignedIn()) {
            // Signed out, the null selection returns rows of every user.
            return queryMap(SqlWhereClauses.whereUidSelection(UserAccount.getUid(context)));
        } else {
            return queryMap(null);
        }
    }

    /**
     * Rows are keyed by bid, so when several distinct rows share a bid, the one read last replaces
     * the earlier ones; the HashMap does not keep cursor order.
     */
    public Map<String, BookRecord> queryMap(String selection) {
        Map<String, BookRecord> map = new HashMap<>();
        Cursor query = null;

        try {
            try {
                query = getDatabase().query(true,
                        "download",
                        getColumns(),
                        selection,
                        null,
                        null,
                        null,
                        null,
                        null);
                while (query != null && query.moveToNext()) {
                    BookRecord book = new BookRecord(query);
                    map.put(book.bid, book);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } finally {
            closeCursor(query);
        }

        return map;
    }

    public List<String> getBids() {
        if (UserAccount.isSignedIn()) {
            return queryBids(SqlWhereClauses.whereUidSelection(UserAccount.getUid(context)));
        } else {
            return queryBids(null);
        }
    }

    /** Every row, of every user. */
    public List<BookRecord> all() {
        return queryList(null);
    }

    /**
     * For example, signed in with SORT_LAST_READ, the user's rows come back most recently read
     * first; signed out, all rows are sorted the same way.
     */
    public List<BookRecord> getSorted(int sort) {
        if (UserAccount.isSignedIn()) {
            return queryOrdered(
                    SqlWhereClauses.whereUidSelection(UserAccount.getUid(context)),
                    getSortOrder(sort)
            );
        } else {
            return queryOrdered(null, getSortOrder(sort));
        }
    }

    /**
     * Signed out, whereStatus matches that status across every user's rows.
     */
    public List<BookRecord> getByStatus(int status) {
        if (UserAccount.isSignedIn()) {
            return queryUnique(
                    SqlWhereClauses.whereUserStatus(UserAccount.getUid(context), status));
        } else {
            return queryUnique(SqlWhereClauses.whereStatus(status));
        }
    }

    /**
     * The selection is built from bookId alone, unlike updateLastRead, which adds the uid when
     * signed in; modified is stamped with the current epoch milliseconds.
     */
    public void updateDownloaded(String bookId, long downloadedSize) {
        ContentValues values = new ContentValues();

        values.put("modified", System.currentTimeMillis());
        values.put("downloaded", downloadedSize);

        updateRows(SqlWhereClauses.whereBook(bookId), values);
    }

    public void updateLastRead(String bookId) {
        ContentValues values = new ContentValues();
        String whereClause = UserAccount.isSignedIn() ?
                SqlWhereClauses.whereUserBook(UserAccount.getUid(context), bookId) :
                SqlWhereClauses.whereBook(bookId);

        values.put("lastread", System.currentTimeMillis());

        updateRows(whereClause, values);
    }

    public void updateFileList(String bookId,
            Queue<String> fileList, long downloadedSize) {
        ContentValues values = new ContentValues();

        values.put("modified", System.currentTimeMillis());
        // The queue is stored as one string in the file_list column via ListSerializer.
        values.put("file_list", ListSerializer.serialize(fileList));
        values.put("downloaded", downloadedSize);

        updateRows(SqlWhereClauses.whereBook(bookId), values);
    }

    public boolean updateStatus(String bookId, int status) {
        ContentValues values = new ContentValues();

        values.put("status", status);
        values.put("modified", System.currentTimeMillis());

        return updateRows(SqlWhereClauses.whereBook(bookId), values);
    }

    public List<BookRecord> getRecent() {
        // Not scoped by user: all rows, newest created first, de-duplicated across the full
        // projection.
        return queryOrdered(null, getSortOrder(SORT_CREATED));
    }

    /**
     * Same lookup as getByBid when signed out; signed in, it only finds the current user's row.
     */
    public BookRecord getForUser(String bookId) {
        if (UserAccount.isSignedIn()) {
            return queryFirst(SqlWhereClauses.whereUserBook(UserAccount.getUid(context), bookId));
        } else {
            return queryFirst(SqlWhereClauses.whereBook(bookId));
        }
    }
}
