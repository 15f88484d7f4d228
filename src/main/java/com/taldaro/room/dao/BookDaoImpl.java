/*
 * Maps rows of the book table to and from BookEntity objects through SQL run on a RoomDatabase.
 * Each write method binds its arguments into a reusable prepared statement, runs it inside its own
 * transaction and then hands the statement back to its holder. Each read method binds into a
 * pooled query, walks the cursor and builds entities or plain values, then closes the cursor and
 * releases the query. The constructor creates the insertion adapter and the five shared statements
 * that the write methods acquire. Only the database handle and those prepared objects persist
 * between calls.
 */
package com.taldaro.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.lastpage.BookEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps no mutable fields of its own; all lasting state is the database handle plus the statement
 * holders created once in the constructor and reused by every later call.
 */
public final class BookDaoImpl implements BookDao {
    /**
     * Every method runs against this database: writes open and end transactions on it, and reads
     * pass it to DBUtil.query.
     */
    private final RoomDatabase db;

    /**
     * Writes one or many BookEntity objects with INSERT OR REPLACE, so an insert that conflicts
     * with a unique or primary key constraint replaces the existing row instead of failing.
     */
    private final EntityInsertionAdapter<BookEntity> __insertionAdapterOfBookEntity;

    /**
     * Holds the per-book status update; each caller acquires the statement, binds it, and releases
     * it in a finally block so the holder gets it back even when the update throws.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStatus;

    /**
     * Deletes by book_id alone, so it removes every row with that id, whatever its user_id.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBookById;

    /**
     * Rewrites the status of every row that currently holds a given status, across all users and
     * books at once.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStatusAll;

    /**
     * Updates downloaded_bytes and modified_at together in one statement, keyed only by book_id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadedSize;

    /**
     * The only shared update keyed by both user_id and book_id, so it reaches a single user's row
     * for a book rather than every user's.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLastReadTimestamp;

    /**
     * Builds each prepared object from the given database; each holder gets its SQL from the
     * createQuery it overrides.
     */
    public BookDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfBookEntity = new EntityInsertionAdapter<BookEntity>(__db) {
            @Override
            public String createQuery() {
                // The eighteen placeholders line up with the eighteen listed columns, so bind
                // below must fill indexes 1 to 18 in exactly this column order; a new column means
                // changing this list, bind and the constructor calls in the readers together.
                return "INSERT OR REPLACE INTO `book` (`user_id`,`book_id`,`book_key`,`book_type`,`book_url`,`title`,`author`,`thumbnail_path`,`version`,`total_size_bytes`,`download_status`,`download_storage`,`download_files`,`downloaded_bytes`,`expiry_date`,`created_at`,`modified_at`,`last_read`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the insert's placeholders from one entity. Nullable String fields become SQL
            // NULL; numeric fields are always bound with bindLong, so int values widen to long
            // without loss. For example, the entity's download-file value lands at index 13, which
            // is download_files in the column list.
            @Override
            public void bind(SupportSQLiteStatement statement, BookEntity entity) {
                // A null String must go through bindNull because the Android bindString rejects a
                // null argument with an exception.
                if (entity.getUserIdentifier() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserIdentifier());
                }
                if (entity.getBookIdName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getBookIdName());
                }
                // book_key and book_type are bound as numbers with no null branch, so these
                // getters must always return a value.
                statement.bindLong(3, entity.getBookKeyValue());
                statement.bindLong(4, entity.getBookTypeValue());
                if (entity.getBookUrlValue() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getBookUrlValue());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTitle());
                }
                if (entity.getAuthorName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getAuthorName());
                }
                if (entity.getThumbnailPath() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getThumbnailPath());
                }
                // Indexes 9 to 12 are the numeric columns version, total_size_bytes,
                // download_status and download_storage, in that order.
                statement.bindLong(9, entity.getVersion());
                statement.bindLong(10, entity.getTotalSizeBytes());
                statement.bindLong(11, entity.getDownloadStatus());
                statement.bindLong(12, entity.getDownloadStorage());
                if (entity.getDownloadFileUrls() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getDownloadFileUrls());
                }
                // downloaded_bytes at 14 sits between the file list at 13 and the expiry date at
                // 15, keeping the insert's column order.
                statement.bindLong(14, entity.getDownloadedBytes());
                if (entity.getExpiryDate() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getExpiryDate());
                }
                // The three timestamps take the last placeholders, 16 to 18, matching created_at,
                // modified_at and last_read.
                statement.bindLong(16, entity.getCreatedAt());
                statement.bindLong(17, entity.getModifiedAt());
                statement.bindLong(18, entity.getLastReadTimestamp());
            }
        };
        this.__preparedStmtOfUpdateDownloadStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The new status is placeholder 1 and the book id placeholder 2;
                // updateDownloadStatus binds them in that order.
                return "UPDATE book SET download_status = ? WHERE book_id = ?";
            }
        };
        this.__preparedStmtOfDeleteBookById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM book WHERE book_id = ?";
            }
        };
        this.__preparedStmtOfUpdateDownloadStatusAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both placeholders are statuses: the first is the value written, the second the
                // value matched.
                return "UPDATE book SET download_status = ? WHERE download_status = ?";
            }
        };
        this.__preparedStmtOfUpdateDownloadedSize = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is downloaded size, modified time, then book id, which is how
                // updateDownloadedSize binds them.
                return "UPDATE book SET downloaded_bytes = ?, modified_at = ? WHERE book_id = ?";
            }
        };
        this.__preparedStmtOfUpdateLastReadTimestamp = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the timestamp, 2 the user and 3 the book, matching the bind
                // order in updateLastRead.
                return "UPDATE book SET last_read = ? WHERE user_id = ? AND book_id = ?";
            }
        };
    }

    /**
     * Inserts or replaces one row inside a transaction; if the insert throws, endTransaction runs
     * without a success mark, so the write rolls back and the exception reaches the caller.
     */
    @Override
    public void insertBook(final BookEntity book) {
        // Checks that this blocking call is not made from inside a suspending transaction on this
        // database.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The adapter calls bind with this entity and executes the shared insert statement.
            this.__insertionAdapterOfBookEntity.insert(book);
            // Marking success before endTransaction is what commits; without it the insert would
            // be rolled back.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * All rows of the list go in one transaction, so a failure part way rolls back the rows
     * already inserted; an empty list commits a transaction that writes nothing.
     */
    @Override
    public void insertBooks(final List<BookEntity> books) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.__insertionAdapterOfBookEntity.insert(books);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Rewrites every row whose status equals currentDownloadStatus to newDownloadStatus, for all
     * users. Example: (2, 0) binds 0 at placeholder 1 and 2 at placeholder 2, so every row with
     * status 2 ends with status 0; rows with other statuses stay as they were, and equal arguments
     * change no values.
     */
    @Override
    public void updateDownloadStatusAll(final int currentDownloadStatus, final int newDownloadStatus) {
        this.db.assertNotSuspendingTransaction();
        // Binding happens before the transaction opens; release sits in finally after
        // endTransaction, so the statement returns to its holder even when the update throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateDownloadStatusAll.acquire();
        _stmt.bindLong(1, newDownloadStatus);
        _stmt.bindLong(2, currentDownloadStatus);
        this.db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of changed rows, but the value is not used,
            // so the caller cannot tell whether any row matched.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfUpdateDownloadStatusAll.release(_stmt);
        }
    }

    /**
     * Deletes every row with this book id, whichever user owns it. A null id binds NULL, and since
     * book_id = NULL is never true in SQL, nothing is deleted and the transaction still commits.
     */
    @Override
    public void deleteBook(final String bookId) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteBookById.acquire();
        if (bookId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, bookId);
        }
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfDeleteBookById.release(_stmt);
        }
    }

    /**
     * Sets last_read only on the row matching both user and book. If either argument is null, the
     * WHERE clause cannot match, so the call commits without changing anything; a missing row is
     * likewise not reported.
     */
    @Override
    public void updateLastRead(final String userId, final String bookId, final long lastRead) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateLastReadTimestamp.acquire();
        _stmt.bindLong(1, lastRead);
        if (userId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, userId);
        }
        if (bookId == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, bookId);
        }
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfUpdateLastReadTimestamp.release(_stmt);
        }
    }

    /**
     * Returns the first row with this book id, or null when none matches. The query has neither a
     * user filter nor ORDER BY, so if several rows share the id, the SQL does not fix which one
     * comes back.
     */
    @Override
    public BookEntity getBook(final String bookId) {
        final String _sql = "SELECT * FROM book WHERE book_id = ?";
        // Takes a pooled query object sized for one argument; the finally block releases it after
        // the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (bookId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookId);
        }
        // Unlike in the write methods, the arguments are bound before this check, and the read
        // runs without an explicit transaction.
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Columns are looked up by name because the query selects *, so the mapping does not
            // depend on column position; a missing column makes getColumnIndexOrThrow throw before
            // any row is read.
            final int _cursorIndexOfUserIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfBookIdName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
            final int _cursorIndexOfBookKeyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "book_key");
            final int _cursorIndexOfBookTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
            final int _cursorIndexOfBookUrlValue = CursorUtil.getColumnIndexOrThrow(_cursor, "book_url");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfTotalSizeBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size_bytes");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfDownloadStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "download_storage");
            final int _cursorIndexOfDownloadFileUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "download_files");
            final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_bytes");
            final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
            final int _cursorIndexOfLastReadTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read");
            final BookEntity _result;
            // Only the first row is read; an empty cursor leaves the result null.
            if (_cursor.moveToFirst()) {
                final String _tmpUserIdentifier;
                if (_cursor.isNull(_cursorIndexOfUserIdentifier)) {
                    _tmpUserIdentifier = null;
                } else {
                    _tmpUserIdentifier = _cursor.getString(_cursorIndexOfUserIdentifier);
                }
                final String _tmpBookIdName;
                if (_cursor.isNull(_cursorIndexOfBookIdName)) {
                    _tmpBookIdName = null;
                } else {
                    _tmpBookIdName = _cursor.getString(_cursorIndexOfBookIdName);
                }
                final int _tmpBookKeyValue;
                // Numeric columns are read with getInt or getLong and have no null check, while
                // the text columns map SQL NULL to a null String.
                _tmpBookKeyValue = _cursor.getInt(_cursorIndexOfBookKeyValue);
                final int _tmpBookTypeValue;
                _tmpBookTypeValue = _cursor.getInt(_cursorIndexOfBookTypeValue);
                final String _tmpBookUrlValue;
                if (_cursor.isNull(_cursorIndexOfBookUrlValue)) {
                    _tmpBookUrlValue = null;
                } else {
                    _tmpBookUrlValue = _cursor.getString(_cursorIndexOfBookUrlValue);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpAuthorName;
                if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                    _tmpAuthorName = null;
                } else {
                    _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
                }
                final String _tmpThumbnailPath;
                if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
                    _tmpThumbnailPath = null;
                } else {
                    _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
                }
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                final long _tmpTotalSizeBytes;
                _tmpTotalSizeBytes = _cursor.getLong(_cursorIndexOfTotalSizeBytes);
                final int _tmpDownloadStatus;
                _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                final int _tmpDownloadStorage;
                _tmpDownloadStorage = _cursor.getInt(_cursorIndexOfDownloadStorage);
                final String _tmpDownloadFileUrls;
                if (_cursor.isNull(_cursorIndexOfDownloadFileUrls)) {
                    _tmpDownloadFileUrls = null;
                } else {
                    _tmpDownloadFileUrls = _cursor.getString(_cursorIndexOfDownloadFileUrls);
                }
                final long _tmpDownloadedBytes;
                _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
                final String _tmpExpiryDate;
                if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
                    _tmpExpiryDate = null;
                } else {
                    _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
                }
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpModifiedAt;
                _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
                final long _tmpLastReadTimestamp;
                _tmpLastReadTimestamp = _cursor.getLong(_cursorIndexOfLastReadTimestamp);
                // Arguments follow the same column order as the insert, so a new entity field must
                // be added here, in the insert and in the other readers alike.
                _result = new BookEntity(_tmpUserIdentifier,_tmpBookIdName,_tmpBookKeyValue,_tmpBookTypeValue,_tmpBookUrlValue,_tmpTitle,_tmpAuthorName,_tmpThumbnailPath,_tmpVersion,_tmpTotalSizeBytes,_tmpDownloadStatus,_tmpDownloadStorage,_tmpDownloadFileUrls,_tmpDownloadedBytes,_tmpExpiryDate,_tmpCreatedAt,_tmpModifiedAt,_tmpLastReadTimestamp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both calls run even when reading a column throws, so neither the cursor nor the
            // pooled query is left open.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same mapping as getBook, but the row must match both user and book; it returns the first
     * such row, or null when there is none.
     */
    @Override
    public BookEntity getBookForUser(final String userId, final String bookId) {
        final String _sql = "SELECT * FROM book WHERE user_id = ? AND book_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // Arguments bind by position: user id at 1, book id at 2, matching the order in the WHERE
        // clause.
        _argIndex = 2;
        if (bookId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookId);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfUserIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfBookIdName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
            final int _cursorIndexOfBookKeyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "book_key");
            final int _cursorIndexOfBookTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
            final int _cursorIndexOfBookUrlValue = CursorUtil.getColumnIndexOrThrow(_cursor, "book_url");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfTotalSizeBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size_bytes");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfDownloadStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "download_storage");
            final int _cursorIndexOfDownloadFileUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "download_files");
            final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_bytes");
            final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
            final int _cursorIndexOfLastReadTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read");
            final BookEntity _result;
            // A null user or book id binds NULL, which no equality test matches, so the cursor is
            // empty and the method returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpUserIdentifier;
                if (_cursor.isNull(_cursorIndexOfUserIdentifier)) {
                    _tmpUserIdentifier = null;
                } else {
                    _tmpUserIdentifier = _cursor.getString(_cursorIndexOfUserIdentifier);
                }
                final String _tmpBookIdName;
                if (_cursor.isNull(_cursorIndexOfBookIdName)) {
                    _tmpBookIdName = null;
                } else {
                    _tmpBookIdName = _cursor.getString(_cursorIndexOfBookIdName);
                }
                final int _tmpBookKeyValue;
                _tmpBookKeyValue = _cursor.getInt(_cursorIndexOfBookKeyValue);
                final int _tmpBookTypeValue;
                _tmpBookTypeValue = _cursor.getInt(_cursorIndexOfBookTypeValue);
                final String _tmpBookUrlValue;
                if (_cursor.isNull(_cursorIndexOfBookUrlValue)) {
                    _tmpBookUrlValue = null;
                } else {
                    _tmpBookUrlValue = _cursor.getString(_cursorIndexOfBookUrlValue);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpAuthorName;
                if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                    _tmpAuthorName = null;
                } else {
                    _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
                }
                final String _tmpThumbnailPath;
                if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
                    _tmpThumbnailPath = null;
                } else {
                    _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
                }
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                final long _tmpTotalSizeBytes;
                _tmpTotalSizeBytes = _cursor.getLong(_cursorIndexOfTotalSizeBytes);
                final int _tmpDownloadStatus;
                _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                final int _tmpDownloadStorage;
                _tmpDownloadStorage = _cursor.getInt(_cursorIndexOfDownloadStorage);
                final String _tmpDownloadFileUrls;
                if (_cursor.isNull(_cursorIndexOfDownloadFileUrls)) {
                    _tmpDownloadFileUrls = null;
                } else {
                    _tmpDownloadFileUrls = _cursor.getString(_cursorIndexOfDownloadFileUrls);
                }
                final long _tmpDownloadedBytes;
                _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
                final String _tmpExpiryDate;
                if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
                    _tmpExpiryDate = null;
                } else {
                    _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
                }
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpModifiedAt;
                _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
                final long _tmpLastReadTimestamp;
                _tmpLastReadTimestamp = _cursor.getLong(_cursorIndexOfLastReadTimestamp);
                _result = new BookEntity(_tmpUserIdentifier,_tmpBookIdName,_tmpBookKeyValue,_tmpBookTypeValue,_tmpBookUrlValue,_tmpTitle,_tmpAuthorName,_tmpThumbnailPath,_tmpVersion,_tmpTotalSizeBytes,_tmpDownloadStatus,_tmpDownloadStorage,_tmpDownloadFileUrls,_tmpDownloadedBytes,_tmpExpiryDate,_tmpCreatedAt,_tmpModifiedAt,_tmpLastReadTimestamp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of one user as a new list, empty rather than null when there are none; a
     * null user id also yields an empty list because user_id = NULL never matches.
     */
    @Override
    public List<BookEntity> getBooksForUser(final String userId) {
        final String _sql = "SELECT * FROM book WHERE user_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfUserIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfBookIdName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
            final int _cursorIndexOfBookKeyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "book_key");
            final int _cursorIndexOfBookTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
            final int _cursorIndexOfBookUrlValue = CursorUtil.getColumnIndexOrThrow(_cursor, "book_url");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfTotalSizeBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size_bytes");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfDownloadStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "download_storage");
            final int _cursorIndexOfDownloadFileUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "download_files");
            final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_bytes");
            final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
            final int _cursorIndexOfLastReadTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read");
            // Sizing the list to the row count up front spares it from growing while rows are
            // added.
            final List<BookEntity> _result = new ArrayList<BookEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and the
            // loop body never runs on an empty cursor.
            while (_cursor.moveToNext()) {
                final BookEntity _item;
                final String _tmpUserIdentifier;
                if (_cursor.isNull(_cursorIndexOfUserIdentifier)) {
                    _tmpUserIdentifier = null;
                } else {
                    _tmpUserIdentifier = _cursor.getString(_cursorIndexOfUserIdentifier);
                }
                final String _tmpBookIdName;
                if (_cursor.isNull(_cursorIndexOfBookIdName)) {
                    _tmpBookIdName = null;
                } else {
                    _tmpBookIdName = _cursor.getString(_cursorIndexOfBookIdName);
                }
                final int _tmpBookKeyValue;
                _tmpBookKeyValue = _cursor.getInt(_cursorIndexOfBookKeyValue);
                final int _tmpBookTypeValue;
                _tmpBookTypeValue = _cursor.getInt(_cursorIndexOfBookTypeValue);
                final String _tmpBookUrlValue;
                if (_cursor.isNull(_cursorIndexOfBookUrlValue)) {
                    _tmpBookUrlValue = null;
                } else {
                    _tmpBookUrlValue = _cursor.getString(_cursorIndexOfBookUrlValue);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpAuthorName;
                if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                    _tmpAuthorName = null;
                } else {
                    _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
                }
                final String _tmpThumbnailPath;
                if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
                    _tmpThumbnailPath = null;
                } else {
                    _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
                }
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                final long _tmpTotalSizeBytes;
                _tmpTotalSizeBytes = _cursor.getLong(_cursorIndexOfTotalSizeBytes);
                final int _tmpDownloadStatus;
                _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                final int _tmpDownloadStorage;
                _tmpDownloadStorage = _cursor.getInt(_cursorIndexOfDownloadStorage);
                final String _tmpDownloadFileUrls;
                if (_cursor.isNull(_cursorIndexOfDownloadFileUrls)) {
                    _tmpDownloadFileUrls = null;
                } else {
                    _tmpDownloadFileUrls = _cursor.getString(_cursorIndexOfDownloadFileUrls);
                }
                final long _tmpDownloadedBytes;
                _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
                final String _tmpExpiryDate;
                if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
                    _tmpExpiryDate = null;
                } else {
                    _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
                }
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpModifiedAt;
                _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
                final long _tmpLastReadTimestamp;
                _tmpLastReadTimestamp = _cursor.getLong(_cursorIndexOfLastReadTimestamp);
                // Each row gets its own entity, appended in cursor order, which the query leaves
                // unspecified since it has no ORDER BY.
                _item = new BookEntity(_tmpUserIdentifier,_tmpBookIdName,_tmpBookKeyValue,_tmpBookTypeValue,_tmpBookUrlValue,_tmpTitle,_tmpAuthorName,_tmpThumbnailPath,_tmpVersion,_tmpTotalSizeBytes,_tmpDownloadStatus,_tmpDownloadStorage,_tmpDownloadFileUrls,_tmpDownloadedBytes,_tmpExpiryDate,_tmpCreatedAt,_tmpModifiedAt,_tmpLastReadTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same SQL as getBook, but returns every matching row instead of the first, so all rows
     * sharing the id come back.
     */
    @Override
    public List<BookEntity> getBooksById(final String bookId) {
        final String _sql = "SELECT * FROM book WHERE book_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (bookId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookId);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfUserIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfBookIdName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
            final int _cursorIndexOfBookKeyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "book_key");
            final int _cursorIndexOfBookTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
            final int _cursorIndexOfBookUrlValue = CursorUtil.getColumnIndexOrThrow(_cursor, "book_url");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfTotalSizeBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size_bytes");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfDownloadStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "download_storage");
            final int _cursorIndexOfDownloadFileUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "download_files");
            final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_bytes");
            final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
            final int _cursorIndexOfLastReadTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read");
            // An empty list, never null, is returned when no row has this id, including when
            // bookId is null.
            final List<BookEntity> _result = new ArrayList<BookEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BookEntity _item;
                final String _tmpUserIdentifier;
                if (_cursor.isNull(_cursorIndexOfUserIdentifier)) {
                    _tmpUserIdentifier = null;
                } else {
                    _tmpUserIdentifier = _cursor.getString(_cursorIndexOfUserIdentifier);
                }
                final String _tmpBookIdName;
                if (_cursor.isNull(_cursorIndexOfBookIdName)) {
                    _tmpBookIdName = null;
                } else {
                    _tmpBookIdName = _cursor.getString(_cursorIndexOfBookIdName);
                }
                final int _tmpBookKeyValue;
                _tmpBookKeyValue = _cursor.getInt(_cursorIndexOfBookKeyValue);
                final int _tmpBookTypeValue;
                _tmpBookTypeValue = _cursor.getInt(_cursorIndexOfBookTypeValue);
                final String _tmpBookUrlValue;
                if (_cursor.isNull(_cursorIndexOfBookUrlValue)) {
                    _tmpBookUrlValue = null;
                } else {
                    _tmpBookUrlValue = _cursor.getString(_cursorIndexOfBookUrlValue);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpAuthorName;
                if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                    _tmpAuthorName = null;
                } else {
                    _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
                }
                final String _tmpThumbnailPath;
                if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
                    _tmpThumbnailPath = null;
                } else {
                    _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
                }
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                final long _tmpTotalSizeBytes;
                _tmpTotalSizeBytes = _cursor.getLong(_cursorIndexOfTotalSizeBytes);
                final int _tmpDownloadStatus;
                _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                final int _tmpDownloadStorage;
                _tmpDownloadStorage = _cursor.getInt(_cursorIndexOfDownloadStorage);
                final String _tmpDownloadFileUrls;
                if (_cursor.isNull(_cursorIndexOfDownloadFileUrls)) {
                    _tmpDownloadFileUrls = null;
                } else {
                    _tmpDownloadFileUrls = _cursor.getString(_cursorIndexOfDownloadFileUrls);
                }
                final long _tmpDownloadedBytes;
                _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
                final String _tmpExpiryDate;
                if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
                    _tmpExpiryDate = null;
                } else {
                    _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
                }
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpModifiedAt;
                _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
                final long _tmpLastReadTimestamp;
                _tmpLastReadTimestamp = _cursor.getLong(_cursorIndexOfLastReadTimestamp);
                _item = new BookEntity(_tmpUserIdentifier,_tmpBookIdName,_tmpBookKeyValue,_tmpBookTypeValue,_tmpBookUrlValue,_tmpTitle,_tmpAuthorName,_tmpThumbnailPath,_tmpVersion,_tmpTotalSizeBytes,_tmpDownloadStatus,_tmpDownloadStorage,_tmpDownloadFileUrls,_tmpDownloadedBytes,_tmpExpiryDate,_tmpCreatedAt,_tmpModifiedAt,_tmpLastReadTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Answers whether a row for this user and book exists without mapping its columns. SELECT
     * EXISTS yields one row holding 0 or 1, so moveToFirst normally succeeds and any non-zero
     * value becomes true; the false branch only covers a cursor with no rows.
     */
    @Override
    public boolean existsBook(final String userId, final String bookId) {
        final String _sql = "SELECT EXISTS(SELECT * FROM book WHERE user_id = ? AND book_id = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (bookId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookId);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                // The EXISTS result is the only column and has no useful name, so it is read by
                // index 0.
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Checks whether the user has any row whose download_status equals 3. This status is written
     * into the SQL, while updateDownloadStatus and getBookIdsByStatus take theirs as arguments, so
     * changing the value means editing this string.
     */
    @Override
    public boolean hasDownloadedBooks(final String userId) {
        final String _sql = "SELECT EXISTS(SELECT * FROM book WHERE user_id = ? AND download_status = 3)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sets the status of every row with this book id, across all users; for example ("b1", 2)
     * binds 2 at placeholder 1 and "b1" at placeholder 2. A null id matches nothing.
     */
    @Override
    public void updateDownloadStatus(final String bookId, final int downloadStatus) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateDownloadStatus.acquire();
        _stmt.bindLong(1, downloadStatus);
        if (bookId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, bookId);
        }
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfUpdateDownloadStatus.release(_stmt);
        }
    }

    /**
     * Stores a new downloaded byte count and modified time on every row with this book id;
     * modifiedAt comes from the caller, as nothing here reads a clock. The count is overwritten,
     * not added to, so passing 500 after 300 leaves 500, not 800.
     */
    @Override
    public void updateDownloadedSize(final String bookId, final long downloadedSize, final long modifiedAt) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateDownloadedSize.acquire();
        _stmt.bindLong(1, downloadedSize);
        _stmt.bindLong(2, modifiedAt);
        if (bookId == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, bookId);
        }
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfUpdateDownloadedSize.release(_stmt);
        }
    }

    /**
     * Lists the book ids of one user in cursor order; SQL NULL ids are kept as null entries, so
     * the list may hold nulls and its size equals the number of matching rows.
     */
    @Override
    public List<String> getBookIds(final String userId) {
        final String _sql = "SELECT book_id FROM book WHERE user_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Only one column is selected, so index 0 is the book id.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Like getBookIds but also filters on download status, bound as a long at placeholder 2; for
     * example ("u1", 3) returns ids of the same rows whose existence hasDownloadedBooks("u1")
     * tests.
     */
    @Override
    public List<String> getBookIdsByStatus(final String userId, final int downloadStatus) {
        final String _sql = "SELECT book_id FROM book WHERE user_id = ? AND download_status = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, downloadStatus);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every column maps directly to a String, int or long, so this
     * DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
