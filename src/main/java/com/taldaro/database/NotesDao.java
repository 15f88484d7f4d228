/*
 * Reads and writes rows of the notes table through helpers inherited from SpindleDatabaseHelper.
 * Each public method builds a clause from SqlWhereClauses: it adds the current uid when
 * UserAccount reports a login and matches by book alone otherwise. It then passes that clause to a
 * query helper or to the inherited insert, update or delete helpers. One instance is shared
 * through getInstance, and the two async update methods run their writes on new threads. The query
 * helpers catch RuntimeException, print it, and return what they gathered so far or a default.
 */
package com.taldaro.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import database.UserAccount;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class NotesDao extends SpindleDatabaseHelper {

    /**
     * The field is volatile so that the double-checked lazy initialization in getInstance
     * publishes a fully constructed object to other threads.
     */
    private static volatile NotesDao instance;

    /**
     * Setting tableName makes the inherited insertRow, deleteRows, updateRows and hasRows act on
     * the notes table.
     */
    private NotesDao(Context context) {
        super(context);
        this.context = context;
        tableName = "notes";
    }

    /**
     * Only the context from the first call is kept; later calls return the same instance whatever
     * context they pass.
     */
    public static NotesDao getInstance(Context context) {
        if (instance == null) {
            synchronized (NotesDao.class) {
                if (instance == null) {
                    instance = new NotesDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * uid is added only when logged in; otherwise the row keeps whatever uid Note.toContentValues
     * supplied, if any. The result is insertRow's result.
     */
    public boolean saveNote(Note note) {
        ContentValues values = note.toContentValues();
        if (UserAccount.isLoggedIn()) {
            values.put("uid", UserAccount.getUid(context));
        }
        return insertRow(values);
    }

    /**
     * The result is hasRows for the clause matching this book, page and answer_note_id, with uid
     * added when logged in.
     */
    public boolean deleteAnswerNote(String bid, int page, int answerNoteId) {
        String where;
        if (UserAccount.isLoggedIn()) {
            String uid = UserAccount.getUid(context);
            where = SqlWhereClauses.whereUserBookPageAnswer(uid, bid, page, answerNoteId);
        } else {
            where = SqlWhereClauses.whereBookPageAnswer(bid, page, answerNoteId);
        }
        return hasRows(where);
    }

    /**
     * The result is hasRows for the clause matching this book and note_id, with uid added when
     * logged in.
     */
    public boolean deleteNoteById(String bid, long noteId) {
        String where;
        if (UserAccount.isLoggedIn()) {
            String uid = UserAccount.getUid(context);
            where = SqlWhereClauses.whereUserBookNote(uid, bid, noteId);
        } else {
            where = SqlWhereClauses.whereBookNote(bid, noteId);
        }
        return hasRows(where);
    }

    /**
     * A null selection matches every row, so this returns the notes of all users and books
     * whatever the login state.
     */
    public List<Note> getAllNotes() {
        return queryNotes(null);
    }

    /**
     * Returns each distinct page that holds a note whose note_type is in types; for example, types
     * {1,2} builds note_type IN (1,2).
     */
    public List<Integer> getPagesWithTypes(String bid, int[] types) {
        if (UserAccount.isLoggedIn()) {
            String uid = UserAccount.getUid(context);
            return queryPages(SqlWhereClauses.whereUserBookTypes(uid, bid, types));
        }
        return queryPages(SqlWhereClauses.whereBookTypes(bid, types));
    }

    public List<Note> getNotesForPage(String bid, int page) {
        if (UserAccount.isLoggedIn()) {
            String uid = UserAccount.getUid(context);
            return queryNotes(SqlWhereClauses.whereUserBookPage(uid, bid, page));
        }
        return queryNotes(SqlWhereClauses.whereBookPage(bid, page));
    }

    /**
     * Returns the first matching note, or null when nothing matches or the query throws.
     */
    public Note getNote(String bid, int page, int answerNoteId) {
        if (UserAccount.isLoggedIn()) {
            String uid = UserAccount.getUid(context);
            return queryFirstNote(SqlWhereClauses.whereUserBookPageAnswer(uid, bid, page, answerNoteId));
        }
        return queryFirstNote(SqlWhereClauses.whereBookPageAnswer(bid, page, answerNoteId));
    }

    public void deleteNote(String bid, long noteId) {
        if (UserAccount.isLoggedIn()) {
            String uid = UserAccount.getUid(context);
            deleteRows(SqlWhereClauses.whereUserBookNote(uid, bid, noteId));
            return;
        }
        deleteRows(SqlWhereClauses.whereBookNote(bid, noteId));
    }

    /**
     * The clause is built on the calling thread, so the login state at call time decides the uid
     * scope. The write then runs on a new thread, with no ordering against other writes and no
     * result reported back.
     */
    public void updatePositionAsync(final String bid, final long noteId, final int x, final int y) {
        final String where;
        if (UserAccount.isLoggedIn()) {
            String uid = UserAccount.getUid(context);
            where = SqlWhereClauses.whereUserBookNote(uid, bid, noteId);
        } else {
            where = SqlWhereClauses.whereBookNote(bid, noteId);
        }
        new Thread(() -> updatePosition(x, y, where)).start();
    }

    public void updateRecordPath(String bid, long noteId, String recordPath) {
        String where;
        if (UserAccount.isLoggedIn()) {
            String uid = UserAccount.getUid(context);
            where = SqlWhereClauses.whereUserBookNote(uid, bid, noteId);
        } else {
            where = SqlWhereClauses.whereBookNote(bid, noteId);
        }
        ContentValues values = new ContentValues();
        values.put("record_path", recordPath);
        updateRows(where, values);
    }

    @SuppressLint("Range")
    public String getRecordPath(String bid, int type, long noteId) {
        String where;
        if (UserAccount.isLoggedIn()) {
            String uid = UserAccount.getUid(context);
            where = SqlWhereClauses.whereUserBookNoteType(uid, bid, type, noteId);
        } else {
            where = SqlWhereClauses.whereBookNoteType(bid, type, noteId);
        }
        String recordPath = null;
        Cursor cursor = null;
        try {
            cursor = getDatabase().query("notes", noteColumns(), where,
                    null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                recordPath = cursor.getString(cursor.getColumnIndex("record_path"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return recordPath;
    }

    /**
     * Counts notes of the given type with record_synced=1 by taking the cursor's row count; the
     * result is 0 when nothing matches or on a RuntimeException.
     */
    public int countSyncedNotes(String bid, int type) {
        String where;
        if (UserAccount.isLoggedIn()) {
            String uid = UserAccount.getUid(context);
            where = SqlWhereClauses.whereUserBookTypeSyncedNotes(uid, bid, type);
        } else {
            where = SqlWhereClauses.whereBookTypeSynced(bid, type);
        }
        int itemCount = 0;
        Cursor cursor = null;
        try {
            cursor = getDatabase().query("notes", noteColumns(), where,
                    null, null, null, null);
            if (cursor != null) {
                itemCount = cursor.getCount();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return itemCount;
    }

    /**
     * ContentValues stores the boolean as 1 or 0, which is what the record_synced=1 clauses used
     * by countSyncedNotes compare against.
     */
    public void updateRecordSynced(String bid, long noteId, boolean recordSynced) {
        String where;
        if (UserAccount.isLoggedIn()) {
            String uid = UserAccount.getUid(context);
            where = SqlWhereClauses.whereUserBookNote(uid, bid, noteId);
        } else {
            where = SqlWhereClauses.whereBookNote(bid, noteId);
        }
        ContentValues values = new ContentValues();
        values.put("record_synced", recordSynced);
        updateRows(where, values);
    }

    /**
     * Like updatePositionAsync, this fixes the clause at call time and writes note_text and
     * note_color on a separate thread.
     */
    public void updateTextAsync(final String bid, final long id, final String text, final int color) {
        final String where;
        if (UserAccount.isLoggedIn()) {
            String uid = UserAccount.getUid(context);
            where = SqlWhereClauses.whereUserBookNote(uid, bid, id);
        } else {
            where = SqlWhereClauses.whereBookNote(bid, id);
        }
        new Thread(() -> updateText(text, color, where)).start();
    }

    /**
     * This is a distinct query on the page column only, so cursor index 0 is the page, and several
     * notes on one page give a single entry. No orderBy is passed, so the order is whatever SQLite
     * returns.
     */
    protected List<Integer> queryPages(String where) {
        List<Integer> pages = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] distinctColumns = {"page"};
            cursor = getDatabase().query(true, tableName, distinctColumns, where,
                    null, null, null, null, null);
            // The null check in the loop condition covers a query that returned no cursor, which
            // yields an empty list.
            while (cursor != null && cursor.moveToNext()) {
                pages.add(cursor.getInt(0));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return pages;
    }

    /**
     * Builds one Note for each matching row; a null where returns the whole table.
     */
    private List<Note> queryNotes(String where) {
        List<Note> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getDatabase().query("notes", noteColumns(), where,
                    null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                list.add(new Note(cursor));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    private Note queryFirstNote(String where) {
        Note note = null;
        Cursor cursor = null;
        try {
            cursor = getDatabase().query("notes", noteColumns(), where,
                    null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                note = new Note(cursor);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return note;
    }

    /**
     * Runs on the thread started by updatePositionAsync, not on the caller's thread.
     */
    private void updatePosition(int newX, int newY, String where) {
        ContentValues values = new ContentValues();
        values.put("pos_x", newX);
        values.put("pos_y", newY);
        updateRows(where, values);
    }

    private void updateText(String text, int color, String where) {
        ContentValues values = new ContentValues();
        values.put("note_text", text);
        values.put("note_color", color);
        updateRows(where, values);
    }

    /**
     * This projection is shared by every notes query here; getRecordPath reads record_path by name
     * from it, so that column must stay listed.
     */
    private String[] noteColumns() {
        return new String[]{
                "uid",
                "bid",
                "page",
                "note_id",
                "pos_x",
                "pos_y",
                "size_w",
                "size_h",
                "note_type",
                "note_text",
                "answer_note_id",
                "note_color",
                "record_path",
                "record_synced"};
    }
}
