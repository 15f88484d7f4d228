/*
 * Room DAO for per-exercise submit counts keyed by user, product and exercise. It can upsert a
 * count, read one count or all counts for a product, and delete one count or all counts for a
 * product.
 */
package com.cyvenex.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.db.entity.ExerciseSubmitCountEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ExerciseSubmitCountDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSubmitCount(@NotNull ExerciseSubmitCountEntity exerciseSubmitCountEntity);

    /**
     * Returns null when no row matches; LIMIT 1 caps the read at a single row.
     */
    @Query("SELECT * FROM `exercise-submit-count` WHERE `user-id` = :userId AND `product-id` = :productId AND `exercise-id` = :exerciseId LIMIT 1")
    @Nullable
    ExerciseSubmitCountEntity getSubmitCount(@NotNull String userId, @NotNull String productId, @NotNull String exerciseId);

    @Query("SELECT * FROM `exercise-submit-count` WHERE `user-id` = :userId AND `product-id` = :productId")
    @NotNull
    List<ExerciseSubmitCountEntity> getSubmitCounts(@NotNull String userId, @NotNull String productId);

    @Delete
    void deleteSubmitCount(@NotNull ExerciseSubmitCountEntity exerciseSubmitCountEntity);

    /**
     * Uses the same user and product filter as getSubmitCounts, so it removes exactly the rows
     * that query would return.
     */
    @Query("DELETE FROM `exercise-submit-count` WHERE `user-id` = :userId AND `product-id` = :productId")
    void deleteSubmitCounts(@NotNull String userId, @NotNull String productId);
}
