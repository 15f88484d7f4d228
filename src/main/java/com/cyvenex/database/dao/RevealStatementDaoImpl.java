/*
 * Implements RevealStatementDao over the reveal-statement table. The constructor builds the insert
 * and delete adapters once, findByUserId maps cursor rows into entities, and each write runs
 * inside a transaction. A row holds a user, a timestamp, a product, an exercise, a revealed flag
 * stored as an integer, and two strings of organization and assignment ids. Deletion matches on
 * user, exercise and timestamp, so those three fields decide which stored row a delete removes.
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

import app.db.entity.RevealStatementEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RevealStatementDaoImpl implements RevealStatementDao {
  private final RoomDatabase __db;

  /**
   * Compiled once. INSERT OR REPLACE overwrites an existing row that clashes on a unique key
   * instead of throwing.
   */
  private final EntityInsertionAdapter<RevealStatementEntity> __insertionAdapterOfRevealStatementEntity;

  private final EntityDeletionOrUpdateAdapter<RevealStatementEntity> __deletionAdapterOfRevealStatementEntity;

  public RevealStatementDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRevealStatementEntity = new EntityInsertionAdapter<RevealStatementEntity>(__db) {
      @Override
      public String createQuery() {
        // Column names contain hyphens and so are quoted with backticks; placeholder numbers
        // follow this column list, which bind below must match.
        return "INSERT OR REPLACE INTO `reveal-statement` (`user-id`,`timestamp`,`product-id`,`exercise-id`,`exercise-revealed`,`organization-ids`,`assignment-ids`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RevealStatementEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        statement.bindLong(2, entity.getTimestamp());
        if (entity.getProductId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductId());
        }
        if (entity.getExerciseId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getExerciseId());
        }
        // The revealed value is an int on the entity, stored through bindLong and read back with
        // getInt in findByUserId.
        statement.bindLong(5, entity.getRevealed());
        if (entity.getOrganizationIds() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOrganizationIds());
        }
        if (entity.getAssignmentIds() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAssignmentIds());
        }
      }
    };
    this.__deletionAdapterOfRevealStatementEntity = new EntityDeletionOrUpdateAdapter<RevealStatementEntity>(__db) {
      @Override
      public String createQuery() {
        // A stored row is removed only when its user, exercise and timestamp all equal the
        // entity's values.
        return "DELETE FROM `reveal-statement` WHERE `user-id` = ? AND `exercise-id` = ? AND `timestamp` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RevealStatementEntity entity) {
        // Unlike in the other DAO's delete adapter, these keys are null-checked. A null binds
        // NULL, and NULL = NULL is not true in SQL, so an entity with a null user or exercise id
        // deletes nothing.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getExerciseId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getExerciseId());
        }
        statement.bindLong(3, entity.getTimestamp());
      }
    };
  }

  @Override
  public void deleteAll(final List<RevealStatementEntity> statements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single transaction wraps handleMultiple: the delete statement runs for each entity, and
      // all the deletions commit together or roll back together if one throws.
      __deletionAdapterOfRevealStatementEntity.handleMultiple(statements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RevealStatementEntity> findByUserId(final String userId) {
    final String _sql = "SELECT * FROM `reveal-statement` WHERE `user-id` = ?";
    // A pooled statement for one argument, released in finally after the cursor closes, even when
    // mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, which matches no row, so the result is an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by column name once, and the loop then reads by position;
      // getColumnIndexOrThrow fails fast if the table lacks a column.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user-id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product-id");
      final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise-id");
      final int _cursorIndexOfRevealed = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise-revealed");
      final int _cursorIndexOfOrganizationIds = CursorUtil.getColumnIndexOrThrow(_cursor, "organization-ids");
      final int _cursorIndexOfAssignmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment-ids");
      final List<RevealStatementEntity> _result = new ArrayList<RevealStatementEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item = null;
        } else {
          _item = _cursor.getString(_cursorIndexOfUserId);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpExerciseId;
        if (_cursor.isNull(_cursorIndexOfExerciseId)) {
          _tmpExerciseId = null;
        } else {
          _tmpExerciseId = _cursor.getString(_cursorIndexOfExerciseId);
        }
        final int _tmpRevealed;
        _tmpRevealed = _cursor.getInt(_cursorIndexOfRevealed);
        final String _tmpOrganizationIds;
        if (_cursor.isNull(_cursorIndexOfOrganizationIds)) {
          _tmpOrganizationIds = null;
        } else {
          _tmpOrganizationIds = _cursor.getString(_cursorIndexOfOrganizationIds);
        }
        final String _tmpAssignmentIds;
        if (_cursor.isNull(_cursorIndexOfAssignmentIds)) {
          _tmpAssignmentIds = null;
        } else {
          _tmpAssignmentIds = _cursor.getString(_cursorIndexOfAssignmentIds);
        }
        // Arguments are passed by position in the order user, timestamp, product, exercise,
        // revealed, organizations, assignments.
        final RevealStatementEntity _entity = new RevealStatementEntity(_item,_tmpTimestamp,_tmpProductId,_tmpExerciseId,_tmpRevealed,_tmpOrganizationIds,_tmpAssignmentIds);
        _result.add(_entity);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final RevealStatementEntity statement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes just this one entity inside the transaction; zero matching rows is not an
      // error.
      __deletionAdapterOfRevealStatementEntity.handle(statement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RevealStatementEntity statement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is committed only after setTransactionSuccessful; if insert throws first,
      // endTransaction rolls it back.
      __insertionAdapterOfRevealStatementEntity.insert(statement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converters are needed, since every field is a string, long or int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
