/*
 * Room data access for book rows, tracking download status, downloaded byte count, modification
 * time and last-read time. Many queries are scoped by user and book id. Some reads, the delete and
 * updateDownloadStatus match book_id alone, so they touch every user's row for that book. Inserts
 * overwrite conflicting rows.
 */
package com.taldaro.room.dao

import android.content.Context
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.db.lastpage.BookEntity
import com.taldaro.room.SpindleDatabase
import kotlin.jvm.JvmStatic

@Dao
interface BookDao {

    /**
     * REPLACE overwrites every column of a conflicting row, download status and byte count
     * included, with the values in the given entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBook(book: BookEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBooks(books: List<BookEntity>)

    @Query("SELECT * FROM book WHERE user_id = :userId")
    fun getBooksForUser(userId: String): List<BookEntity>

    /**
     * There is no user filter, so this returns the rows for this book across all users.
     */
    @Query("SELECT * FROM book WHERE book_id = :bookId")
    fun getBooksById(bookId: String): List<BookEntity>

    @Query("SELECT EXISTS(SELECT * FROM book WHERE user_id = :userId AND book_id = :bookId)")
    fun existsBook(userId: String, bookId: String): Boolean

    /**
     * Removes the book for every user that has it, not just one.
     */
    @Query("DELETE FROM book WHERE book_id = :bookId")
    fun deleteBook(bookId: String)

    @Query("SELECT * FROM book WHERE book_id = :bookId")
    fun getBook(bookId: String): BookEntity?

    @Query("SELECT * FROM book WHERE user_id = :userId AND book_id = :bookId")
    fun getBookForUser(userId: String, bookId: String): BookEntity?

    @Query("SELECT book_id FROM book WHERE user_id = :userId")
    fun getBookIds(userId: String): List<String>

    @Query("SELECT book_id FROM book WHERE user_id = :userId AND download_status = :downloadStatus")
    fun getBookIdsByStatus(userId: String, downloadStatus: Int): List<String>

    /**
     * Compares the status against the literal 3 instead of taking a parameter as
     * getBookIdsByStatus does.
     */
    @Query("SELECT EXISTS(SELECT * FROM book WHERE user_id = :userId AND download_status = 3)")
    fun hasDownloadedBooks(userId: String): Boolean

    /**
     * Changes the status on every row with this book_id, whichever user it belongs to.
     */
    @Query("UPDATE book SET download_status = :downloadStatus WHERE book_id = :bookId")
    fun updateDownloadStatus(bookId: String, downloadStatus: Int)

    /**
     * Moves every row, across all users and books, from one status to another in a single
     * statement; rows in any other status stay untouched.
     */
    @Query("UPDATE book SET download_status = :newDownloadStatus WHERE download_status = :currentDownloadStatus")
    fun updateDownloadStatusAll(newDownloadStatus: Int, currentDownloadStatus: Int)

    /**
     * modifiedAt defaults to the current time, so a Kotlin caller that leaves it out stamps the
     * row at the moment of the update.
     */
    @Query("UPDATE book SET downloaded_bytes = :downloadedSize, modified_at = :modifiedAt WHERE book_id = :bookId")
    fun updateDownloadedSize(
        bookId: String,
        downloadedSize: Long,
        modifiedAt: Long = System.currentTimeMillis(),
    )

    /**
     * lastRead defaults to now, and only the given user's row for the book changes.
     */
    @Query("UPDATE book SET last_read = :lastRead WHERE user_id = :userId AND book_id = :bookId")
    fun updateLastRead(userId: String, bookId: String, lastRead: Long = System.currentTimeMillis())


    companion object {

        @JvmStatic
        fun create(context: Context) = SpindleDatabase.getDatabase(context).bookDao()
    }

}
