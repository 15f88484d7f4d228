/*
 * Reports whether the signed-in user still has statements stored locally and waiting for upload,
 * by checking both the reveal-statement table and the exercise-answer table.
 */
package com.taldaro.gradebook.usecase

import android.content.Context
import com.cyvenex.database.dao.ExerciseAnswerDao
import com.cyvenex.database.dao.RevealStatementDao
import dagger.hilt.android.qualifiers.ApplicationContext
import database.UserAccount
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CheckPendingStatementUsecase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val revealStatementDao: RevealStatementDao,
    private val exerciseAnswerDao: ExerciseAnswerDao,
) {
    /**
     * Read on each access, so every call queries the user signed in at that time.
     */
    private val userId: String get() = UserAccount.currentUserId(context)

    fun hasPendingStatements(): Boolean {
        val revealStatements = revealStatementDao.findByUserId(userId)
        val exerciseAnswers = exerciseAnswerDao.getAnswersForUser(userId)
        // True if either table has at least one row for the user; both queries run even when the
        // first already found rows.
        return revealStatements.isNotEmpty() || exerciseAnswers.isNotEmpty()
    }
}
