/*
 * Declares the Room operations on the reveal-statement table: lookup by user id, insert that
 * replaces on conflict, and deletion of one or many entities.
 */
package com.cyvenex.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.db.entity.RevealStatementEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface RevealStatementDao {
   /**
    * Hyphenated names need backticks, or SQLite would read user-id as a subtraction.
    */
   @Query("SELECT * FROM `reveal-statement` WHERE `user-id` = :userId") @NotNull List<RevealStatementEntity> findByUserId(@NotNull String userId);

   @Delete void delete(@NotNull RevealStatementEntity statement);
   @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(@NotNull RevealStatementEntity statement);
   @Delete void deleteAll(@NotNull List<RevealStatementEntity> statements);
}
