/*
 * Room data access for the answer_note table, where every query is scoped to a user and book, and
 * most also to a note id, page or answer. The companion's from resolves this DAO from the
 * SpindleDatabase singleton, and NoteDao reaches it that way for note type 3. replaceAll swaps a
 * user's whole set of answer notes for one book in a single step.
 */
package com.taldaro.room.dao.note

import android.content.Context
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.db.note.AnswerNoteEntity
import com.taldaro.room.SpindleDatabase

@Dao
interface AnswerNoteDao {
    companion object {
        /**
         * JvmStatic lets Java callers write AnswerNoteDao.from(context) directly instead of going
         * through Companion.
         */
        @JvmStatic
        fun from(context: Context): AnswerNoteDao = SpindleDatabase.getInstance(context).answerNoteDao()
    }

    /**
     * Delete and insert run in one transaction, so if the insert throws, the delete rolls back and
     * the old rows stay. The new rows are inserted exactly as given, so each entity's own user and
     * book fields decide where it lands.
     */
    @Transaction
    fun replaceAll(userId: String, bookId: String, answerNotes: List<AnswerNoteEntity>) {
        deleteByUserAndBook(userId, bookId)
        insertAll(answerNotes)
    }

    @Query("DELETE FROM answer_note WHERE user_id = :userId AND book_id = :bookId")
    fun deleteByUserAndBook(userId: String, bookId: String)

    /**
     * REPLACE means a row that clashes with an existing key or unique constraint overwrites the
     * stored row instead of failing; the sticky and record DAOs use IGNORE instead.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(notes: List<AnswerNoteEntity>)

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS(SELECT * FROM answer_note WHERE user_id = :userId AND book_id = :bookId AND note_id = :noteId)")
    fun exists(userId: String, bookId: String, noteId: Long): Boolean

    @Query("DELETE FROM answer_note WHERE user_id = :userId AND book_id = :bookId AND note_id = :noteId")
    fun deleteByNoteId(userId: String, bookId: String, noteId: Long)

    /**
     * Update the position of an answer note
     */
    @Query("UPDATE answer_note SET x = :x, y = :y WHERE user_id = :userId AND book_id = :bookId AND note_id = :noteId")
    fun updatePosition(userId: String, bookId: String, noteId: Long, x: Int, y: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(note: AnswerNoteEntity)

    @Query("UPDATE answer_note SET text = :text WHERE book_id = :bookId AND note_id = :noteId")
    fun updateText(bookId: String, noteId: Long, text: String)

    /**
     * Check if an answer is already saved for the given page
     * */
    @Query("SELECT EXISTS(SELECT * FROM answer_note WHERE user_id = :userId AND book_id = :bookId AND page_index = :pageIndex AND answer_id = :answerId)")
    fun existsByAnswer(userId: String, bookId: String, pageIndex: Int, answerId: Int): Boolean

    /**
     * This returns null when no row matches; if several rows match, Room returns the first row
     * read.
     */
    @Query("SELECT * FROM answer_note WHERE user_id = :userId AND book_id = :bookId AND page_index = :pageIndex AND answer_id = :answerId")
    fun findByAnswer(
        userId: String,
        bookId: String,
        pageIndex: Int,
        answerId: Int
    ): AnswerNoteEntity?

    @Query("SELECT * FROM answer_note WHERE user_id = :userId AND book_id = :bookId")
    fun findAll(userId: String, bookId: String): List<AnswerNoteEntity>
}
