/*
 * Syncs one book's user data for the current user through SyncRepository, either suspending in
 * exec or launched on the IO dispatcher by execAsync. When the repository call throws, the book's
 * activity and drawing etags are cleared and, for a Client preferred source, the timestamp is set
 * to now, so UserDataSyncStatus.isSyncPending then reports the book as pending.
 */
package com.taldaro.sync.tasks

import android.content.Context
import com.cyvenex.data.sync.repository.SyncRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import database.UserAccount
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.sync.PreferredSourceHeader
import sync.EtagStore
import sync.TimestampStore

@Singleton
class UserDataSyncUsecase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: SyncRepository
) {

    suspend fun exec(bid: String, @PreferredSourceHeader preferredSource: String) {
        val uid = UserAccount.currentUserId(context)
        // With no current user id there is nothing to sync.
        if (uid.isEmpty()) return

        runCatching {
            repository.syncUserData(uid, bid, preferredSource)
        }.onFailure {
            EtagStore.setActivityEtag(context, uid, bid, null)
            EtagStore.setDrawingEtag(context, uid, bid, null)
            if (preferredSource == "Client") {
                TimestampStore.setTimestamp(context, uid, bid, System.currentTimeMillis())
            }
        }
    }

    fun execAsync(bid: String, @PreferredSourceHeader preferredSource: String): Job {
        // Each call builds a new standalone CoroutineScope, so the returned Job is the only handle
        // for cancelling it.
        return CoroutineScope(Dispatchers.IO).launch { exec(bid, preferredSource) }
    }
}
