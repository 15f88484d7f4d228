/*
 * Room DAO for the reading_engagement table: upsert an engagement, list one user's engagements
 * overall or for one book, and delete a batch.
 */
package com.cyvenex.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.db.entity.ReadingEngagementEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface ReadingEngagementDao {
    /**
     * REPLACE overwrites an existing row on a key conflict instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEngagement(@NotNull ReadingEngagementEntity readingEngagementEntity);

    @Query("SELECT * FROM reading_engagement WHERE user_id = :userId")
    @NotNull
    List<ReadingEngagementEntity> getEngagementsForUser(@NotNull String userId);

    /**
     * Narrows the per-user query to one book; both filters must match.
     */
    @Query("SELECT * FROM reading_engagement WHERE user_id = :userId AND book_id = :bookId")
    @NotNull
    List<ReadingEngagementEntity> getEngagementsForBook(@NotNull String userId, @NotNull String bookId);

    /**
     * Room deletes each entity by its primary key, so the other fields need not match.
     */
    @Delete
    void deleteEngagements(@NotNull List<ReadingEngagementEntity> engagements);
}
