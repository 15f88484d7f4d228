/*
 * Stores and reads answer notes in the SQLite table answer_note through Room; queries pick notes
 * by user id and book id, plus either a note id or a page index and answer id. Writes go through
 * one insert adapter and four reusable statements, all built once in the constructor. Each write
 * binds its arguments, runs in its own transaction, and hands its statement back for reuse in a
 * finally block. Reads take a pooled RoomSQLiteQuery and map the cursor to a boolean, one entity
 * or a list, then close the cursor and release the query in finally. replaceAll passes its work to
 * the interface's default implementation inside one transaction.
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

import app.db.note.AnswerNoteEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AnswerNoteDao_Impl implements AnswerNoteDao {
   private final RoomDatabase db;
   /**
    * Writes whole AnswerNoteEntity objects; it is shared by insert and insertAll, so both use the
    * same conflict rule.
    */
   private final EntityInsertionAdapter<AnswerNoteEntity> insertAdapter;
   /**
    * Each shared statement is compiled once on first acquire and then reused; only one caller can
    * hold it between acquire and release.
    */
   private final SharedSQLiteStatement deleteByUserBookStatement;
   private final SharedSQLiteStatement deleteNoteStatement;
   private final SharedSQLiteStatement updateTextStatement;
   private final SharedSQLiteStatement updatePositionStatement;

   public AnswerNoteDao_Impl(RoomDatabase database) {
      this.db = database;
      this.insertAdapter = new EntityInsertionAdapter<AnswerNoteEntity>(database) {
         @Override
         public String createQuery() {
            // OR REPLACE means a row that clashes with an existing row on a primary or unique key
            // deletes the old row and inserts the new one, so inserting a note twice overwrites it
            // rather than failing.
            return "INSERT OR REPLACE INTO `answer_note` (`user_id`,`book_id`,`page_index`,`note_id`,`answer_id`,`x`,`y`,`text`) VALUES (?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, AnswerNoteEntity value) {
            // Placeholder indexes 1 to 8 follow the column order in the INSERT text, so adding or
            // reordering a column means changing both places together.
            if (value.getUserId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getUserId());
            }

            if (value.getBookId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getBookId());
            }

            // The int fields are widened to long for binding; SQLite stores them as INTEGER either
            // way.
            statement.bindLong(3, value.getPageIndex());
            statement.bindLong(4, value.getNoteId());
            statement.bindLong(5, value.getAnswerId());
            statement.bindLong(6, value.getXPos());
            statement.bindLong(7, value.getYPos());
            if (value.getText() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, value.getText());
            }

         }
      };
      // The three SQL strings here bind user and book ids in the same order, so the bind code in
      // each method below must match its own statement's placeholder order.
      this.deleteByUserBookStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM answer_note WHERE user_id = ? AND book_id = ?";
         }
      };
      this.deleteNoteStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM answer_note WHERE user_id = ? AND book_id = ? AND note_id = ?";
         }
      };
      this.updateTextStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE answer_note SET text = ? WHERE book_id = ? AND note_id = ?";
         }
      };
      this.updatePositionStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE answer_note SET x = ?, y = ? WHERE user_id = ? AND book_id = ? AND note_id = ?";
         }
      };
   }

   /**
    * Returns an empty list because every column maps straight to a String, int or long, so no type
    * converters are needed.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public void insertAll(final List<AnswerNoteEntity> answerNotes) {
      // Refuses a blocking call while a suspending Room transaction is open on this thread, since
      // this call could not join it.
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();

      try {
         // The whole list goes in under one transaction: if any row fails, endTransaction runs
         // without the success mark and all rows of this call are rolled back. An empty list
         // commits nothing.
         this.insertAdapter.insert(answerNotes);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

   }

   /**
    * Removes every note of one user in one book, whatever its page or note id.
    */
   @Override
   public void deleteByUserAndBook(final String userId, final String bookId) {
      this.db.assertNotSuspendingTransaction();
      SupportSQLiteStatement stmt = this.deleteByUserBookStatement.acquire();
      // A null id is bound as SQL NULL, and user_id = NULL is never true, so a null argument
      // deletes no rows.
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

      // Arguments are bound before the transaction begins; the statement runs and commits only if
      // executeUpdateDelete does not throw.
      this.db.beginTransaction();

      try {
         stmt.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         // Release comes after endTransaction so the statement is returned even when the delete or
         // the commit throws; without it the next acquire would have to build a new statement.
         this.deleteByUserBookStatement.release(stmt);
      }

   }

   @Override
   public void replaceAll(final String userId, final String bookId, final List<AnswerNoteEntity> answerNotes) {
      // The outer transaction makes all database work done by the delegated call atomic; nested
      // begin and end calls made inside it join this transaction, so one failure rolls back the
      // whole replace.
      this.db.beginTransaction();

      try {
         AnswerNoteDao.DefaultImpls.replaceAll(this, userId, bookId, answerNotes);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

   }

   @Override
   public boolean exists(final String userId, final String bookId, final long noteId) {
      // SELECT EXISTS always yields exactly one row holding 1 if some row matches and 0 if none.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM answer_note WHERE user_id = ? AND book_id = ? AND note_id = ?)", 3);
      if (userId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, userId);
      }

      if (bookId == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, bookId);
      }

      _statement.bindLong(3, noteId);
      this.db.assertNotSuspendingTransaction();
      // false asks for the cursor as it comes, without copying it, and null means the query cannot
      // be cancelled.
      Cursor _cursor = DBUtil.query(this.db, _statement, false, null);

      boolean found;
      try {
         boolean _result;
         // The else branch covers a cursor with no rows, so the method returns false rather than
         // throwing; a value of 1 becomes true, 0 becomes false.
         if (_cursor.moveToFirst()) {
            int _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
         } else {
            _result = false;
         }

         found = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return found;
   }

   @Override
   public void deleteByNoteId(final String userId, final String bookId, final long noteId) {
      // Deletes at most the notes matching all three keys; a noteId that matches nothing leaves
      // the table unchanged and does not fail.
      this.db.assertNotSuspendingTransaction();
      SupportSQLiteStatement stmt = this.deleteNoteStatement.acquire();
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

      // noteId is a primitive long, so unlike the two ids it needs no null check.
      stmt.bindLong(3, noteId);
      this.db.beginTransaction();

      try {
         stmt.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         this.deleteNoteStatement.release(stmt);
      }

   }

   @Override
   public void updatePosition(final String userId, final String bookId, final long noteId, final int posX, final int posY) {
      // Both coordinates are bound first because x and y come before the WHERE keys in this
      // statement's placeholder order.
      this.db.assertNotSuspendingTransaction();
      SupportSQLiteStatement stmt = this.updatePositionStatement.acquire();
      // For example posX 120 and posY 45 set x = 120 and y = 45 on the rows matching the user,
      // book and note id.
      stmt.bindLong(1, posX);
      stmt.bindLong(2, posY);
      stmt.bindString(3, userId);
      stmt.bindString(4, bookId);
      stmt.bindLong(5, noteId);
      this.db.beginTransaction();

      try {
         stmt.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         this.updatePositionStatement.release(stmt);
      }

   }

   @Override
   public void insert(final AnswerNoteEntity answerNote) {
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();

      try {
         // A single entity goes through the same OR REPLACE adapter, so an existing note with the
         // same key is overwritten.
         this.insertAdapter.insert(answerNote);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

   }

   @Override
   public void updateText(final String bookId, final long noteId, final String text) {
      // This statement's placeholders run text, book id, note id, so text is bound first.
      this.db.assertNotSuspendingTransaction();
      SupportSQLiteStatement stmt = this.updateTextStatement.acquire();
      // A null text stores SQL NULL in the column; findAll and findByAnswer read it back as a null
      // String.
      if (text == null) {
         stmt.bindNull(1);
      } else {
         stmt.bindString(1, text);
      }

      if (bookId == null) {
         stmt.bindNull(2);
      } else {
         stmt.bindString(2, bookId);
      }

      stmt.bindLong(3, noteId);
      this.db.beginTransaction();

      try {
         stmt.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         this.updateTextStatement.release(stmt);
      }

   }

   @Override
   public boolean existsByAnswer(final String userId, final String bookId, final int pageIndex, final int answerId) {
      // Same one-row EXISTS pattern as exists, but it matches by page index and answer id instead
      // of note id.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM answer_note WHERE user_id = ? AND book_id = ? AND page_index = ? AND answer_id = ?)", 4);
      if (userId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, userId);
      }

      if (bookId == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, bookId);
      }

      _statement.bindLong(3, pageIndex);
      _statement.bindLong(4, answerId);
      this.db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.db, _statement, false, null);

      boolean found;
      try {
         boolean _result;
         if (_cursor.moveToFirst()) {
            int _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
         } else {
            _result = false;
         }

         found = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return found;
   }

   @Override
   public List<AnswerNoteEntity> findAll(final String userId, final String bookId) {
      // Returns an empty list, never null, when no row matches or when either id is null.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM answer_note WHERE user_id = ? AND book_id = ?", 2);
      if (userId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, userId);
      }

      if (bookId == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, bookId);
      }

      this.db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.db, _statement, false, null);

      List<AnswerNoteEntity> notes;
      try {
         // Column indexes are looked up once per query, before the row loop; a missing column
         // throws here instead of giving wrong values later.
         int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
         int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
         int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "page_index");
         int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
         int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_id");
         int _cursorIndexOfXPos = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
         int _cursorIndexOfYPos = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
         int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
         // getCount gives the exact number of rows, so the list never has to grow while rows are
         // added.
         List<AnswerNoteEntity> _result = new ArrayList<>(_cursor.getCount());

         // moveToNext starts before the first row, so the first call moves to row 0, and the loop
         // stops after the last row.
         while(_cursor.moveToNext()) {
            String _tmpUserId;
            // The String columns are checked for NULL so a stored NULL becomes a Java null; the
            // int and long columns are read directly.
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

            int _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
            long _tmpNoteId = _cursor.getLong(_cursorIndexOfNoteId);
            int _tmpAnswerId = _cursor.getInt(_cursorIndexOfAnswerId);
            int _tmpXPos = _cursor.getInt(_cursorIndexOfXPos);
            int _tmpYPos = _cursor.getInt(_cursorIndexOfYPos);
            String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
               _tmpText = null;
            } else {
               _tmpText = _cursor.getString(_cursorIndexOfText);
            }

            // The constructor arguments follow the column order: user id, book id, page index,
            // note id, answer id, x, y and text.
            AnswerNoteEntity _item = new AnswerNoteEntity(_tmpUserId, _tmpBookId, _tmpPageIndex, _tmpNoteId, _tmpAnswerId, _tmpXPos, _tmpYPos, _tmpText);
            _result.add(_item);
         }

         notes = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return notes;
   }

   @Override
   public AnswerNoteEntity findByAnswer(final String userId, final String bookId, final int pageIndex, final int answerId) {
      // Returns null when no row matches; if several rows match, only the first one the cursor
      // returns is mapped.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM answer_note WHERE user_id = ? AND book_id = ? AND page_index = ? AND answer_id = ?", 4);
      if (userId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, userId);
      }

      if (bookId == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, bookId);
      }

      _statement.bindLong(3, pageIndex);
      _statement.bindLong(4, answerId);
      this.db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.db, _statement, false, null);

      AnswerNoteEntity note;
      try {
         int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
         int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
         int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "page_index");
         int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
         int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_id");
         int _cursorIndexOfXPos = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
         int _cursorIndexOfYPos = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
         int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
         AnswerNoteEntity _result = null;
         // moveToFirst returns false on an empty cursor, which leaves _result null.
         if (_cursor.moveToFirst()) {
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

            int _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
            long _tmpNoteId = _cursor.getLong(_cursorIndexOfNoteId);
            int _tmpAnswerId = _cursor.getInt(_cursorIndexOfAnswerId);
            int _tmpXPos = _cursor.getInt(_cursorIndexOfXPos);
            int _tmpYPos = _cursor.getInt(_cursorIndexOfYPos);
            String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
               _tmpText = null;
            } else {
               _tmpText = _cursor.getString(_cursorIndexOfText);
            }

            _result = new AnswerNoteEntity(_tmpUserId, _tmpBookId, _tmpPageIndex, _tmpNoteId, _tmpAnswerId, _tmpXPos, _tmpYPos, _tmpText);
         }

         note = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return note;
   }
}
