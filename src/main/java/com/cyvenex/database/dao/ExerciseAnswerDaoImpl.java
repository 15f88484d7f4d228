/*
 * Implements ExerciseAnswerDao with blocking SQLite calls on the exercise-answer table. The
 * constructor prepares two reusable adapters: one writes all nine columns with INSERT OR REPLACE,
 * and the other deletes keyed on user-id, exercise-id and timestamp. Each write runs its adapter
 * inside its own transaction and commits only after the adapter returns. The read binds the user
 * id into a pooled query and maps cursor rows into new entities. Every method first checks that it
 * is not inside a coroutine-based transaction.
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

import app.db.entity.ExerciseAnswerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExerciseAnswerDaoImpl implements ExerciseAnswerDao {
  // Every adapter, query and transaction in this class goes through this one database.
  private final RoomDatabase __db;

  // Holds one compiled INSERT OR REPLACE statement, rebinding each entity before executing it.
  private final EntityInsertionAdapter<ExerciseAnswerEntity> __insertionAdapterOfExerciseAnswerEntity;

  // Deletes by the three key columns only; the other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<ExerciseAnswerEntity> __deletionAdapterOfExerciseAnswerEntity;

  public ExerciseAnswerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExerciseAnswerEntity = new EntityInsertionAdapter<ExerciseAnswerEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes below, from 1 for user-id through 9 for
        // answers.
        return "INSERT OR REPLACE INTO `exercise-answer` (`user-id`,`timestamp`,`product-id`,`exercise-id`,`exercise-revealed`,`exercise-score`,`organization-ids`,`assignment-ids`,`answers`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseAnswerEntity value) {
        // Null strings go through bindNull, since bindString cannot take null.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // timestamp is a primitive, so it is always bound and never NULL.
        stmt.bindLong(2, value.getTimestamp());
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getExerciseId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExerciseId());
        }
        // revealed and score are ints widened to long for binding and read back with getInt, so a
        // stored 1 returns as 1.
        stmt.bindLong(5, value.getRevealed());
        stmt.bindLong(6, value.getScore());
        if (value.getOrganizationIds() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrganizationIds());
        }
        if (value.getAssignmentIds() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssignmentIds());
        }
        if (value.getAnswers() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAnswers());
        }
      }
    };
    this.__deletionAdapterOfExerciseAnswerEntity = new EntityDeletionOrUpdateAdapter<ExerciseAnswerEntity>(__db) {
      @Override
      public String createQuery() {
        // A NULL bound for user-id or exercise-id makes the comparison false in SQL, so an entity
        // with a null key deletes nothing.
        return "DELETE FROM `exercise-answer` WHERE `user-id` = ? AND `exercise-id` = ? AND `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseAnswerEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getExerciseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExerciseId());
        }
        // The timestamp must match exactly; an entity whose timestamp differs from the stored row
        // by even 1 deletes nothing.
        stmt.bindLong(3, value.getTimestamp());
      }
    };
  }

  // No type converters are needed because every column maps to String, long or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAnswers(final List<ExerciseAnswerEntity> answers) {
    // Fails fast if called from a coroutine-based transaction, which this blocking path cannot
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per entity inside this single transaction. If an exception occurs, no
      // rows are removed; otherwise all matching rows are. An empty list commits without deleting
      // anything.
      __deletionAdapterOfExerciseAnswerEntity.handleMultiple(answers);
      // Without this mark, endTransaction rolls back every delete in the batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ExerciseAnswerEntity> getAnswersForUser(final String userId) {
    final String _sql = "SELECT * FROM `exercise-answer` WHERE `user-id` = ?";
    // Takes a pooled query with one argument slot; the finally block releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and user-id = NULL is never true, so the result is an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly without being copied, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user-id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product-id");
      final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise-id");
      final int _cursorIndexOfRevealed = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise-revealed");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise-score");
      final int _cursorIndexOfOrganizationIds = CursorUtil.getColumnIndexOrThrow(_cursor, "organization-ids");
      final int _cursorIndexOfAssignmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment-ids");
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
      // Sized to the cursor's row count; with no rows the method returns an empty list, never
      // null.
      final List<ExerciseAnswerEntity> _result = new ArrayList<ExerciseAnswerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExerciseAnswerEntity _item;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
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
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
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
        final String _tmpAnswers;
        if (_cursor.isNull(_cursorIndexOfAnswers)) {
          _tmpAnswers = null;
        } else {
          _tmpAnswers = _cursor.getString(_cursorIndexOfAnswers);
        }
        // Builds a fresh entity per row, with arguments in the table's column order.
        _item = new ExerciseAnswerEntity(_tmpUserId,_tmpTimestamp,_tmpProductId,_tmpExerciseId,_tmpRevealed,_tmpScore,_tmpOrganizationIds,_tmpAssignmentIds,_tmpAnswers);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAnswer(final ExerciseAnswerEntity answer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With REPLACE, an answer whose user-id, exercise-id and timestamp match a stored row
      // overwrites it; re-saving a score of 5 as 7 leaves one row holding 7.
      __insertionAdapterOfExerciseAnswerEntity.insert(answer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAnswer(final ExerciseAnswerEntity answer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes at most the rows matching this one entity's key; the affected-row count is
      // discarded.
      __deletionAdapterOfExerciseAnswerEntity.handle(answer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
