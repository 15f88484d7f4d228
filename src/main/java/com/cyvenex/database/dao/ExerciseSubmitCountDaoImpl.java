/*
 * Implements ExerciseSubmitCountDao over the exercise-submit-count table with blocking calls. The
 * constructor builds three pieces once for reuse: an upsert adapter, a delete adapter keyed on
 * user, product and exercise, and a shared DELETE statement for a whole user-and-product set. Each
 * write wraps its statement in a transaction that is marked successful only after the statement
 * runs. The two reads bind their filters into pooled queries and turn cursor rows into fresh
 * entities, returning null or an empty list when nothing matches.
 */
package com.cyvenex.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.ExerciseSubmitCountEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExerciseSubmitCountDaoImpl implements ExerciseSubmitCountDao {
  private final RoomDatabase __db;

  // Upsert adapter. A row with the same user, product and exercise key is overwritten, so the
  // stored count is the last value inserted, not a sum.
  private final EntityInsertionAdapter<ExerciseSubmitCountEntity> __insertionAdapterOfExerciseSubmitCountEntity;

  // Key-only delete; the entity's submit count is not bound and does not need to match.
  private final EntityDeletionOrUpdateAdapter<ExerciseSubmitCountEntity> __deletionAdapterOfExerciseSubmitCountEntity;

  // Compiled once and handed out by acquire(); each use must release it so later calls can reuse
  // it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSubmitCounts;

  public ExerciseSubmitCountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExerciseSubmitCountEntity = new EntityInsertionAdapter<ExerciseSubmitCountEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `exercise-submit-count` (`user-id`,`product-id`,`exercise-id`,`submit-count`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseSubmitCountEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getExerciseId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExerciseId());
        }
        // submit-count is a primitive int widened to long, so it is always bound; for example, 0
        // is stored as 0, not NULL.
        stmt.bindLong(4, value.getSubmitCount());
      }
    };
    this.__deletionAdapterOfExerciseSubmitCountEntity = new EntityDeletionOrUpdateAdapter<ExerciseSubmitCountEntity>(__db) {
      @Override
      public String createQuery() {
        // Any null key part binds NULL, which an equality test never matches, so such an entity
        // removes no row.
        return "DELETE FROM `exercise-submit-count` WHERE `user-id` = ? AND `product-id` = ? AND `exercise-id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseSubmitCountEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getExerciseId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExerciseId());
        }
      }
    };
    this.__preparedStmtOfDeleteSubmitCounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no exercise-id filter, so every exercise's count for the user and product is
        // removed at once.
        final String _query = "DELETE FROM `exercise-submit-count` WHERE `user-id` = ? AND `product-id` = ?";
        return _query;
      }
    };
  }

  // Returns no converters because all four columns are plain strings or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteSubmitCount(final ExerciseSubmitCountEntity exerciseSubmitCountEntity) {
    // Checks that the call is not inside a coroutine-based transaction before opening a blocking
    // one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes only the row whose three key columns equal the entity's; the changed-row count is
      // dropped.
      __deletionAdapterOfExerciseSubmitCountEntity.handle(exerciseSubmitCountEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSubmitCount(final ExerciseSubmitCountEntity exerciseSubmitCountEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // INSERT OR REPLACE: saving counts 3 then 4 for the same user, product and exercise leaves
      // one row holding 4.
      __insertionAdapterOfExerciseSubmitCountEntity.insert(exerciseSubmitCountEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ExerciseSubmitCountEntity getSubmitCount(final String userId, final String productId,
      final String exerciseId) {
    final String _sql = "SELECT * FROM `exercise-submit-count` WHERE `user-id` = ? AND `product-id` = ? AND `exercise-id` = ? LIMIT 1";
    // Pooled query with three argument slots, filled in order: 1 for user, 2 for product, 3 for
    // exercise.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument binds NULL, which never equals a stored value, so the lookup returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    _argIndex = 3;
    if (exerciseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exerciseId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place rather than copied, and the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name, so the mapping does not depend on the table's column
      // order.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user-id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product-id");
      final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise-id");
      final int _cursorIndexOfSubmitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "submit-count");
      final ExerciseSubmitCountEntity _result;
      // Only the first row is read; LIMIT 1 already ensures there is at most one.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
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
        final int _tmpSubmitCount;
        _tmpSubmitCount = _cursor.getInt(_cursorIndexOfSubmitCount);
        _result = new ExerciseSubmitCountEntity(_tmpUserId,_tmpProductId,_tmpExerciseId,_tmpSubmitCount);
      } else {
        // No matching row yields null, as the interface's @Nullable contract allows.
        _result = null;
      }
      return _result;
    } finally {
      // Both cleanup steps run even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExerciseSubmitCountEntity> getSubmitCounts(final String userId,
      final String productId) {
    // Unlike getSubmitCount there is no exercise-id filter and no limit, so one row comes back per
    // stored exercise.
    final String _sql = "SELECT * FROM `exercise-submit-count` WHERE `user-id` = ? AND `product-id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user-id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product-id");
      final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise-id");
      final int _cursorIndexOfSubmitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "submit-count");
      // Presized to the row count; an empty result is an empty list, not null.
      final List<ExerciseSubmitCountEntity> _result = new ArrayList<ExerciseSubmitCountEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExerciseSubmitCountEntity _item;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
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
        final int _tmpSubmitCount;
        _tmpSubmitCount = _cursor.getInt(_cursorIndexOfSubmitCount);
        _item = new ExerciseSubmitCountEntity(_tmpUserId,_tmpProductId,_tmpExerciseId,_tmpSubmitCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteSubmitCounts(final String userId, final String productId) {
    // This check runs before the shared statement is taken, so a failing assertion leaves the
    // statement unacquired.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE; binding happens outside the transaction and execution
    // inside it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubmitCounts.acquire();
    int _argIndex = 1;
    // A null user or product binds NULL, and the DELETE then matches no rows.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
    }
    __db.beginTransaction();
    try {
      // Runs the bulk delete; the number of removed rows is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, whether it committed or rolled back, so the statement
      // is never left checked out.
      __preparedStmtOfDeleteSubmitCounts.release(_stmt);
    }
  }
}
