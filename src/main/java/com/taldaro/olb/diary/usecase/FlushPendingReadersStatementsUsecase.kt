/*
 * Submits every stored reading engagement for a user, one batch per book, then rereads the store
 * to confirm nothing is left. The return value lists the books that had pending engagements.
 */
package com.taldaro.olb.diary.usecase

import com.cyvenex.database.dao.ReadingEngagementDao
import com.taldaro.engagement.usecase.SubmitReadingEngagementUsecase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FlushPendingReadersStatementsUsecase @Inject constructor(
    private val submitEngagementUsecase: SubmitReadingEngagementUsecase,
    private val readingEngagementDao: ReadingEngagementDao
) {

    suspend fun execute(userId: String): List<String> {
        val bookIds = flushStatements(userId)
        // check throws IllegalStateException if engagements remain after submitting, so the book
        // IDs come back only when the reread finds the store empty.
        check(!hasPendingStatements(userId)) { "Failed to flush pending readers statements." }
        return bookIds
    }

    private suspend fun flushStatements(userId: String): List<String> {
        val bookIds = mutableListOf<String>()
        val pendingStatements =
            readingEngagementDao.getEngagementsForUser(userId)
        if (pendingStatements.isEmpty()) {
            return bookIds
        }
        // distinct keeps first-seen order: engagements for books A, B, A give [A, B].
        bookIds.addAll(pendingStatements.map { it.bookId }.distinct())
        pendingStatements.groupBy { it.bookId }
            .values
            .forEach { statementsForBook ->
                submitEngagementUsecase.submitEngagementList(userId, statementsForBook)
            }
        return bookIds
    }

    private fun hasPendingStatements(userId: String) =
        readingEngagementDao.getEngagementsForUser(userId).isNotEmpty()
}
