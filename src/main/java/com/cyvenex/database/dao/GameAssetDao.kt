/*
 * Room DAO over the game_assets table. Writes overwrite rows whose primary key clashes, and reads
 * filter by game type. The stored version can be changed in place, and rows can be removed per
 * book id.
 */
package com.cyvenex.database.dao

import android.content.Context
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.db.entity.GameAssetEntity
import com.cyvenex.database.OLBDatabase

@Dao
interface GameAssetDao {

    companion object {
        /**
         * Lets code outside dependency injection get the DAO from
         * OLBDatabase.getDatabase(context).
         */
        fun create(context: Context): GameAssetDao = OLBDatabase.getDatabase(context).getEntryDao()
    }

    /**
     * REPLACE deletes any existing row with the same primary key, then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entries: List<GameAssetEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entry: GameAssetEntity)

    @Query("SELECT * FROM game_assets WHERE game_type = :gameType")
    fun get(gameType: String): List<GameAssetEntity>

    /**
     * If no row matches the type and id pair, nothing changes; it never inserts a row.
     */
    @Query("UPDATE game_assets SET game_version = :version WHERE game_type = :gameType AND game_id = :gameId")
    fun updateGameVersion(gameType: String, gameId: String, version: Int)

    @Query("DELETE FROM game_assets WHERE book_id = :bookId")
    fun deleteByBookId(bookId: String)

}
