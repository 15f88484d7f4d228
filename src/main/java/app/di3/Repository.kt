/*
 * Hilt singleton that reads a book's activity data from UserDataStorage for the next sync. After a
 * sync it writes the returned ETags to EtagStore and the returned parts back to storage, all keyed
 * by user and book.
 */
package app.di3

import android.content.Context
import app.storage.UserDataStorage
import com.cyvenex.data.sync.model.UserActivityData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import sync.EtagStore

/**
 * Local side of the user-data sync: reads a book's data from the storage and keeps what the server
 * sent back, with its ETags.
 */
@Singleton
class Repository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val storage: UserDataStorage
) {
    fun getUserActivityData(userId: String, bookId: String): UserActivityData =
        storage.buildUserActivityData(userId, bookId)

    /**
     * A part the server did not send is left as stored locally.
     */
    fun saveSyncResult(
        userId: String,
        bookId: String,
        activityDataETag: String?,
        drawingDataETag: String?,
        activityData: UserActivityData?
    ) {
        // Both ETags are handed on even when null, unlike the data parts below, which are written
        // only when present.
        EtagStore.setActivityEtag(context, userId, bookId, activityDataETag)
        EtagStore.setDrawingEtag(context, userId, bookId, drawingDataETag)
        activityData?.activityData?.let { storage.saveActivityData(userId, bookId, it) }
        activityData?.drawingData?.let { storage.saveDrawingData(userId, bookId, it) }
    }
}
