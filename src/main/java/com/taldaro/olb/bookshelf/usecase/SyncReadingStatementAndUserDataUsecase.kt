/*
 * Runs one sync pass for a user and returns the ids collected from the reader-statement flush. It
 * posts a started event, then runs three steps in a fixed order, each behind its own check: the
 * reader-statement flush if the user has stored reading engagements, the exercise-statement flush
 * if any statements are pending, and a user-data sync for each of the user's books marked as
 * pending. An exception from any step skips the remaining steps and ends the run as a failed
 * Result.
 */
package com.taldaro.olb.bookshelf.usecase

import android.content.Context
import com.fenvezo.wrapper.EventBus
import com.cyvenex.data.sync.repository.SyncRepository
import com.cyvenex.database.dao.ReadingEngagementDao
import com.cyvenex.middleware.sync.scheme.response.UserDataSyncResponse
import com.taldaro.gradebook.usecase.CheckPendingStatementUsecase
import com.taldaro.gradebook.usecase.FlushPendingExerciseStatementsUsecase
import sync.SyncEvents.SyncFailedEvent
import sync.SyncEvents.SyncStartedEvent
import sync.SyncEvents.SyncCompletedEvent
import com.taldaro.olb.diary.usecase.FlushPendingReadersStatementsUsecase
import com.taldaro.room.dao.BookDao
import com.taldaro.sync.tasks.UserDataSyncStatus
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SyncReadingStatementAndUserDataUsecase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val flushPendingReadersStatementsUsecase: FlushPendingReadersStatementsUsecase,
    private val flushPendingExerciseStatementsUsecase: FlushPendingExerciseStatementsUsecase,
    private val checkPendingStatementUsecase: CheckPendingStatementUsecase,
    private val repository: SyncRepository,
    private val readingEngagementDao: ReadingEngagementDao,
    private val bookDao: BookDao,
) {
    /**
     * Cleared at the start of each exec, which returns a copy of it.
     */
    private val pendingStatements = mutableListOf<String>()

    private suspend fun flushPendingExerciseStatements() {
        flushPendingExerciseStatementsUsecase.execute()
    }

    private suspend fun flushPendingReadersStatements(userId: String) {
        // The ids returned by the reader flush are added to the list that exec returns.
        val failedActivityIds = flushPendingReadersStatementsUsecase.execute(userId)
        pendingStatements.addAll(failedActivityIds)
    }


    /**
     * Books are synced one at a time, in the order getBookIds returns them. A throw from
     * syncUserData skips the remaining books and fails exec.
     */
    private suspend fun flushPendingUserActivityData(userId: String): List<UserDataSyncResponse> =
        bookDao.getBookIds(userId)
            .filter {
                UserDataSyncStatus.isSyncPending(
                    context = context,
                    uid = userId,
                    bid = it,
                )
            }
            .map { repository.syncUserData(userId, it, "Client") }

    private fun hasPendingStatement(): Boolean =
      checkPendingStatementUsecase.hasPendingStatements()

    private fun hasReadingEngagement(userId: String): Boolean =
        readingEngagementDao.getEngagementsForUser(userId).isNotEmpty()

    /**
     * The per-book sync is gated on UserDataSyncStatus.hasPendingSync(context).
     */
    private fun isNetworkAvailable(): Boolean = UserDataSyncStatus.hasPendingSync(context)

    suspend fun exec(userId: String): Result<List<String>> =
        runCatching {
            SyncStartedEvent().apply { EventBus.post(this) }
            pendingStatements.clear()
            // With no stored engagements the reader flush is skipped, so the returned list stays
            // empty.
            if (hasReadingEngagement(userId)) {
                flushPendingReadersStatements(userId)
            }
            if (hasPendingStatement()) {
                flushPendingExerciseStatements()
            }
            if (isNetworkAvailable()) {
                flushPendingUserActivityData(userId)
            }
            // Holds the book ids whose reader statements this run sent; empty when none were.
            pendingStatements.toList()
        }.onSuccess {
            // This runs only when every step returned. An exception caught by runCatching posts
            // SyncFailedEvent instead and is kept in the returned Result.
            SyncCompletedEvent().apply { EventBus.post(this) }
        }.onFailure {
            SyncFailedEvent().apply { EventBus.post(this) }
        }

}
