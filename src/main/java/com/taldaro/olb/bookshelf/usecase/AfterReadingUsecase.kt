package com.taldaro.olb.bookshelf.usecase

import com.fenvezo.wrapper.EventBus
import com.taldaro.engagement.usecase.SubmitReadingEngagementUsecase
import sync.SyncEvents.SyncFailedEvent
import sync.SyncEvents.SyncStartedEvent
import sync.SyncEvents.SyncCompletedEvent
import com.taldaro.sync.tasks.UserDataSyncUsecase
import javax.inject.Inject
import javax.inject.Singleton

/**
 *A use case that syncs the book's user data and submits stored reading engagements after a user finishes reading a book.
 */
@Singleton
class AfterReadingUsecase @Inject constructor(
    private val submitReadingEngagementUsecase: SubmitReadingEngagementUsecase,
    private val userDataSyncUsecase: UserDataSyncUsecase
) {
    /**
     * Runs the data sync before engagement submission; if the sync throws, stored engagements are
     * not submitted for this call.
     */
    suspend fun execute(
        userId: String,
        bookId: String,
    ) {
       // runCatching turns any exception into ReadingSyncFailed, so callers never see it thrown
       // and exactly one outcome event follows ReadingSyncStarted.
       kotlin.runCatching {
            // Notify that syncing has started
            SyncStartedEvent()
               .apply { EventBus.post(this) }

            // Sync the book's user data
            userDataSyncUsecase.exec(bookId, "Client")
            // Submit any stored reading engagements
            submitReadingEngagementUsecase.submitStoredEngagements(userId, bookId)
        }.onSuccess {
           SyncCompletedEvent().apply { EventBus.post(this) }
        }.onFailure {
           SyncFailedEvent().apply { EventBus.post(this) }
        }
    }
}
