/*
 * Room entity recording a version number for each game, keyed by book, game type and game id, so
 * one book can hold several games.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "game_assets",
        primaryKeys = arrayOf("book_id", "game_type", "game_id"))
data class GameAssetEntity(
    @ColumnInfo(name = "book_id") val bookId: String,
    @ColumnInfo(name = "game_type") val gameType: String,
    @ColumnInfo(name = "game_id") val gameId: String,
    @ColumnInfo(name = "game_version") val version: Int
)
