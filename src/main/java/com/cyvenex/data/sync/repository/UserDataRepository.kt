/*
 * Syncs one user's data for one book on the IO dispatcher. It reads local activity data and sends
 * it to the remote service. It then saves the returned ETags and activity data locally, and
 * finally records the returned timestamp.
 */
package com.cyvenex.data.sync.repository

import android.content.Context
import com.cyvenex.data.sync.model.UserActivityData
import com.cyvenex.middleware.sync.scheme.response.UserDataSyncResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import app.di3.Repository
import app.di3.SyncService
import app.sync.PreferredSourceHeader
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sync.TimestampStore

@Singleton
class SyncRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteDataSource: SyncService,
    private val localDataSource: Repository
) {

    suspend fun syncUserData(
        userId: String,
        bookId: String,
        @PreferredSourceHeader clientId: String
    ): UserDataSyncResponse = withContext(Dispatchers.IO) {

        val userActivityData = localDataSource.getUserActivityData(userId, bookId)
        // If this remote call throws, nothing below runs, so local data and the stored timestamp
        // stay as they were.
        val dto = remoteDataSource.sync(userId, bookId, clientId, userActivityData.toDto())

        localDataSource.saveSyncResult(
            userId = userId,
            bookId = bookId,
            activityDataETag = dto.activityDataETag,
            drawingDataETag = dto.drawingDataETag,
            activityData = dto.userActivityData?.let {
                // with(UserActivityData) brings the companion's fromDto extension into scope, and
                // a null payload is saved as null activity data.
                with(UserActivityData) { it.fromDto() }
            }
        )

        // The timestamp is written only after saveSyncResult has returned, and the response is
        // then handed back unchanged.
        TimestampStore.setTimestamp(context, userId, bookId, dto.timestamp)
        dto
    }
}
