package com.taldaro.room.dao.note

import android.content.Context
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.db.note.StickyNoteEntity
import com.taldaro.room.SpindleDatabase

@Dao
interface StickyNoteDao {
    companion object {
        fun from(context: Context): StickyNoteDao = SpindleDatabase.getInstance(context).stickyNoteDao()
    }

    /**
     * The delete and insert commit together, so a failed insert keeps the previous notes.
     */
    @Transaction
    fun replaceAll(userId: String, bookId: String, stickyNotes: List<StickyNoteEntity>) {
        // Unlike RecordNoteDao, this removes every sticky note for the user and book, whether
        // synced or not.
        deleteByUserAndBook(userId, bookId)
        insertAll(stickyNotes)
    }

    @Query("DELETE FROM sticky_note WHERE user_id = :userId AND book_id = :bookId")
    fun deleteByUserAndBook(userId: String, bookId: String)

    /**
     * IGNORE drops rows whose key already exists instead of failing, so a repeated key in the list
     * keeps only the first copy.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(notes: List<StickyNoteEntity>)

    @Query("SELECT EXISTS(SELECT * FROM sticky_note WHERE user_id = :userId AND book_id = :bookId AND note_id = :noteId)")
    fun exists(userId: String, bookId: String, noteId: Long): Boolean

    @Query("DELETE FROM sticky_note WHERE user_id = :userId AND book_id = :bookId AND note_id = :noteId")
    fun deleteByNoteId(userId: String, bookId: String, noteId: Long)

    @Query("UPDATE sticky_note SET x = :x, y = :y WHERE user_id = :userId AND book_id = :bookId AND note_id = :noteId")
    fun updatePosition(userId: String, bookId: String, noteId: Long, x: Int, y: Int)

    /**
     * Update the text and color.
     * @param bookId The ID of the book.
     * @param noteId The ID of the sticky note.
     * @param text The new text content.
     * @param color The new color value.
     */
    @Query("UPDATE sticky_note SET text = :text, note_color = :color WHERE book_id = :bookId AND note_id = :noteId")
    fun updateTextAndColor(bookId: String, noteId: Long, text: String, color: Int)

    /**
     * Searches for sticky notes that contain the given keyword in their text.
     * @param userId The ID of the user.
     * @param bookId The ID of the book.
     * @param keyword The keyword to search for.
     * @return A list of StickyNoteEntity objects that match the search criteria.
     */
    @Query("SELECT * FROM sticky_note WHERE user_id = :userId AND book_id = :bookId AND text LIKE '%' || :keyword || '%'")
    fun searchByKeyword(userId: String, bookId: String, keyword: String): List<StickyNoteEntity>

    /**
     * Returns an empty list when the page has no notes.
     */
    @Query("SELECT * FROM sticky_note WHERE user_id = :userId AND book_id = :bookId AND page_index = :pageIndex")
    fun findByPage(userId: String, bookId: String, pageIndex: Int): List<StickyNoteEntity>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(note: StickyNoteEntity)

    @Query("SELECT * FROM sticky_note WHERE user_id = :userId AND book_id = :bookId")
    fun findAll(userId: String, bookId: String): List<StickyNoteEntity>
}
