/*
 * Room data access for stored quiz answers, keyed by user, book, page index and quiz index.
 * Inserts overwrite conflicting rows. Reads and deletes narrow from a whole book down to one quiz.
 * replaceAnswers joins the book-wide delete and the batch insert in one transaction.
 */
package com.taldaro.room.dao

import android.content.Context
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.db.lastpage.AnswerEntity
import com.taldaro.room.SpindleDatabase
import kotlin.jvm.JvmStatic

@Dao
interface AnswerDao {

    /**
     * With REPLACE, a row that clashes on a key is removed and the new one written, so saving the
     * same answer again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAnswers(answers: List<AnswerEntity>)

    /**
     * Returns null when no row matches all four keys.
     */
    @Query("SELECT * FROM answer WHERE user_id = :userId AND book_id = :bookId AND page_index = :pageIndex AND quiz_index = :quizIndex")
    fun getAnswer(userId: String, bookId: String, pageIndex: Int, quizIndex: Int): AnswerEntity?

    @Query("SELECT EXISTS(SELECT * FROM answer WHERE user_id = :userId AND book_id = :bookId AND page_index = :pageIndex AND quiz_index = :quizIndex)")
    fun existsAnswer(userId: String, bookId: String, pageIndex: Int, quizIndex: Int): Boolean

    @Query("SELECT * FROM answer WHERE user_id = :userId AND book_id = :bookId AND page_index = :pageIndex")
    fun getAnswersForPage(userId: String, bookId: String, pageIndex: Int): List<AnswerEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAnswer(answer: AnswerEntity)

    @Query("DELETE FROM answer WHERE user_id = :userId AND book_id = :bookId AND page_index = :pageIndex AND quiz_index = :quizIndex")
    fun deleteAnswer(userId: String, bookId: String, pageIndex: Int, quizIndex: Int)

    @Query("DELETE FROM answer WHERE user_id = :userId AND book_id = :bookId")
    fun deleteByUserAndBook(userId: String, bookId: String)

    /**
     * The delete runs before the insert, so the given list is all that remains for this user and
     * book, and an empty list clears them. The transaction rolls back the delete if the insert
     * throws.
     */
    @Transaction
    fun replaceAnswers(userId: String, bookId: String, answers: List<AnswerEntity>) {
        deleteByUserAndBook(userId, bookId)
        insertAnswers(answers)
    }

    @Query("SELECT * FROM answer WHERE user_id = :userId AND book_id = :bookId")
    fun getAnswersForBook(userId: String, bookId: String): List<AnswerEntity>

    companion object {

        // Gets the DAO from a plain Context through SpindleDatabase.getDatabase, outside the Hilt
        // module.
        @JvmStatic
        fun create(context: Context) = SpindleDatabase.getDatabase(context).answerDao()
    }

}
