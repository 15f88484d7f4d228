/*
 * Room DAO contract for stored exercise answers: read all of one user's answers, upsert one, and
 * delete one or many.
 */
package com.cyvenex.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.db.entity.ExerciseAnswerEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface ExerciseAnswerDao {
    @Query("SELECT * FROM `exercise-answer` WHERE `user-id` = :userId")
    @NotNull
    List<ExerciseAnswerEntity> getAnswersForUser(@NotNull String userId);

    /**
     * REPLACE removes an existing row with the same primary key (user-id, exercise-id and
     * timestamp, the columns the delete matches on) before inserting.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAnswer(@NotNull ExerciseAnswerEntity answer);

    @Delete
    void deleteAnswers(@NotNull List<ExerciseAnswerEntity> answers);

    @Delete
    void deleteAnswer(@NotNull ExerciseAnswerEntity answer);
}
