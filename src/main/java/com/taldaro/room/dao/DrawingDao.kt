/*
 * Room data access for per-page drawings in a user's book. Inserts skip rows that clash with
 * stored ones, deletes work on one page or the whole book, and the read returns only the page
 * indices that have drawings.
 */
package com.taldaro.room.dao

import android.content.Context
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.db.lastpage.DrawingEntity
import com.taldaro.room.SpindleDatabase

@Dao
interface DrawingDao {

    /**
     * A conflicting drawing is skipped, so this call never overwrites an existing row with the
     * same key.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDrawings(drawings: List<DrawingEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDrawing(drawing: DrawingEntity)

    @Query("DELETE FROM drawing WHERE user_id = :userId AND book_id = :bookId AND page_index = :pageIndex")
    fun deleteDrawing(userId: String, bookId: String, pageIndex: Int)

    @Query("DELETE FROM drawing WHERE user_id = :userId AND book_id = :bookId")
    fun deleteDrawingsForBook(userId: String, bookId: String)

    @Query("SELECT page_index FROM drawing WHERE user_id = :userId AND book_id = :bookId")
    fun getDrawingPages(userId: String, bookId: String): List<Int>

    companion object {

        fun create(context: Context) = SpindleDatabase.getDatabase(context).drawingDao()
    }

}
