/*
 * Routes note operations to one of three DAOs by an integer type code: 1 is sticky, 2 is record
 * and 3 is answer. Each call resolves its DAO through that DAO's from(context), and when userId is
 * omitted it is read from UserAccount at call time. An unknown type makes exists, delete and
 * updateByType throw IllegalArgumentException, while getNoteIds skips it without error. All
 * queries run synchronously on the calling thread.
 */
package com.taldaro.room.dao.note

import android.content.Context
import database.UserAccount

object NoteDao {
    /**
     * Check if a note item exists.
     * */
    fun exists(
        context: Context,
        bookId: String,
        type: Int,
        noteId: Long,
        userId: String = UserAccount.currentUserId(context)
    ): Boolean {
        // For example, exists(context, "b1", 2, 7) checks record_note for note 7 of the current
        // user in book b1.
        return when (type) {
            1 -> StickyNoteDao.from(context)
                .exists(userId, bookId, noteId)
            2 -> RecordNoteDao.from(context)
                .exists(userId, bookId, noteId)
            3 -> AnswerNoteDao.from(context)
                .exists(userId, bookId, noteId)
            else -> throw IllegalArgumentException("Invalid note type: $type")
        }
    }

    /**
     * Delete a note item.
     * */
    fun delete(
        context: Context,
        bookId: String,
        type: Int,
        noteId: Long,
        userId: String = UserAccount.currentUserId(context)
    ) {
        when (type) {
            1 -> StickyNoteDao.from(context)
                .deleteByNoteId(userId, bookId, noteId)
            2 -> RecordNoteDao.from(context)
                .deleteByNoteId(userId, bookId, noteId)
            3 -> AnswerNoteDao.from(context)
                .deleteByNoteId(userId, bookId, noteId)
            else -> throw IllegalArgumentException("Invalid note type: $type")
        }
    }

    /**
     * Delete all notes by user and book.
     * */
    fun deleteAll(
        context: Context,
        bookId: String,
        userId: String = UserAccount.currentUserId(context)
    ) {
        // The three deletes are separate calls with no shared transaction, so if a later one
        // throws, the tables already cleared stay cleared.
        StickyNoteDao.from(context).deleteByUserAndBook(userId, bookId)
        RecordNoteDao.from(context).deleteByUserAndBook(userId, bookId)
        AnswerNoteDao.from(context).deleteByUserAndBook(userId, bookId)
    }

    /**
     * JvmStatic and JvmOverloads give Java callers a static method plus an overload without userId
     * that falls back to the current user.
     */
    @JvmStatic
    @JvmOverloads
    fun updateByType(
        context: Context,
        bookId: String,
        type: Int,
        noteId: Long,
        x: Int,
        y: Int,
        userId: String = UserAccount.currentUserId(context)
    ) {
        when (type) {
            1 -> StickyNoteDao.from(context).updatePosition(userId, bookId, noteId, x, y)
            2 -> RecordNoteDao.from(context).updatePosition(userId, bookId, noteId, x, y)
            3 -> AnswerNoteDao.from(context).updatePosition(userId, bookId, noteId, x, y)
            else -> throw IllegalArgumentException("Invalid note type: $type")
        }
    }

    /**
     * Returns the distinct page indices of the sticky and record notes among the given types.
     * */
    fun getNoteIds(
        context: Context,
        userId: String,
        bookId: String,
        vararg types: Int
    ): List<Int> {
        val pageIndexList = mutableListOf<Int>()
        // Type 3, and any code other than 1 or 2, adds nothing here. A repeated code such as (1,
        // 1) queries the table twice, and distinct removes the duplicates afterwards.
        types.forEach {
            when (it) {
                1 -> {
                    val stickyNotes = StickyNoteDao
                        .from(context)
                        .findAll(userId, bookId)
                    pageIndexList.addAll(stickyNotes.map { note -> note.pageIndex })
                }
                2 -> {
                    val recordNotes = RecordNoteDao
                        .from(context)
                        .findAll(userId, bookId)
                    pageIndexList.addAll(recordNotes.map { note -> note.pageIndex })
                }
            }
        }
        // distinct keeps the first occurrence of each page, in input order. For example, types (1,
        // 2) with sticky pages [3, 1, 3] and record pages [1, 5] returns [3, 1, 5], and calling
        // with no types returns an empty list.
        return pageIndexList.distinct()
    }
}
