/*
 * Stores reading engagement records in the reading_engagement SQLite table through Room and reads
 * them back as ReadingEngagementEntity objects. The constructor builds two reusable statement
 * adapters on the given database: one inserts or replaces a full row, and the other deletes a row
 * matched on user, book and timestamp. The two query methods bind their filters, walk a cursor and
 * map each row into a new entity. The write methods wrap the adapters in a transaction. Every
 * method runs synchronously and blocks the calling thread until SQLite returns.
 */
package com.cyvenex.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.ReadingEngagementEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReadingEngagementDaoImpl implements ReadingEngagementDao {
  /**
   * The single database handle that every query, transaction and adapter in this class works
   * against.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused on each call. Its SQL uses INSERT OR REPLACE, so a row that clashes
   * on a unique key replaces the stored row instead of failing the insert.
   */
  private final EntityInsertionAdapter<ReadingEngagementEntity> __insertionAdapterOfReadingEngagementEntity;

  private final EntityDeletionOrUpdateAdapter<ReadingEngagementEntity> __deletionAdapterOfReadingEngagementEntity;

  public ReadingEngagementDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadingEngagementEntity = new EntityInsertionAdapter<ReadingEngagementEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 7 follow this column list, and bind must fill them in the same order;
        // the organization_id column is fed from getOrganizationIds.
        return "INSERT OR REPLACE INTO `reading_engagement` (`user_id`,`book_id`,`page_index`,`timestamp`,`verb`,`product_id`,`organization_id`) VALUES (?,?,?,?,?,?,?)";
      }

      // Nullable text fields bind SQL NULL in place of a string, while page index and timestamp
      // are primitives and always bind as integers.
      @Override
      public void bind(final SupportSQLiteStatement statement, final ReadingEngagementEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getBookId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBookId());
        }
        statement.bindLong(3, entity.getPageIndex());
        statement.bindLong(4, entity.getTimestamp());
        if (entity.getVerb() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVerb());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getProductId());
        }
        if (entity.getOrganizationIds() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOrganizationIds());
        }
      }
    };
    // Delete adapter that matches a row by its key: user, book and timestamp.
    this.__deletionAdapterOfReadingEngagementEntity = new EntityDeletionOrUpdateAdapter<ReadingEngagementEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `reading_engagement` WHERE `user_id` = ? AND `book_id` = ? AND `timestamp` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ReadingEngagementEntity entity) {
        // User and book ids are bound with no null branch, unlike in the insert adapter, so
        // entities passed for deletion are expected to carry both.
        statement.bindString(1, entity.getUserId());
        statement.bindString(2, entity.getBookId());
        statement.bindLong(3, entity.getTimestamp());
      }
    };
  }

  @Override
  public List<ReadingEngagementEntity> getEngagementsForUser(final String userId) {
    final String _sql = "SELECT * FROM reading_engagement WHERE user_id = ?";
    // Takes a pooled statement sized for one argument; release in the finally block hands it back
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and user_id = NULL is never true in SQL, so such a call returns an
    // empty list rather than rows that have no user.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor without copying it first, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so a missing column throws
      // here instead of being misread on each row.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "page_index");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfVerb = CursorUtil.getColumnIndexOrThrow(_cursor, "verb");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfOrganizationIds = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      // getCount presizes the list; with no matching rows the method returns an empty list, never
      // null.
      final List<ReadingEngagementEntity> _result = new ArrayList<ReadingEngagementEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item = null;
        } else {
          _item = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _item_1;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(_cursorIndexOfBookId);
        }
        final int _tmpPageIndex;
        _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpVerb;
        if (_cursor.isNull(_cursorIndexOfVerb)) {
          _tmpVerb = null;
        } else {
          _tmpVerb = _cursor.getString(_cursorIndexOfVerb);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpOrganizationIds;
        if (_cursor.isNull(_cursorIndexOfOrganizationIds)) {
          _tmpOrganizationIds = null;
        } else {
          _tmpOrganizationIds = _cursor.getString(_cursorIndexOfOrganizationIds);
        }
        // Arguments are passed by position in the order user, book, page, timestamp, verb,
        // product, organization ids.
        final ReadingEngagementEntity _entity = new ReadingEngagementEntity(_item,_item_1,_tmpPageIndex,_tmpTimestamp,_tmpVerb,_tmpProductId,_tmpOrganizationIds);
        _result.add(_entity);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReadingEngagementEntity> getEngagementsForBook(final String userId,
      final String bookId) {
    // Same row mapping as getEngagementsForUser, but both filters must match: user "u1" with book
    // "b2" returns only that user's rows for that book, and a null for either filter yields no
    // rows.
    final String _sql = "SELECT * FROM reading_engagement WHERE user_id = ? AND book_id = ?";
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfVerb = CursorUtil.getColumnIndexOrThrow(_cursor, "verb");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfOrganizationIds = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final List<ReadingEngagementEntity> _result = new ArrayList<ReadingEngagementEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item = null;
        } else {
          _item = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _item_1;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(_cursorIndexOfBookId);
        }
        final int _tmpPageIndex;
        _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpVerb;
        if (_cursor.isNull(_cursorIndexOfVerb)) {
          _tmpVerb = null;
        } else {
          _tmpVerb = _cursor.getString(_cursorIndexOfVerb);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpOrganizationIds;
        if (_cursor.isNull(_cursorIndexOfOrganizationIds)) {
          _tmpOrganizationIds = null;
        } else {
          _tmpOrganizationIds = _cursor.getString(_cursorIndexOfOrganizationIds);
        }
        final ReadingEngagementEntity _entity = new ReadingEngagementEntity(_item,_item_1,_tmpPageIndex,_tmpTimestamp,_tmpVerb,_tmpProductId,_tmpOrganizationIds);
        _result.add(_entity);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertEngagement(final ReadingEngagementEntity entity) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. setTransactionSuccessful marks it for commit, and
    // endTransaction in finally then commits, or rolls back if the insert threw before the mark.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadingEngagementEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEngagements(final List<ReadingEngagementEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity inside this single transaction, so a
      // failure partway through leaves the whole list undeleted; an entity with no matching row
      // just affects zero rows.
      __deletionAdapterOfReadingEngagementEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The list is empty because every column maps to a plain string or integer, so this DAO needs no
   * type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
