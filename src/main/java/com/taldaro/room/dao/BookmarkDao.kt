/*
 * Room data access for per-page bookmarks in a user's book. Inserts skip conflicting rows, so a
 * bookmark that is already stored stays as it was. replaceBookmarks swaps the whole set for one
 * book inside a single transaction, and the reads return page indices or a yes/no answer for one
 * page.
 */
package com.taldaro.room.dao

import android.content.Context
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.db.lastpage.BookmarkEntity
import com.taldaro.room.SpindleDatabase

@Dao
interface BookmarkDao {

    /**
     * With IGNORE, a row that clashes with an existing key is dropped without error while the rest
     * of the batch is still written.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertBookmarks(bookmarks: List<BookmarkEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertBookmark(bookmark: BookmarkEntity)

    @Query("DELETE FROM bookmark WHERE user_id = :userId AND book_id = :bookId AND page_index = :pageIndex")
    fun deleteBookmark(userId: String, bookId: String, pageIndex: Int)

    @Query("DELETE FROM bookmark WHERE user_id = :userId AND book_id = :bookId")
    fun deleteBookmarksForBook(userId: String, bookId: String)

    /**
     * The book's rows are deleted first, so IGNORE here only drops duplicates within the new list
     * itself; an empty list leaves the book with no bookmarks.
     */
    @Transaction
    fun replaceBookmarks(userId: String, bookId: String, bookmarks: List<BookmarkEntity>) {
        deleteBookmarksForBook(userId, bookId)
        insertBookmarks(bookmarks)
    }

    @Query("SELECT page_index FROM bookmark WHERE user_id = :userId AND book_id = :bookId")
    fun getBookmarkPages(userId: String, bookId: String): List<Int>

    @Query("SELECT EXISTS(SELECT * FROM bookmark WHERE user_id = :userId AND book_id = :bookId AND page_index = :pageIndex)")
    fun hasBookmark(userId: String, bookId: String, pageIndex: Int): Boolean

    companion object {

        fun create(context: Context) = SpindleDatabase.getDatabase(context).bookmarkDao()
    }

}
