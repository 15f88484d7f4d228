/*
 * Stores per-user exercise progress in the "gradebook" table through one shared instance, keyed by
 * uid and exercise id. Readers go through queryIntColumn, which selects a single integer column
 * for the current uid and exercise. Writers build a ContentValues holding uid and exercise_id via
 * toValues, add the columns to change, and pass it with the same selection to the inherited
 * upsertRow. getAll reads back every row with a non-null uid as ExerciseEntity objects.
 */
package com.taldaro.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import database.UserAccount;
import app.db.lastpage.ExerciseEntity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ExerciseDatabase extends SpindleDatabaseHelper {
    /**
     * The static instance holds the Context passed to the first getInstance call, which is what
     * this lint suppression covers.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ExerciseDatabase instance;

    private ExerciseDatabase(Context context) {
        super(context);
        this.context = context;
        tableName = "gradebook";
    }

    public static ExerciseDatabase getInstance(Context context) {

        if (instance == null) {
            synchronized (ExerciseDatabase.class) {
                if (instance == null) {
                    instance = new ExerciseDatabase(context);
                }
            }
        }

        return instance;
    }

    /**
     * Reads the column from the first matching row only and returns 0 when no row matches or the
     * query throws. Unlike BookDatabase, it takes the uid from UserAccount.getUid without checking
     * isSignedIn.
     */
    private int queryIntColumn(String exerciseId, String column) {
        int state = 0;
        Cursor query = null;

        try {
            query = getDatabase().query(
                    "gradebook",
                    getColumns(column),
                    SqlWhereClauses.whereUserExercise(
                            UserAccount.getUid(context),
                            exerciseId),
                    null,
                    null,
                    null,
                    null);
            if (query != null && query.moveToNext()) {
                state = query.getInt(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(query);
        }

        return state;
    }

    /**
     * Wraps the single column name as the projection, so getInt(0) reads exactly that column.
     */
    private String[] getColumns(String column) {
        return new String[]{column};
    }

    public int getState(String exerciseId) {
        return queryIntColumn(exerciseId, "exercise_state");
    }

    public boolean isRevealed(String exerciseId) {
        // Any stored value other than 1, including the 0 returned for a missing row, reads as
        // false.
        return queryIntColumn(exerciseId, "exercise_revealed") == 1;
    }

    public boolean isSubmitted(String exerciseId) {
        return queryIntColumn(exerciseId, "exercise_submitted") == 1;
    }

    public void markRevealed(String exerciseId) {
        String uid = UserAccount.getUid(context);
        // The values carry uid and exercise_id alongside the changed columns, matching the
        // selection passed to upsertRow.
        ContentValues values = toValues(uid, exerciseId);

        // Writes state 3 and the revealed flag in one call; exercise_submitted is not in values.
        values.put("exercise_state", 3);
        values.put("exercise_revealed", 1);

        upsertRow(SqlWhereClauses.whereUserExercise(uid, exerciseId), values);
    }

    public void markSubmittedWithState(String exerciseId) {
        String uid = UserAccount.getUid(context);
        ContentValues values = toValues(uid, exerciseId);

        // Like markRevealed, but writes state 1 together with the submitted flag.
        values.put("exercise_state", 1);
        values.put("exercise_submitted", 1);

        upsertRow(SqlWhereClauses.whereUserExercise(uid, exerciseId), values);
    }

    public void markSubmitted(String exerciseId) {
        String uid = UserAccount.getUid(context);
        ContentValues values = toValues(uid, exerciseId);

        // Only the submitted flag is written; exercise_state is not in values.
        values.put("exercise_submitted", 1);

        upsertRow(SqlWhereClauses.whereUserExercise(uid, exerciseId), values);
    }

    public void setState(String exerciseId, int state) {
        String uid = UserAccount.getUid(context);
        ContentValues values = toValues(uid, exerciseId);

        values.put("exercise_state", state);

        upsertRow(SqlWhereClauses.whereUserExercise(uid, exerciseId), values);
    }

    @Deprecated
    @SuppressLint("Range")
    public List<ExerciseEntity> getAll() {
        List<ExerciseEntity> list = new ArrayList<>();
        Cursor query = null;

        try {
            query = getDatabase().query("gradebook",
                    new String[]{
                            "uid",
                            "exercise_id",
                            "exercise_state",
                            "exercise_submitted",
                            "exercise_revealed"
                    },
                    "uid IS NOT NULL",
                    null,
                    null,
                    null,
                    null);
            // The two flags are stored as ints and become booleans by comparison with 1.
            while (query != null && query.moveToNext()) {
                list.add(new ExerciseEntity(
                        query.getString(query.getColumnIndex("uid")),
                        query.getString(query.getColumnIndex("exercise_id")),
                        query.getInt(query.getColumnIndex("exercise_state")),
                        query.getInt(query.getColumnIndex("exercise_submitted")) == 1,
                        query.getInt(query.getColumnIndex("exercise_revealed")) == 1
                ));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(query);
        }

        return list;
    }

    public ContentValues toValues(String uid, String exerciseId) {
        ContentValues values = new ContentValues();

        values.put("uid", uid);
        values.put("exercise_id", exerciseId);
        return values;
    }
}
