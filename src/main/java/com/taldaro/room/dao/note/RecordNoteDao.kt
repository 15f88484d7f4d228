/*
 * Room data access for record_note, whose synced flag splits rows into synced and unsynced sets.
 * replaceAll removes only the synced rows before inserting, so unsynced rows survive a refresh.
 * Inserts use IGNORE, so an incoming row whose key clashes with a kept row is dropped instead of
 * overwriting it. findBySynced, countSynced and updateSynced let callers list or count rows by the
 * flag and flip it for one note.
 */
package com.taldaro.room.dao.note

import android.content.Context
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.db.note.RecordNoteEntity
import com.taldaro.room.SpindleDatabase

@Dao
interface RecordNoteDao {
    companion object {
        /**
         * There is no JvmStatic here, so Java callers must go through
         * RecordNoteDao.Companion.from.
         */
        fun from(context: Context): RecordNoteDao = SpindleDatabase.getInstance(context).recordNoteDao()
    }

    /**
     * Deletes the synced record notes of the user and book, then inserts the given ones.
     */
    @Transaction
    fun replaceAll(userId: String, bookId: String, recordNotes: List<RecordNoteEntity>) {
        // Example: the store holds A (synced) and B (unsynced), and the incoming list is [A', C].
        // A is deleted, then A' and C are inserted and B is kept; any incoming row whose key
        // matches B is ignored. Both steps share one transaction, so a failure rolls back both.
        deleteBySynced(userId, bookId, true)
        insertAll(recordNotes)
    }

    @Query("DELETE FROM record_note WHERE user_id = :userId AND book_id = :bookId")
    fun deleteByUserAndBook(userId: String, bookId: String)

    /**
     * IGNORE skips conflicting rows silently, with no exception and no update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(notes: List<RecordNoteEntity>)

    @Query("SELECT EXISTS(SELECT * FROM record_note WHERE user_id = :userId AND book_id = :bookId AND note_id = :noteId)")
    fun exists(userId: String, bookId: String, noteId: Long): Boolean

    @Query("DELETE FROM record_note WHERE user_id = :userId AND book_id = :bookId AND note_id = :noteId")
    fun deleteByNoteId(userId: String, bookId: String, noteId: Long)

    @Query("UPDATE record_note SET x = :x, y = :y WHERE user_id = :userId AND book_id = :bookId AND note_id = :noteId")
    fun updatePosition(userId: String, bookId: String, noteId: Long, x: Int, y: Int)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(record: RecordNoteEntity)

    @Query("SELECT * FROM record_note WHERE user_id = :userId AND book_id = :bookId AND synced = :synced")
    fun findBySynced(userId: String, bookId: String, synced: Boolean): List<RecordNoteEntity>

    @Query("SELECT * FROM record_note WHERE user_id = :userId AND book_id = :bookId AND page_index = :pageIndex")
    fun findByPage(userId: String, bookId: String, pageIndex: Int): List<RecordNoteEntity>

    /**
     * This returns null when no row matches.
     */
    @Query("SELECT * FROM record_note WHERE user_id = :userId AND book_id = :bookId AND note_id = :noteId")
    fun findByNoteId(
        userId: String,
        bookId: String,
        noteId: Long
    ): RecordNoteEntity?

    @Query("SELECT * FROM record_note WHERE user_id = :userId AND book_id = :bookId")
    fun findAll(userId: String, bookId: String): List<RecordNoteEntity>

    @Query("DELETE FROM record_note WHERE user_id = :userId AND book_id = :bookId AND synced = :synced")
    fun deleteBySynced(userId: String, bookId: String, synced: Boolean)

    /**
     * It matches on user and note id only, across every book of that user.
     */
    @Query("UPDATE record_note SET synced = :synced WHERE user_id = :userId AND note_id = :noteId")
    fun updateSynced(userId: String, noteId: Long, synced: Boolean)

    /**
     * COUNT(note_id) counts only rows whose note_id is not null.
     */
    @Query("SELECT COUNT(note_id) FROM record_note WHERE user_id = :userId AND book_id = :bookId AND synced = :synced")
    fun countSynced(userId: String, bookId: String, synced: Boolean): Int
}
