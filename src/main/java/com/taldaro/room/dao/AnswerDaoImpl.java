/*
 * Stores and reads quiz answers in the answer table, selected in its queries by user_id, book_id,
 * page_index and quiz_index. Writes go through one insertion adapter or two reusable delete
 * statements built once in the constructor, and each write runs inside a database transaction.
 * Reads bind their arguments to a pooled query, map each cursor row to an AnswerEntity by column
 * name, and release the cursor and query in finally blocks. replaceAnswers wraps the interface's
 * default logic in a transaction, so whatever that logic does through this DAO commits only if it
 * finishes without throwing.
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

import app.db.lastpage.AnswerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AnswerDaoImpl implements AnswerDao {
  /**
   * The database that every statement and query here runs against; it also owns the transactions.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused for every insert; binds an AnswerEntity into the six placeholders of
   * its INSERT OR REPLACE.
   */
  private final EntityInsertionAdapter<AnswerEntity> __insertionAdapterOfAnswerEntity;

  /**
   * Reusable delete of every answer a user has for one book; acquired and released around each
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserAndBook;

  /**
   * Reusable delete of the single answer at one page and quiz position.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAnswer;

  public AnswerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The SQL text is fixed here, so the column order in the INSERT must match the bind indexes 1
    // to 6 below.
    this.__insertionAdapterOfAnswerEntity = new EntityInsertionAdapter<AnswerEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides with an existing one on a unique key overwrite it
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `answer` (`user_id`,`book_id`,`page_index`,`quiz_index`,`answer`,`checked`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AnswerEntity entity) {
        // Each nullable string is bound as SQL NULL when absent, so the column receives NULL
        // rather than text.
        if (entity.getUserIdValue() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserIdValue());
        }
        if (entity.getBookIdText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBookIdText());
        }
        // Page and quiz indexes are ints, widened to long for binding.
        statement.bindLong(3, entity.getPageIndexValue());
        statement.bindLong(4, entity.getQuizIndexValue());
        if (entity.getAnswerText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAnswerText());
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0, and readers
        // treat any nonzero value as true.
        final int _tmp = entity.isChecked() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    // The delete statements take no entity; callers bind their arguments by position before
    // executing.
    this.__preparedStmtOfDeleteByUserAndBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM answer WHERE user_id = ? AND book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM answer WHERE user_id = ? AND book_id = ? AND page_index = ? AND quiz_index = ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps directly to a string, int or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAnswer(final AnswerEntity answer) {
    // Throws if called from within a suspending transaction, before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnswerEntity.insert(answer);
      // Marking success before endTransaction makes it commit; if insert throws, this line is
      // skipped and the transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAnswers(final List<AnswerEntity> answers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any row leaves none of the
      // list committed; an empty list commits nothing.
      __insertionAdapterOfAnswerEntity.insert(answers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAnswer(final String userId, final String bookId, final int pageIndex,
      final int quizIndex) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it is handed back in the finally block even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnswer.acquire();
    int _argIndex = 1;
    // A null userId binds NULL, and since user_id = NULL is never true in SQL, the delete then
    // matches no rows.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (bookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, pageIndex);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, quizIndex);
    // Arguments are bound before the transaction starts; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement stays held for the whole transaction.
      __preparedStmtOfDeleteAnswer.release(_stmt);
    }
  }

  @Override
  public void deleteByUserAndBook(final String userId, final String bookId) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release sequence as deleteAnswer, but only user and book are
    // bound, so every page and quiz of that book is removed for the user.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserAndBook.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (bookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUserAndBook.release(_stmt);
    }
  }

  @Override
  public void replaceAnswers(final String userId, final String bookId,
      final List<AnswerEntity> answers) {
    // Runs the interface's default implementation inside one transaction.
    __db.beginTransaction();
    try {
      AnswerDao.DefaultImpls.replaceAnswers(this, userId, bookId, answers);
      // If the default implementation throws, this line is skipped and all of its writes roll back
      // together.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every answer the user gave on one page of a book, in whatever order the database
   * yields them.
   */
  @Override
  public List<AnswerEntity> getAnswersForPage(final String userId, final String bookId,
      final int pageIndex) {
    final String _sql = "SELECT * FROM answer WHERE user_id = ? AND book_id = ? AND page_index = ?";
    // Borrows a pooled query with three argument slots, matching the three placeholders in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageIndex);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order in which SELECT * returns them does not
      // matter; a missing column throws.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "page_index");
      final int _cursorIndexOfQuizIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_index");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      // Sized to the row count so the list does not regrow while filling.
      final List<AnswerEntity> _result = new ArrayList<AnswerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnswerEntity _item;
        final String _tmpUserIdValue;
        // Nullable text columns are checked with isNull before reading, so a NULL cell becomes a
        // null field in the entity.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserIdValue = null;
        } else {
          _tmpUserIdValue = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpBookIdText;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookIdText = null;
        } else {
          _tmpBookIdText = _cursor.getString(_cursorIndexOfBookId);
        }
        final int _tmpPageIndexValue;
        _tmpPageIndexValue = _cursor.getInt(_cursorIndexOfPageIndex);
        final int _tmpQuizIndexValue;
        _tmpQuizIndexValue = _cursor.getInt(_cursorIndexOfQuizIndex);
        final String _tmpAnswerText;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswerText = null;
        } else {
          _tmpAnswerText = _cursor.getString(_cursorIndexOfAnswer);
        }
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        // Any nonzero stored value reads as checked; for example, 1 gives true and 0 gives false.
        _tmpChecked = _tmp != 0;
        // Constructor arguments follow the column order user, book, page, quiz, answer, checked.
        _item = new AnswerEntity(_tmpUserIdValue,_tmpBookIdText,_tmpPageIndexValue,_tmpQuizIndexValue,_tmpAnswerText,_tmpChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool whether the mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AnswerEntity> getAnswersForBook(final String userId, final String bookId) {
    // Same mapping as getAnswersForPage but over every page of the book, so the list is empty when
    // the user has no answers there.
    final String _sql = "SELECT * FROM answer WHERE user_id = ? AND book_id = ?";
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "page_index");
      final int _cursorIndexOfQuizIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_index");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final List<AnswerEntity> _result = new ArrayList<AnswerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnswerEntity _item;
        final String _tmpUserIdValue;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserIdValue = null;
        } else {
          _tmpUserIdValue = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpBookIdText;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookIdText = null;
        } else {
          _tmpBookIdText = _cursor.getString(_cursorIndexOfBookId);
        }
        final int _tmpPageIndexValue;
        _tmpPageIndexValue = _cursor.getInt(_cursorIndexOfPageIndex);
        final int _tmpQuizIndexValue;
        _tmpQuizIndexValue = _cursor.getInt(_cursorIndexOfQuizIndex);
        final String _tmpAnswerText;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswerText = null;
        } else {
          _tmpAnswerText = _cursor.getString(_cursorIndexOfAnswer);
        }
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp != 0;
        _item = new AnswerEntity(_tmpUserIdValue,_tmpBookIdText,_tmpPageIndexValue,_tmpQuizIndexValue,_tmpAnswerText,_tmpChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean existsAnswer(final String userId, final String bookId, final int pageIndex,
      final int quizIndex) {
    // EXISTS yields one row holding 1 if a matching answer is present and 0 otherwise.
    final String _sql = "SELECT EXISTS(SELECT * FROM answer WHERE user_id = ? AND book_id = ? AND page_index = ? AND quiz_index = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageIndex);
    _argIndex = 4;
    _statement.bindLong(_argIndex, quizIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // Example: a stored answer at page 2, quiz 0 makes the cursor hold 1, so this returns true;
      // an empty cursor falls back to false.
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

  @Override
  public AnswerEntity getAnswer(final String userId, final String bookId, final int pageIndex,
      final int quizIndex) {
    // Reads the answer at one exact position; only the first row is used if several match.
    final String _sql = "SELECT * FROM answer WHERE user_id = ? AND book_id = ? AND page_index = ? AND quiz_index = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageIndex);
    _argIndex = 4;
    _statement.bindLong(_argIndex, quizIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "page_index");
      final int _cursorIndexOfQuizIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_index");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final AnswerEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUserIdValue;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserIdValue = null;
        } else {
          _tmpUserIdValue = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpBookIdText;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookIdText = null;
        } else {
          _tmpBookIdText = _cursor.getString(_cursorIndexOfBookId);
        }
        final int _tmpPageIndexValue;
        _tmpPageIndexValue = _cursor.getInt(_cursorIndexOfPageIndex);
        final int _tmpQuizIndexValue;
        _tmpQuizIndexValue = _cursor.getInt(_cursorIndexOfQuizIndex);
        final String _tmpAnswerText;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswerText = null;
        } else {
          _tmpAnswerText = _cursor.getString(_cursorIndexOfAnswer);
        }
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp != 0;
        _result = new AnswerEntity(_tmpUserIdValue,_tmpBookIdText,_tmpPageIndexValue,_tmpQuizIndexValue,_tmpAnswerText,_tmpChecked);
      } else {
        // No matching row gives null, so callers must handle a missing answer.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
