/*
 * Room data access for the page each user last had open in a book. REPLACE inserts overwrite the
 * stored row, and both the read and the delete match on user and book id.
 */
package com.taldaro.room.dao

import android.content.Context
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.db.lastpage.LastPageEntity
import com.taldaro.room.SpindleDatabase

@Dao
interface LastPageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLastPages(lastPages: List<LastPageEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLastPage(lastPage: LastPageEntity)

    /**
     * LIMIT 1 with no ORDER BY returns the page index of one matching row; if several rows match,
     * which one is not defined.
     */
    @Query("SELECT page_index FROM lastpage WHERE user_id = :userId AND book_id = :bookId LIMIT 1")
    fun getLastPageIndex(userId: String, bookId: String): Int

    @Query("DELETE FROM lastpage WHERE user_id = :userId AND book_id = :bookId")
    fun deleteLastPage(userId: String, bookId: String)


    companion object {

        fun create(context: Context) = SpindleDatabase.getDatabase(context).lastPageDao()
    }

}
