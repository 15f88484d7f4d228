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

/**
 * As a singleton, this instance and its pendingStatements list live for the whole process.
 */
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
     * Never cleared, so failed activity ids from earlier runs stay and are returned again by later
     * calls, and the returned list is this same mutable instance.
     */
    private val pendingStatements = mutableListOf<String>()

    private suspend fun flushPendingExerciseStatements() {
        flushPendingExerciseStatementsUsecase.execute()
    }

    private suspend fun flushPendingReadersStatements(userId: String) {
        val failedActivityIds = flushPendingReadersStatementsUsecase.execute(userId)
        pendingStatements.addAll(failedActivityIds)
    }


    /**
     * Only books flagged as sync pending are sent; the responses are collected but exec discards
     * them.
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
     * Despite the name, this checks whether any user data sync is pending, not connectivity.
     */
    private fun isNetworkAvailable(): Boolean = UserDataSyncStatus.hasPendingSync(context)

    /**
     * Steps run in order: reader statements, exercise statements, then user data; an exception in
     * any step skips the rest and posts ReadingSyncFailed.
     */
    suspend fun exec(userId: String): Result<List<String>> =
        runCatching {
            SyncStartedEvent().apply { EventBus.post(this) }
            if (hasReadingEngagement(userId)) {
                flushPendingReadersStatements(userId)
            }
            if (hasPendingStatement()) {
                flushPendingExerciseStatements()
            }
            if (isNetworkAvailable()) {
                flushPendingUserActivityData(userId)
            }
            // Holds ids from failed reader statement flushes; empty when none failed.
            pendingStatements
        }.onSuccess {
            SyncCompletedEvent().apply { EventBus.post(this) }
        }.onFailure {
            SyncFailedEvent().apply { EventBus.post(this) }
        }

}
