/*
 * An AsyncTask that classifies each book entity supplied by a subclass against existing download
 * records, stores one PrepareResult per book id, and inserts records for books that can go ahead.
 * doInBackground runs loadEntities, looks up the user's row and the shared row for every book,
 * records the state in statusMap and writes rows only for new, suspended or completed-by-other
 * books. onPostExecute then reads the same statusMap on the main thread to post EventBus events or
 * call notifyStatus. The drmEnabled and succeeded flags let onPostExecute tell apart the reasons
 * an empty list came back.
 */
package com.taldaro.downloader

import android.content.Context
import android.os.AsyncTask
import com.fenvezo.wrapper.EventBus
import com.taldaro.room.dao.BookDao
import database.UserAccount
import drm.DrmSupport
import device.StorageInfo
import app.db.lastpage.BookEntity
import reporting.ErrorReporter
import app.viewer.state.DownloadEvents.DownloadStates.BookEntityState
import app.viewer.state.DownloadEvents.DownloadStates.DownloadStatus
import java.lang.ref.WeakReference

/**
 * Prepares download status before downloading books.
 *
 * Subclasses load the entities to prepare.
 */
abstract class PrepareDownload(context: Context): AsyncTask<Void?, Void, List<BookEntity>>() {

    /**
     * doInBackground assigns only the six per-book states; NETWORK_REQUIRED,
     * SIGNED_URL_CREATION_FAILED and UNKNOWN_CAUSE are passed to notifyStatus only from the
     * empty-list branch of onPostExecute.
     */
    enum class PrepareResult {
        INITIALIZED,
        PREPARED_TO_DOWNLOAD,
        DOWNLOAD_WAS_SUSPENDED, // in progress to complete, but not progress anymore
        DOWNLOAD_ALREADY_IN_PROGRESS,
        DOWNLOAD_ALREADY_COMPLETED,
        DOWNLOAD_ALREADY_COMPLETED_BY_OTHER,
        NOT_AUTHORIZED,
        NOT_ENOUGH_SPACE,
        NETWORK_REQUIRED,
        SIGNED_URL_CREATION_FAILED, // failed to create resource url
        UNKNOWN_CAUSE
    }

    /**
     * Held weakly so a pending task does not keep the context alive; getContext returns null once
     * it is released.
     */
    private val contextRef = WeakReference(context)
    /**
     * Read once when the task is constructed, so later changes to the DRM setting are not seen by
     * this task.
     */
    private val drmEnabled = DrmSupport.isEnabled(context)
    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs after the
     * background work returns.
     */
    private var succeeded = false
    private val userId = UserAccount.getUserId(context)
    /**
     * Keyed by bookId; if two entities share a bookId, the later one's state overwrites the
     * earlier.
     */
    private val statusMap = HashMap<String, PrepareResult>()

    /** Loads entities to prepare. */
    @Throws(InstantiationException::class)
    protected abstract fun loadEntities(): List<BookEntity>

    /**
     * Receives status from content to download.
     *
     * @see getStatus
     * @see PrepareResult
     */
    protected abstract fun notifyStatus(status: PrepareResult?)

    @Suppress("WeakerAccess")
    protected fun getContext(): Context? {
        return contextRef.get()
    }

    @Suppress("WeakerAccess")
    protected fun getStatus(bid: String): PrepareResult? {
        return statusMap[bid]
    }

    /**
     * When download preparation is not required, returns empty list.
     */
    override fun doInBackground(vararg params: Void?): List<BookEntity> {
        // With DRM disabled no database work happens, and onPostExecute turns the empty result
        // into NETWORK_REQUIRED.
        if (!drmEnabled) {
            return listOf()
        }
        val context = getContext()!!
        val bookDao = BookDao.create(context)
        try {
            val entities = loadEntities()
            if (entities.isEmpty()) {
                // Marked successful so onPostExecute reports UNKNOWN_CAUSE for an empty batch
                // rather than SIGNED_URL_CREATION_FAILED.
                succeeded = true
                return listOf()
            }

            var needEvent: Boolean
            for (entity in entities) {
                // The per-user row is looked up first, then the shared row for the same book
                // regardless of user.
                val userContent = bookDao.getBookForUser(userId, entity.bookId)
                val bookContent = bookDao.getBook(entity.bookId)
                var details = entity

                // The user's own row takes priority over the shared row: a user row not yet
                // complete gives DOWNLOAD_ALREADY_IN_PROGRESS even when the shared row is
                // complete. Free space is checked only when neither row exists.
                val state = when {
                    userContent != null -> {
                        // status 4: download completed
                        if (userContent.downloadStatus == 4) {
                            // already completed
                            PrepareResult.DOWNLOAD_ALREADY_COMPLETED
                        } else {
                            // download still in progress for the user
                            PrepareResult.DOWNLOAD_ALREADY_IN_PROGRESS
                        }
                    }

                    bookContent != null -> {
                        if (bookContent.downloadStatus == 4) {
                            // download was completed by another user.
                            // No need to connect internet.
                            PrepareResult.DOWNLOAD_ALREADY_COMPLETED_BY_OTHER
                        } else {
                            // download was suspended by another user
                            PrepareResult.DOWNLOAD_WAS_SUSPENDED
                        }
                    }

                    else -> {
                        // no existing content
                        if (hasEnoughSpace(context, details.downloadStorage, details.totalSizeBytes)) {
                            PrepareResult.PREPARED_TO_DOWNLOAD
                        } else {
                            // cannot start download because no storage left.
                            PrepareResult.NOT_ENOUGH_SPACE
                        }
                    }
                }
                // Recorded before any side effects so onPostExecute can find a state for every
                // returned entity.
                statusMap[entity.bookId] = state
                when (state) {
                    // copy the download state of the existing content
                    PrepareResult.DOWNLOAD_WAS_SUSPENDED -> {
                        // bookContent is non-null here because this state is produced only by the
                        // bookContent branch above.
                        details = details.copy(downloadStatus = 1,
                            downloadStorage = bookContent!!.downloadStorage,
                            downloadFileUrls = bookContent.downloadFileUrls,
                            downloadedBytes = bookContent.downloadedBytes)
                    }

                    // mark details as `completed` with the existing content's storage
                    PrepareResult.DOWNLOAD_ALREADY_COMPLETED_BY_OTHER -> {
                        details = details.copy(downloadStatus = 4,
                            downloadStorage = bookContent!!.downloadStorage,
                            downloadFileUrls = null,
                            downloadedBytes = bookContent.totalSizeBytes)
                    }

                    // No row is inserted for this state; the book is only reported.
                    PrepareResult.NOT_ENOUGH_SPACE -> {
                        // Reports the book's size and internal free space even when the entity
                        // targets external storage.
                        val error = NotEnoughSpaceException(entity.bookId,
                            entity.totalSizeBytes, StorageInfo.getInternalFreeSpace())
                        ErrorReporter.report(error)
                    }

                    else -> {}
                }

                // Rows for already-completed or in-progress books are left untouched, and books
                // without space are not persisted.
                needEvent = state in arrayOf(
                    PrepareResult.PREPARED_TO_DOWNLOAD,
                    PrepareResult.DOWNLOAD_WAS_SUSPENDED,
                    PrepareResult.DOWNLOAD_ALREADY_COMPLETED_BY_OTHER)

                if (needEvent) {
                    // For prepared books this inserts the loaded entity as is; for the other two
                    // states it inserts the modified copy.
                    bookDao.insertBook(details)
                }
            }

            succeeded = true

            // The loaded entities are returned, not the copies inserted above, so onPostExecute
            // reads fields of the original objects.
            return entities

        } catch (e: InstantiationException) {
            succeeded = false
            return listOf()
        }
    }

    override fun onPostExecute(entities: List<BookEntity>) {
        if (entities.isEmpty()) {
            when {
                // drmEnabled is checked before succeeded because the DRM-disabled path never sets
                // succeeded.
                !drmEnabled -> {
                    notifyStatus(PrepareResult.NETWORK_REQUIRED)
                }

                !succeeded -> {
                    notifyStatus(PrepareResult.SIGNED_URL_CREATION_FAILED)
                }

                else -> {
                    notifyStatus(PrepareResult.UNKNOWN_CAUSE)
                }
            }

        } else {
            // Limits space notifications to one per batch: three books short of space still give a
            // single notifyStatus call.
            var spaceNeedsNotified = false
            for (entity in entities) {
                when (getStatus(entity.bookId)) {
                    PrepareResult.DOWNLOAD_WAS_SUSPENDED,
                    PrepareResult.PREPARED_TO_DOWNLOAD -> {
                        EventBus.post(DownloadStatus(entity.bookId, entity.downloadStatus))
                        EventBus.post(BookEntityState(entity))
                    }

                    PrepareResult.DOWNLOAD_ALREADY_COMPLETED_BY_OTHER -> {
                        // The status is posted as complete directly, because the entity in the
                        // list still carries its loaded status.
                        EventBus.post(DownloadStatus(entity.bookId, 4))
                    }

                    PrepareResult.NOT_ENOUGH_SPACE -> {
                        if (!spaceNeedsNotified) {
                            notifyStatus(getStatus(entity.bookId))
                            spaceNeedsNotified = true
                        }
                    }

                    // In a multi-book batch already-completed books stay silent.
                    PrepareResult.DOWNLOAD_ALREADY_COMPLETED -> {
                        // notify only for a single content
                        if (entities.size == 1) {
                            notifyStatus(getStatus(entity.bookId))
                        }
                    }

                    else -> {
                        // nothing happen. Keep previous status.
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Internal storage checks the device's internal free space, external storage checks
         * StorageInfo.getFreeSpace(context); any other location fails. Example: a 100 MB book on
         * internal storage passes only with more than 300 MB free.
         */
        protected fun hasEnoughSpace(context: Context?, storageLocation: Int, requiredSize: Long): Boolean {
            // returns true IF free space is more than 3 times the total to unzip
            // (storage 0: internal, 1: external)
            return when (storageLocation) {
                0 -> StorageInfo.getInternalFreeSpace() > requiredSize * 3.0f
                1 -> StorageInfo.getFreeSpace(context) > requiredSize * 3.0f
                else -> false
            }
        }
    }
}
