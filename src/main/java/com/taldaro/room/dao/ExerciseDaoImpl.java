/*
 * Stores one state record per user and exercise in the exercise table. Each record holds an
 * integer state plus two flags, submitted and revealed, which are kept as 1 or 0. Inserts replace
 * any conflicting row, so writing an exercise again overwrites it. Reads either build a full
 * ExerciseEntity or pull one column, and a missing row maps to null, 0 or false. resetExercise,
 * setExerciseState and deleteExercise pass this DAO to the interface's default implementations,
 * which can call back into its other methods. Only the insert methods open a transaction
 * themselves.
 */
package com.taldaro.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.lastpage.ExerciseEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExerciseDaoImpl implements ExerciseDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ExerciseEntity> __insertionAdapterOfExerciseEntity;

  public ExerciseDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfExerciseEntity = new EntityInsertionAdapter<ExerciseEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a key or unique constraint and writes the
        // new one, so the latest insert wins for the same user and exercise.
        return "INSERT OR REPLACE INTO `exercise` (`user_id`,`exercise_id`,`exercise_state`,`submitted`,`revealed`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseEntity value) {
        if (value.getUserIdValue() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserIdValue());
        }
        if (value.getExerciseIdValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExerciseIdValue());
        }
        stmt.bindLong(3, value.getExerciseStateValue());
        final int _tmp;
        // The booleans are stored as integers: submitted true and revealed false bind as 1 and 0
        // in slots 4 and 5. The reads below treat any nonzero value as true.
        _tmp = value.isSubmittedValue() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRevealedValue() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void insertExercises(final List<ExerciseEntity> exercises) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Every list element is inserted under one transaction, so a failure partway keeps none of
      // them.
      __insertionAdapterOfExerciseEntity.insert(exercises);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public ExerciseEntity getExercise(final String userId, final String exerciseId) {
    final String _sql = "SELECT * FROM exercise WHERE user_id = ? AND exercise_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (exerciseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exerciseId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name because the query uses SELECT *. A missing column throws
      // here instead of reading the wrong index.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
      final int _cursorIndexOfExerciseState = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_state");
      final int _cursorIndexOfIsSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "submitted");
      final int _cursorIndexOfIsRevealed = CursorUtil.getColumnIndexOrThrow(_cursor, "revealed");
      final ExerciseEntity _result;
      // Only the first row is read. No match returns null, so callers must handle an absent
      // exercise.
      if (_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpExerciseId;
        if (_cursor.isNull(_cursorIndexOfExerciseId)) {
          _tmpExerciseId = null;
        } else {
          _tmpExerciseId = _cursor.getString(_cursorIndexOfExerciseId);
        }
        final int _tmpExerciseState;
        _tmpExerciseState = _cursor.getInt(_cursorIndexOfExerciseState);
        final boolean _tmpIsSubmitted;
        final int _tmp;
        // For example, a stored submitted value of 2 still reads as true, because the test is !=
        // 0.
        _tmp = _cursor.getInt(_cursorIndexOfIsSubmitted);
        _tmpIsSubmitted = _tmp != 0;
        final boolean _tmpIsRevealed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRevealed);
        _tmpIsRevealed = _tmp_1 != 0;
        _result = new ExerciseEntity(_tmpUserId,_tmpExerciseId,_tmpExerciseState,_tmpIsSubmitted,_tmpIsRevealed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void resetExercise(final String userId, final String exerciseId) {
    // Passes this DAO to the interface default so that it can call the other methods here. No
    // transaction is opened at this level.
    ExerciseDao.DefaultImpls.resetExercise(ExerciseDaoImpl.this, userId, exerciseId);
  }

  @Override
  public int getExerciseState(final String userId, final String exerciseId) {
    final String _sql = "SELECT exercise_state FROM exercise WHERE user_id = ? AND exercise_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (exerciseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exerciseId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // A missing row reads as 0, which is indistinguishable from a stored state of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isRevealed(final String userId, final String exerciseId) {
    final String _sql = "SELECT revealed FROM exercise WHERE user_id = ? AND exercise_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (exerciseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exerciseId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // The revealed column holds 1 or 0. An absent exercise falls to the else branch and
        // reports false, the same as a stored 0.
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
  public void setExerciseState(final String userId, final String exerciseId, final int state) {
    // Like resetExercise, this runs through the interface default with this DAO as the receiver.
    ExerciseDao.DefaultImpls.setExerciseState(ExerciseDaoImpl.this, userId, exerciseId, state);
  }

  @Override
  public void deleteExercise(final String userId, final String exerciseId) {
    ExerciseDao.DefaultImpls.deleteExercise(ExerciseDaoImpl.this, userId, exerciseId);
  }

  @Override
  public void insertExercise(final ExerciseEntity exercise) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A single record goes through the same replacing adapter in its own transaction.
      __insertionAdapterOfExerciseEntity.insert(exercise);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
