/*
 * Hilt singleton with one suspend call that reads both ETags from EtagStore at call time, so they
 * are the ones Repository.saveSyncResult stored after the previous sync.
 */
package app.di3

import android.content.Context
import app.sync.AudioNoteSyncApi
import com.cyvenex.middleware.sync.scheme.UserActivityData
import com.cyvenex.middleware.sync.scheme.request.UserDataSyncRequest
import com.cyvenex.middleware.sync.scheme.response.UserDataSyncResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import sync.EtagStore

/**
 * Remote side of the user-data sync: posts the book's data with the ETags stored for it.
 */
@Singleton
class SyncService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val service: AudioNoteSyncApi
) {
    /**
     * preferredSource goes first and the fixed string "eac" second to the API call, ahead of the
     * request body.
     */
    suspend fun sync(userId: String, bookId: String, preferredSource: String, data: UserActivityData): UserDataSyncResponse =
        service.sync(
            preferredSource, "eac",
            UserDataSyncRequest(
                userId, bookId,
                EtagStore.getActivityEtag(context, userId, bookId),
                EtagStore.getDrawingEtag(context, userId, bookId),
                data
            )
        )
}
