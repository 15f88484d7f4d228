/*
 * Records the last page a user reached in each book, one lastpage row per user id and book id.
 * Writes use INSERT OR REPLACE, so saving a new page for the same pair overwrites the old one as
 * far as the table's constraints define a conflict. deleteLastPage forgets the position, and
 * getLastPageIndex reads it back with 0 when nothing is stored. Every write runs in its own
 * transaction on the database passed to the constructor.
 */
package com.taldaro.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.lastpage.LastPageEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LastPageDaoImpl implements LastPageDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<LastPageEntity> __insertionAdapterOfLastPageEntity_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLastPage;

  public LastPageDaoImpl(RoomDatabase __db) {
    this.db = __db;
    // Unlike the bookmark and drawing adapters, this one replaces instead of ignoring on conflict.
    // Saving page 12 after page 4 keeps 12.
    this.__insertionAdapterOfLastPageEntity_1 = new EntityInsertionAdapter<LastPageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `lastpage` (`user_id`,`book_id`,`page_index`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastPageEntity value) {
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
        stmt.bindLong(3, value.getPageIndex());
      }
    };
    this.__preparedStmtOfDeleteLastPage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lastpage WHERE user_id = ? AND book_id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void insertLastPages(final List<LastPageEntity> lastPages) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The list is stored in one transaction; an exception undoes every row of that call.
      __insertionAdapterOfLastPageEntity_1.insert(lastPages);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteLastPage(final String userId, final String bookId) {
    db.assertNotSuspendingTransaction();
    // The shared delete statement is bound here and released in finally after the transaction
    // ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLastPage.acquire();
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
      __preparedStmtOfDeleteLastPage.release(_stmt);
    }
  }

  @Override
  public void insertLastPage(final LastPageEntity lastPage) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfLastPageEntity_1.insert(lastPage);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int getLastPageIndex(final String userId, final String bookId) {
    // LIMIT 1 makes the cursor hold at most one row, even if more rows match.
    final String _sql = "SELECT page_index FROM lastpage WHERE user_id = ? AND book_id = ? LIMIT 1";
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
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // No stored position gives 0, so "never opened" and "last on page 0" read the same.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
