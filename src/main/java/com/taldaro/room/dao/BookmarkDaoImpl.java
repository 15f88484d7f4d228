/*
 * Reads and writes rows of the bookmark table, each identified by user id, book id and page index,
 * through the RoomDatabase given to the constructor. The constructor builds one insert adapter and
 * two reusable delete statements. Every write method binds its arguments, runs between
 * beginTransaction and endTransaction, and marks success only after the statement returns, so an
 * exception rolls the change back. The read methods borrow a pooled RoomSQLiteQuery, walk the
 * cursor, and release both in finally. A null id is bound as SQL NULL, and user_id = NULL is never
 * true, so such a call matches no rows.
 */
package com.taldaro.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.lastpage.BookmarkEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkDaoImpl implements BookmarkDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<BookmarkEntity> __insertionAdapterOfBookmarkEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookmark;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookmarksForBook;

  public BookmarkDaoImpl(RoomDatabase __db) {
    this.db = __db;
    // Under INSERT OR IGNORE, a row that breaks one of the table's key or unique constraints is
    // dropped without error instead of overwriting the stored row. The three placeholders are
    // user_id, book_id and page_index, which match bind indices 1 to 3 below.
    this.__insertionAdapterOfBookmarkEntity = new EntityInsertionAdapter<BookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `bookmark` (`user_id`,`book_id`,`page_index`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkEntity value) {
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
    // Deletes a single bookmark by its full triple. The compiled statement is shared, so each
    // caller must acquire it, bind all three slots and release it, and must not keep it.
    this.__preparedStmtOfDeleteBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookmark WHERE user_id = ? AND book_id = ? AND page_index = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBookmarksForBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookmark WHERE user_id = ? AND book_id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void insertBookmarks(final List<BookmarkEntity> bookmarks) {
    // Refuses to run inside a suspending transaction on this database and throws instead of
    // blocking.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so either every accepted row is kept or, on
      // an exception, none are. An empty list commits nothing.
      __insertionAdapterOfBookmarkEntity.insert(bookmarks);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteBookmarksForBook(final String userId, final String bookId) {
    db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts. The release in finally returns the
    // statement for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmarksForBook.acquire();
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
      __preparedStmtOfDeleteBookmarksForBook.release(_stmt);
    }
  }

  @Override
  public void replaceBookmarks(final String userId, final String bookId,
      final List<BookmarkEntity> bookmarks) {
    // Everything the interface's default replaceBookmarks does through this DAO joins this one
    // transaction, because nested beginTransaction calls fold into the outer one. A failure part
    // way through rolls back all of its changes.
    db.beginTransaction();
    try {
      BookmarkDao.DefaultImpls.replaceBookmarks(BookmarkDaoImpl.this, userId, bookId, bookmarks);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteBookmark(final String userId, final String bookId, final int pageIndex) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmark.acquire();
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
    // pageIndex is bound as a long, so it is compared with page_index as a number.
    _stmt.bindLong(3, pageIndex);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteBookmark.release(_stmt);
    }
  }

  @Override
  public List<Integer> getBookmarkPages(final String userId, final String bookId) {
    final String _sql = "SELECT page_index FROM bookmark WHERE user_id = ? AND book_id = ?";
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
      // The list is sized to the row count, and no match gives an empty list rather than null. A
      // NULL page_index becomes a null element: rows 3, NULL, 7 give [3, null, 7]. The query has
      // no ORDER BY, so the order is whatever SQLite returns.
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

  @Override
  public void insertBookmark(final BookmarkEntity bookmark) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkEntity.insert(bookmark);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public boolean hasBookmark(final String userId, final String bookId, final int pageIndex) {
    final String _sql = "SELECT EXISTS(SELECT * FROM bookmark WHERE user_id = ? AND book_id = ? AND page_index = ?)";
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
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final boolean _result;
      // EXISTS yields exactly one row holding 1 or 0. A stored bookmark on page 5 reads 1, which
      // gives true. The false branch only covers a cursor that has no row.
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
}
