/*
 * Maps the sticky_note table to StickyNoteEntity objects for one user's book, covering inserts,
 * deletes, position and text/colour updates, an existence check and three read queries. Writes go
 * either through the shared insertion adapter or through one of four precompiled
 * SharedSQLiteStatement fields. Each of those statements is acquired, bound and passed to execute,
 * which wraps it in a transaction and gives it back to its field. Reads acquire a pooled
 * RoomSQLiteQuery and bind it; every read except exists then hands it to queryNotes, which turns
 * rows into entities and releases the cursor and query. Every method but replaceAll asserts it is
 * not inside a suspending Room transaction before touching the database.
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

import app.db.note.StickyNoteEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of StickyNoteDao, written in the pattern of the other note DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StickyNoteDao_Impl implements StickyNoteDao {
   // Database that every statement and query here runs against; it also owns the transactions
   // opened below.
   private final RoomDatabase db;

   // Used by both insert and insertAll. With INSERT OR IGNORE, a row that clashes with an existing
   // key or unique constraint is skipped without error, and the stored row stays as it was.
   private final EntityInsertionAdapter<StickyNoteEntity> insertAdapter;

   // Each SharedSQLiteStatement field holds one compiled statement that is reused across calls.
   // acquire hands it out and execute gives it back, so acquires and releases on a field must come
   // in pairs.
   private final SharedSQLiteStatement deleteByUserBookStatement;

   private final SharedSQLiteStatement deleteNoteStatement;

   private final SharedSQLiteStatement updatePositionStatement;

   private final SharedSQLiteStatement updateTextAndColorStatement;

   public StickyNoteDao_Impl(RoomDatabase database) {
      this.db = database;
      this.insertAdapter = new EntityInsertionAdapter<StickyNoteEntity>(database) {
         @Override
         public String createQuery() {
            return "INSERT OR IGNORE INTO `sticky_note` (`user_id`,`book_id`,`page_index`,`note_id`,`note_color`,`x`,`y`,`text`) VALUES (?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, StickyNoteEntity value) {
            // Bind indices follow the column list in createQuery, 1 to 8. The three text columns
            // go through bindText so that a null field is stored as SQL NULL.
            bindText(statement, 1, value.getUserId());
            bindText(statement, 2, value.getBookId());
            statement.bindLong(3, value.getPageIndex());
            statement.bindLong(4, value.getNoteId());
            statement.bindLong(5, value.getNoteColor());
            statement.bindLong(6, value.getXPos());
            statement.bindLong(7, value.getYPos());
            bindText(statement, 8, value.getText());
         }
      };
      this.deleteByUserBookStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM sticky_note WHERE user_id = ? AND book_id = ?";
         }
      };
      this.deleteNoteStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM sticky_note WHERE user_id = ? AND book_id = ? AND note_id = ?";
         }
      };
      this.updatePositionStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE sticky_note SET x = ?, y = ? WHERE user_id = ? AND book_id = ? AND note_id = ?";
         }
      };
      this.updateTextAndColorStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE sticky_note SET text = ?, note_color = ? WHERE book_id = ? AND note_id = ?";
         }
      };
   }

   // The list is empty because every column here binds as a plain long or string, with no type
   // converter.
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   private static void bindText(androidx.sqlite.db.SupportSQLiteProgram statement, int index, String value) {
      // On Android, bindString rejects null, so a null value is bound explicitly as NULL instead.
      if (value == null) {
         statement.bindNull(index);
      } else {
         statement.bindString(index, value);
      }
   }

   // Runs one shared statement in its own transaction and hands it back to its pool.
   private void execute(SharedSQLiteStatement shared, SupportSQLiteStatement stmt) {
      this.db.beginTransaction();
      try {
         // If the update throws, setTransactionSuccessful is skipped and endTransaction rolls the
         // change back.
         stmt.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         // This runs in finally, so the statement is handed back even after a failure and later
         // calls can reuse it.
         shared.release(stmt);
      }
   }

   @Override
   public void replaceAll(final String userId, final String bookId, final List<StickyNoteEntity> stickyNotes) {
      // The interface's default body runs inside this one transaction. Any DAO calls it makes
      // therefore join as nested transactions and are committed or rolled back together when this
      // outer one ends.
      this.db.beginTransaction();
      try {
         StickyNoteDao.DefaultImpls.replaceAll(this, userId, bookId, stickyNotes);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }
   }

   @Override
   public void deleteByUserAndBook(final String userId, final String bookId) {
      this.db.assertNotSuspendingTransaction();
      SupportSQLiteStatement stmt = this.deleteByUserBookStatement.acquire();
      bindText(stmt, 1, userId);
      bindText(stmt, 2, bookId);
      execute(this.deleteByUserBookStatement, stmt);
   }

   @Override
   public void insertAll(final List<StickyNoteEntity> notes) {
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();
      try {
         this.insertAdapter.insert(notes);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }
   }

   @Override
   public boolean exists(final String userId, final String bookId, final long noteId) {
      // EXISTS yields one row holding 0 or 1. The moveToFirst check still returns false if no row
      // comes back at all.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM sticky_note WHERE user_id = ? AND book_id = ? AND note_id = ?)", 3);
      bindText(_statement, 1, userId);
      bindText(_statement, 2, bookId);
      _statement.bindLong(3, noteId);
      this.db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
      try {
         return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
      } finally {
         // The cursor is closed before the query goes back to the RoomSQLiteQuery pool, and both
         // steps happen even if reading throws.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public void deleteByNoteId(final String userId, final String bookId, final long noteId) {
      this.db.assertNotSuspendingTransaction();
      SupportSQLiteStatement stmt = this.deleteNoteStatement.acquire();
      bindText(stmt, 1, userId);
      bindText(stmt, 2, bookId);
      stmt.bindLong(3, noteId);
      execute(this.deleteNoteStatement, stmt);
   }

   @Override
   public void updatePosition(final String userId, final String bookId, final long noteId, final int x, final int y) {
      this.db.assertNotSuspendingTransaction();
      SupportSQLiteStatement stmt = this.updatePositionStatement.acquire();
      // The new coordinates bind first because SET comes before WHERE in the SQL: x at 1, y at 2,
      // then the keys at 3 to 5. A call that matches no row changes nothing and raises no error.
      stmt.bindLong(1, x);
      stmt.bindLong(2, y);
      stmt.bindString(3, userId);
      stmt.bindString(4, bookId);
      stmt.bindLong(5, noteId);
      execute(this.updatePositionStatement, stmt);
   }

   @Override
   public void updateTextAndColor(final String bookId, final long noteId, final String text, final int color) {
      this.db.assertNotSuspendingTransaction();
      SupportSQLiteStatement stmt = this.updateTextAndColorStatement.acquire();
      // text and colour fill the SET placeholders 1 and 2. The WHERE clause of this statement has
      // only book_id and note_id, at 3 and 4.
      bindText(stmt, 1, text);
      stmt.bindLong(2, color);
      bindText(stmt, 3, bookId);
      stmt.bindLong(4, noteId);
      execute(this.updateTextAndColorStatement, stmt);
   }

   @Override
   public List<StickyNoteEntity> searchByKeyword(final String userId, final String bookId, final String keyword) {
      // The keyword is wrapped in % on both sides, so "milk" matches a text such as "buy milk
      // today". A % or _ inside the keyword acts as a wildcard, and a null keyword makes the
      // pattern NULL, which matches no row.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sticky_note WHERE user_id = ? AND book_id = ? AND text LIKE '%' || ? || '%'", 3);
      bindText(_statement, 1, userId);
      bindText(_statement, 2, bookId);
      bindText(_statement, 3, keyword);
      return queryNotes(_statement);
   }

   @Override
   public List<StickyNoteEntity> findByPage(final String userId, final String bookId, final int pageIndex) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sticky_note WHERE user_id = ? AND book_id = ? AND page_index = ?", 3);
      bindText(_statement, 1, userId);
      bindText(_statement, 2, bookId);
      _statement.bindLong(3, pageIndex);
      return queryNotes(_statement);
   }

   @Override
   public void insert(final StickyNoteEntity note) {
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();
      try {
         // A single note uses the same OR IGNORE insert, so a duplicate is dropped silently rather
         // than replacing the stored note.
         this.insertAdapter.insert(note);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }
   }

   @Override
   public List<StickyNoteEntity> findAll(final String userId, final String bookId) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sticky_note WHERE user_id = ? AND book_id = ?", 2);
      bindText(_statement, 1, userId);
      bindText(_statement, 2, bookId);
      return queryNotes(_statement);
   }

   private List<StickyNoteEntity> queryNotes(RoomSQLiteQuery _statement) {
      this.db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
      try {
         // Column positions are looked up by name once per query, so the column order of SELECT *
         // does not matter. A missing column throws here, before any row is read.
         int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
         int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
         int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "page_index");
         int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
         int _cursorIndexOfNoteColor = CursorUtil.getColumnIndexOrThrow(_cursor, "note_color");
         int _cursorIndexOfXPos = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
         int _cursorIndexOfYPos = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
         int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
         // getCount sizes the list up front. With no matching rows the loop never runs, and an
         // empty list, not null, is returned.
         List<StickyNoteEntity> _result = new ArrayList<>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            // Constructor arguments follow the order of the insert's bound columns. The nullable
            // text columns are checked with isNull so that NULL comes back as null.
            _result.add(new StickyNoteEntity(
                  _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId),
                  _cursor.isNull(_cursorIndexOfBookId) ? null : _cursor.getString(_cursorIndexOfBookId),
                  _cursor.getInt(_cursorIndexOfPageIndex),
                  _cursor.getLong(_cursorIndexOfNoteId),
                  _cursor.getInt(_cursorIndexOfNoteColor),
                  _cursor.getInt(_cursorIndexOfXPos),
                  _cursor.getInt(_cursorIndexOfYPos),
                  _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText)));
         }
         return _result;
      } finally {
         // The query passed in is released here, so callers must not use it again after this
         // returns.
         _cursor.close();
         _statement.release();
      }
   }
}
