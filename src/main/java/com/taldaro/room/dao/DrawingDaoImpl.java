/*
 * Keeps the per-page drawing markers of the drawing table, one row per user id, book id and page
 * index, with the same layout as the bookmark store. Inserts go through one shared adapter, and
 * deletes through two reusable compiled statements built once in the constructor. Each write runs
 * in its own transaction that commits only when the statement completes. getDrawingPages lists the
 * marked pages of one book for one user. A null user or book id binds as NULL, which no equality
 * test matches, so the call reads or removes nothing.
 */
package com.taldaro.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.lastpage.DrawingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DrawingDaoImpl implements DrawingDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DrawingEntity> __insertionAdapterOfDrawingEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDrawingsForBook;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDrawing;

  public DrawingDaoImpl(RoomDatabase __db) {
    this.db = __db;
    // With OR IGNORE, inserting a page that the table's constraints already reject as a duplicate
    // leaves the stored row untouched and raises no error.
    this.__insertionAdapterOfDrawingEntity = new EntityInsertionAdapter<DrawingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `drawing` (`user_id`,`book_id`,`page_index`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DrawingEntity value) {
        if (value.getUserIdValue() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserIdValue());
        }
        if (value.getBookIdValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookIdValue());
        }
        stmt.bindLong(3, value.getPageIndexValue());
      }
    };
    this.__preparedStmtOfDeleteDrawingsForBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM drawing WHERE user_id = ? AND book_id = ?";
        return _query;
      }
    };
    // Removes one page's marker. deleteDrawingsForBook uses the two-argument statement above to
    // clear every page of the book at once.
    this.__preparedStmtOfDeleteDrawing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM drawing WHERE user_id = ? AND book_id = ? AND page_index = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void insertDrawings(final List<DrawingEntity> drawings) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All list elements share one transaction: a failure on the third of five rolls back the
      // first two as well.
      __insertionAdapterOfDrawingEntity.insert(drawings);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteDrawingsForBook(final String userId, final String bookId) {
    db.assertNotSuspendingTransaction();
    // The acquired statement is bound and executed, then released in finally so that later callers
    // can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDrawingsForBook.acquire();
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    if (bookId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, bookId);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteDrawingsForBook.release(_stmt);
    }
  }

  @Override
  public void insertDrawing(final DrawingEntity drawing) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Even a single insert is wrapped in a transaction, so it follows the same
      // commit-or-rollback rule as the list form.
      __insertionAdapterOfDrawingEntity.insert(drawing);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteDrawing(final String userId, final String bookId, final int pageIndex) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDrawing.acquire();
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    if (bookId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, bookId);
    }
    // The page slot is bound last to match the third placeholder; the two ids take slots 1 and 2.
    _stmt.bindLong(3, pageIndex);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteDrawing.release(_stmt);
    }
  }

  @Override
  public List<Integer> getDrawingPages(final String userId, final String bookId) {
    final String _sql = "SELECT page_index FROM drawing WHERE user_id = ? AND book_id = ?";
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
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Returns an empty list when the book has no drawings. A NULL page_index is kept as a null
      // entry, not skipped. The order follows the cursor, because the query does not sort.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
