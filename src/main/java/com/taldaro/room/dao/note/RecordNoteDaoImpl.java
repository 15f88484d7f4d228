/*
 * Stores, reads, counts, moves and deletes note rows in the `record_note` SQLite table through
 * Room, scoped by user and book. Each write method binds its arguments to a reused compiled
 * statement, runs it inside a transaction on the shared database, and returns the statement to its
 * owner in a finally block. Reads bind a pooled query, map each cursor row column by column into a
 * RecordNoteEntity, then close the cursor and release the query. replaceAll is the one method that
 * delegates: it runs the interface's default logic inside a single outer transaction.
 */
package com.taldaro.room.dao.note;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.note.RecordNoteEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements RecordNoteDao over one RoomDatabase; the class holds no mutable state of its own
 * beyond the reusable statements, so concurrency rules come from Room and SQLite, not from this
 * class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordNoteDaoImpl implements RecordNoteDao {
    // Shared by every method: all transactions begin and end on it, and all cursors are opened
    // through it.
    private final RoomDatabase database;

    // Converts one RecordNoteEntity into one INSERT; used by both insert and insertAll so both
    // follow the same conflict rule.
    private final EntityInsertionAdapter<RecordNoteEntity> insertionAdapterOfRecordNote;

    // Each SharedSQLiteStatement below compiles its SQL once and hands the same statement back on
    // acquire; every acquire must be paired with a release, or later callers will compile a fresh
    // statement each time.
    private final SharedSQLiteStatement deleteByUserAndBook;

    private final SharedSQLiteStatement deleteSyncedByUserAndBook;

    private final SharedSQLiteStatement deleteByUserBookAndNote;

    // Matches rows by user and note only, with no book condition, unlike the other statements.
    private final SharedSQLiteStatement updateSyncedByNote;

    private final SharedSQLiteStatement updatePositionByNote;

    public RecordNoteDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binding indexes 1 to 8 must stay in the same order as the column list in createQuery;
        // reordering one without the other writes values into the wrong columns.
        this.insertionAdapterOfRecordNote = new EntityInsertionAdapter<RecordNoteEntity>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that breaks a primary-key or unique constraint
                // without raising, so inserting an existing note leaves the stored row unchanged
                // rather than replacing it.
                return "INSERT OR IGNORE INTO `record_note` (`user_id`,`book_id`,`page_index`,`note_id`,`x`,`y`,`filepath`,`synced`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecordNoteEntity value) {
                // Nullable string fields bind SQL NULL rather than passing null into bindString.
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getBookId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBookId());
                }
                // Integer fields are widened to long for binding; the read side narrows
                // page_index, x and y back with getInt.
                stmt.bindLong(3, value.getPageIndex());
                stmt.bindLong(4, value.getNoteId());
                stmt.bindLong(5, value.getXPos());
                stmt.bindLong(6, value.getYPos());
                if (value.getFilepath() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFilepath());
                }
                // The boolean is stored as 1 or 0; readers treat any nonzero value as true, so a
                // stored 2 would still read back as synced.
                stmt.bindLong(8, value.getSynced() ? 1L : 0L);
            }
        };
        this.deleteByUserAndBook = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM record_note WHERE user_id = ? AND book_id = ?";
            }
        };
        this.deleteSyncedByUserAndBook = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The synced argument is bound as 1 or 0, so it matches rows written by the
                // insertion adapter above.
                return "DELETE FROM record_note WHERE user_id = ? AND book_id = ? AND synced = ?";
            }
        };
        this.deleteByUserBookAndNote = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM record_note WHERE user_id = ? AND book_id = ? AND note_id = ?";
            }
        };
        this.updateSyncedByNote = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // SET comes first, so the new synced value is argument 1 and the filter values are
                // 2 and 3; a note id shared across several books for the same user updates all of
                // those rows.
                return "UPDATE record_note SET synced = ? WHERE user_id = ? AND note_id = ?";
            }
        };
        this.updatePositionByNote = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Argument order is x, y, user, book, note; updatePosition binds in exactly this
                // order.
                return "UPDATE record_note SET x = ?, y = ? WHERE user_id = ? AND book_id = ? AND note_id = ?";
            }
        };
    }

    // No type converters are needed because every column maps to a string, an integer type or a
    // boolean.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(final List<RecordNoteEntity> recordNotes) {
        // Room's guard that fails fast when this blocking call is made from a thread holding a
        // suspending (coroutine) transaction.
        this.database.assertNotSuspendingTransaction();
        // The whole list goes in one transaction: if binding or inserting any element throws,
        // endTransaction runs without setTransactionSuccessful and every row from this call is
        // rolled back. An empty list commits nothing.
        this.database.beginTransaction();
        try {
            this.insertionAdapterOfRecordNote.insert(recordNotes);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByUserAndBook(final String userId, final String bookId) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released only after endTransaction,
        // so it is never returned while still in use.
        final SupportSQLiteStatement stmt = this.deleteByUserAndBook.acquire();
        // Binding null makes `user_id = ?` evaluate to NULL in SQL, so a null id matches no rows
        // and nothing is deleted.
        if (userId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, userId);
        }
        if (bookId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, bookId);
        }
        this.database.beginTransaction();
        try {
            // Returns the number of deleted rows, which this method discards; zero matches is not
            // an error.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByUserAndBook.release(stmt);
        }
    }

    @Override
    public void replaceAll(final String userId, final String bookId,
                           final List<RecordNoteEntity> recordNotes) {
        // One outer transaction wraps the default logic; if that logic calls this DAO's own write
        // methods, their begin/end pairs nest inside it, and a failure in any of them rolls back
        // everything done by replaceAll.
        this.database.beginTransaction();
        try {
            // The interface's default body is reached through DefaultImpls with this instance as
            // the receiver, so its DAO calls go back through the methods of this class.
            RecordNoteDao.DefaultImpls.replaceAll(this, userId, bookId, recordNotes);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public RecordNoteEntity findByNoteId(final String userId, final String bookId,
                                         final long noteId) {
        // All three keys together should pick out at most one row; the method returns that row
        // mapped to an entity, or null.
        final String sql = "SELECT * FROM record_note WHERE user_id = ? AND book_id = ? AND note_id = ?";
        // Takes a pooled query object sized for three arguments; release in the finally block
        // returns it to the pool.
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 3);
        int _argIndex = 1;
        if (userId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (bookId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, bookId);
        }
        _argIndex = 3;
        // The note id is bound as a long, so it matches the long read back with getLong below.
        stmt.bindLong(_argIndex, noteId);
        this.database.assertNotSuspendingTransaction();
        String _tmpBookId;
        int _tmpPageIndex;
        long _tmpNoteId;
        int _tmpXPos;
        int _tmpYPos;
        String _tmpFilepath;
        boolean _tmpSynced;
        RecordNoteEntity _result = null;
        // false means the cursor is used directly rather than copied into memory first; null means
        // no cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(this.database, stmt, false, null);
        try {
            // Indexes are looked up by column name, so the column order produced by SELECT * does
            // not matter; a missing column throws instead of reading the wrong field.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
            final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "page_index");
            final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
            final int _cursorIndexOfXPos = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfYPos = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
            // Only the first row is read; with no match _result stays null, and any further
            // matching rows are ignored.
            if (_cursor.moveToFirst()) {
                String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfBookId)) {
                    _tmpBookId = null;
                } else {
                    _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
                }
                _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
                _tmpNoteId = _cursor.getLong(_cursorIndexOfNoteId);
                _tmpXPos = _cursor.getInt(_cursorIndexOfXPos);
                _tmpYPos = _cursor.getInt(_cursorIndexOfYPos);
                if (_cursor.isNull(_cursorIndexOfFilepath)) {
                    _tmpFilepath = null;
                } else {
                    _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynced);
                // Turns the stored integer into a boolean, for example 1 becomes true and 0
                // becomes false.
                _tmpSynced = _tmp != 0;
                _result = new RecordNoteEntity(_tmpUserId, _tmpBookId, _tmpPageIndex, _tmpNoteId, _tmpXPos, _tmpYPos, _tmpFilepath, _tmpSynced);
            }
        } finally {
            // The cursor is closed before the query returns to the pool, and both happen even when
            // mapping throws.
            _cursor.close();
            stmt.release();
        }
        return _result;
    }

    @Override
    public boolean exists(final String userId, final String bookId, final long noteId) {
        // EXISTS always yields exactly one row holding 0 or 1, so no entity is built and no column
        // lookup is needed.
        final String sql = "SELECT EXISTS(SELECT * FROM record_note WHERE user_id = ? AND book_id = ? AND note_id = ?)";
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 3);
        int _argIndex = 1;
        if (userId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (bookId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, bookId);
        }
        _argIndex = 3;
        stmt.bindLong(_argIndex, noteId);
        this.database.assertNotSuspendingTransaction();
        final boolean _result;
        final Cursor _cursor = DBUtil.query(this.database, stmt, false, null);
        try {
            // Reads column 0 directly; a value of 1 becomes true. The else branch only guards
            // against an empty cursor.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
        } finally {
            _cursor.close();
            stmt.release();
        }
        return _result;
    }

    @Override
    public void deleteByNoteId(final String userId, final String bookId, final long noteId) {
        this.database.assertNotSuspendingTransaction();
        // Same acquire, bind, execute, release order as deleteByUserAndBook, with the note id
        // added as the third argument.
        final SupportSQLiteStatement stmt = this.deleteByUserBookAndNote.acquire();
        int _argIndex = 1;
        if (userId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (bookId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, bookId);
        }
        _argIndex = 3;
        stmt.bindLong(_argIndex, noteId);
        this.database.beginTransaction();
        try {
            // Deleting a note that does not exist removes zero rows and completes normally.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByUserBookAndNote.release(stmt);
        }
    }

    @Override
    public void updatePosition(final String userId, final String bookId, final long noteId, final int xPos, final int yPos) {
        this.database.assertNotSuspendingTransaction();
        // Arguments are bound in SQL order: the new x and y for the SET clause first, then user,
        // book and note for the WHERE clause.
        final SupportSQLiteStatement stmt = this.updatePositionByNote.acquire();
        int _argIndex = 1;
        stmt.bindLong(_argIndex, xPos);
        _argIndex = 2;
        stmt.bindLong(_argIndex, yPos);
        _argIndex = 3;
        stmt.bindString(_argIndex, userId);
        _argIndex = 4;
        stmt.bindString(_argIndex, bookId);
        _argIndex = 5;
        stmt.bindLong(_argIndex, noteId);
        this.database.beginTransaction();
        try {
            // Updates every row matching the three keys; if none matches, nothing changes and no
            // error is raised.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updatePositionByNote.release(stmt);
        }
    }

    @Override
    public void insert(final RecordNoteEntity recordNote) {
        // Runs the single insert inside its own transaction, the same way insertAll does for a
        // list.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A row whose key already exists is silently skipped because of OR IGNORE.
            this.insertionAdapterOfRecordNote.insert(recordNote);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<RecordNoteEntity> findBySynced(final String userId, final String bookId,
                                               final boolean synced) {
        // Returns every note of one user and book with the given sync state; the list is empty
        // when nothing matches.
        final String sql = "SELECT * FROM record_note WHERE user_id = ? AND book_id = ? AND synced = ?";
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 3);
        int _argIndex = 1;
        if (userId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (bookId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, bookId);
        }
        _argIndex = 3;
        // true binds 1 and false binds 0, matching the stored form, so findBySynced(u, b, false)
        // returns the rows written with synced false.
        stmt.bindLong(_argIndex, synced ? 1L : 0L);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, stmt, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
            final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "page_index");
            final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
            final int _cursorIndexOfXPos = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfYPos = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
            // The list is presized from the row count; for example three matching rows give an
            // initial capacity of three.
            final List<RecordNoteEntity> _result = new ArrayList<>(_cursor.getCount());
            // A fresh cursor starts before the first row, so moveToNext visits every row once and
            // stops after the last.
            while (_cursor.moveToNext()) {
                final RecordNoteEntity _item;
                String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                String _tmpBookId;
                if (_cursor.isNull(_cursorIndexOfBookId)) {
                    _tmpBookId = null;
                } else {
                    _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
                }
                final int _tmpPageIndex;
                _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
                final long _tmpNoteId;
                _tmpNoteId = _cursor.getLong(_cursorIndexOfNoteId);
                final int _tmpXPos;
                _tmpXPos = _cursor.getInt(_cursorIndexOfXPos);
                final int _tmpYPos;
                _tmpYPos = _cursor.getInt(_cursorIndexOfYPos);
                String _tmpFilepath;
                if (_cursor.isNull(_cursorIndexOfFilepath)) {
                    _tmpFilepath = null;
                } else {
                    _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
                }
                final boolean _tmpSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynced);
                _tmpSynced = _tmp != 0;
                // Constructor arguments follow the column order of the table, the same order as in
                // findByNoteId.
                _item = new RecordNoteEntity(_tmpUserId, _tmpBookId, _tmpPageIndex, _tmpNoteId, _tmpXPos, _tmpYPos, _tmpFilepath, _tmpSynced);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            stmt.release();
        }
    }

    @Override
    public List<RecordNoteEntity> findByPage(final String userId, final String bookId,
                                             final int pageIndex) {
        // Same mapping as findBySynced, filtered by page index instead of sync state.
        final String sql = "SELECT * FROM record_note WHERE user_id = ? AND book_id = ? AND page_index = ?";
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 3);
        int _argIndex = 1;
        if (userId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (bookId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, bookId);
        }
        _argIndex = 3;
        // The int page index is bound as a long; a null user or book id matches no rows, so the
        // result is then an empty list.
        stmt.bindLong(_argIndex, pageIndex);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, stmt, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
            final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "page_index");
            final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
            final int _cursorIndexOfXPos = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfYPos = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
            final List<RecordNoteEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecordNoteEntity _item;
                String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                String _tmpBookId;
                if (_cursor.isNull(_cursorIndexOfBookId)) {
                    _tmpBookId = null;
                } else {
                    _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
                }
                final int _tmpPageIndex;
                _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
                final long _tmpNoteId;
                _tmpNoteId = _cursor.getLong(_cursorIndexOfNoteId);
                final int _tmpXPos;
                _tmpXPos = _cursor.getInt(_cursorIndexOfXPos);
                final int _tmpYPos;
                _tmpYPos = _cursor.getInt(_cursorIndexOfYPos);
                String _tmpFilepath;
                if (_cursor.isNull(_cursorIndexOfFilepath)) {
                    _tmpFilepath = null;
                } else {
                    _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
                }
                final boolean _tmpSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynced);
                _tmpSynced = _tmp != 0;
                _item = new RecordNoteEntity(_tmpUserId, _tmpBookId, _tmpPageIndex, _tmpNoteId, _tmpXPos, _tmpYPos, _tmpFilepath, _tmpSynced);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            stmt.release();
        }
    }

    @Override
    public List<RecordNoteEntity> findAll(final String userId, final String bookId) {
        // Two arguments only: every note for the user and book, regardless of page or sync state.
        final String sql = "SELECT * FROM record_note WHERE user_id = ? AND book_id = ?";
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (bookId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, bookId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, stmt, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
            final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "page_index");
            final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
            final int _cursorIndexOfXPos = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfYPos = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
            // One entity per row, in the order SQLite returns them, since the query has no ORDER
            // BY.
            final List<RecordNoteEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecordNoteEntity _item;
                String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                String _tmpBookId;
                if (_cursor.isNull(_cursorIndexOfBookId)) {
                    _tmpBookId = null;
                } else {
                    _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
                }
                final int _tmpPageIndex;
                _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
                final long _tmpNoteId;
                _tmpNoteId = _cursor.getLong(_cursorIndexOfNoteId);
                final int _tmpXPos;
                _tmpXPos = _cursor.getInt(_cursorIndexOfXPos);
                final int _tmpYPos;
                _tmpYPos = _cursor.getInt(_cursorIndexOfYPos);
                String _tmpFilepath;
                if (_cursor.isNull(_cursorIndexOfFilepath)) {
                    _tmpFilepath = null;
                } else {
                    _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
                }
                final boolean _tmpSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynced);
                _tmpSynced = _tmp != 0;
                _item = new RecordNoteEntity(_tmpUserId, _tmpBookId, _tmpPageIndex, _tmpNoteId, _tmpXPos, _tmpYPos, _tmpFilepath, _tmpSynced);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            stmt.release();
        }
    }

    @Override
    public void deleteBySynced(final String userId, final String bookId, final boolean synced) {
        this.database.assertNotSuspendingTransaction();
        // Deletes only the rows of one user and book whose sync flag equals the given value.
        final SupportSQLiteStatement stmt = this.deleteSyncedByUserAndBook.acquire();
        int _argIndex = 1;
        if (userId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (bookId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, bookId);
        }
        _argIndex = 3;
        // Passing true binds 1 and removes synced rows; passing false binds 0 and removes unsynced
        // ones.
        stmt.bindLong(_argIndex, synced ? 1L : 0L);
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteSyncedByUserAndBook.release(stmt);
        }
    }

    @Override
    public void updateSynced(final String userId, final long noteId, final boolean synced) {
        this.database.assertNotSuspendingTransaction();
        // The statement's WHERE clause has no book condition, so this flips the flag on every row
        // of the user with that note id.
        final SupportSQLiteStatement stmt = this.updateSyncedByNote.acquire();
        int _argIndex = 1;
        // The new flag is argument 1 because SET precedes WHERE in the statement.
        stmt.bindLong(_argIndex, synced ? 1L : 0L);
        _argIndex = 2;
        if (userId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        stmt.bindLong(_argIndex, noteId);
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateSyncedByNote.release(stmt);
        }
    }

    @Override
    public int countSynced(final String userId, final String bookId, final boolean synced) {
        // COUNT(note_id) counts rows whose note_id is not NULL; with no matching rows it returns
        // 0, not an empty result.
        final String sql = "SELECT COUNT(note_id) FROM record_note WHERE user_id = ? AND book_id = ? AND synced = ?";
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 3);
        int _argIndex = 1;
        if (userId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (bookId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, bookId);
        }
        _argIndex = 3;
        stmt.bindLong(_argIndex, synced ? 1L : 0L);
        this.database.assertNotSuspendingTransaction();
        final int _result;
        final Cursor _cursor = DBUtil.query(this.database, stmt, false, null);
        try {
            // COUNT always produces one row, so the else branch only covers an empty cursor; the
            // count is read from column 0, for example 4 unsynced notes give 4.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp;
            } else {
                _result = 0;
            }
        } finally {
            // Cursor and pooled query are released before the count is returned, including when
            // reading throws.
            _cursor.close();
            stmt.release();
        }
        return _result;
    }
}
