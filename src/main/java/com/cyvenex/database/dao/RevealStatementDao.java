package com.cyvenex.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.db.entity.RevealStatementEntity;

import java.util.List;

import l5.l_2;

/**
 * Data access for the reveal-statement table; hyphenated names need backticks in every query.
 */
@Dao
public interface RevealStatementDao {
   @Query("SELECT * FROM `reveal-statement` WHERE `user-id` = :userId") @l_2 List<RevealStatementEntity> findByUserId(@l_2 String userId);

   @Delete void delete(@l_2 RevealStatementEntity statement);
   /**
    * REPLACE overwrites a row that collides on the key instead of failing.
    */
   @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(@l_2 RevealStatementEntity statement);
   @Delete void deleteAll(@l_2 List<RevealStatementEntity> statements);
}
