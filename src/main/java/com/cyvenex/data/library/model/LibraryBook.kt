/*
 * Holds one library book's catalogue data alongside mutable download and reading state, and
 * derives shelf values from both. bindBookEntity copies a stored download record into
 * downloadStats, lastRead and hasDownloadEntity. setDownloadStatus, setDownloadedBytes,
 * markAsDeleted and markAsLatest then change that state in place as downloads progress. Downloader
 * codes pass through shelfStatus before they are stored, and getStatusCode lets expiry or an
 * unassigned code override the stored value.
 */
package com.cyvenex.data.library.model

import android.os.Parcelable
import app.db.lastpage.BookEntity
import database.BookFormat
import kotlinx.parcelize.Parcelize
import com.cyvenex.data.book.model.BookDownloadStats
import com.cyvenex.middleware.library.scheme.response.BookStatus
import com.taldaro.StoragePaths
import java.util.Locale

@Parcelize
data class LibraryBook(
    val id: String,
    val status: BookStatus,
    val title: String,
    val author: String,
    val description: String,
    val thumbnailUrl: String,
    val isbn: String,
    val wordCount: Int,
    val version: Int,
    val size: Int,
    val startPageNumber: Int,
    val endPageNumber: Int,
    val teacherResourceId: String,
    val eCommerceUrl: String,
    val assignments: List<Assignment>,
    val downloadUrl: String,
    val cefrLevel: String,
    val productId: String,
    val updatedDate: String,
    val publishDate: String,
    val type: LibraryBookType,
    val accessible: Boolean,
    val expired: Boolean,
    val expiryDate: String,
    var albeVio: AlbeVio?,
    val retirement: Retirement?,
    var lastRead: Long = 0L,
    var hasDownloadEntity: Boolean = false,
    var downloadStats: BookDownloadStats = BookDownloadStats(0, 0, 0L, 0L, 0L)
) : Parcelable {

    // Expiry and a missing access code take precedence over the download status.
    fun getStatusCode(): Int {
        // Expiry is checked before the access-code case, so a book that is both expired and
        // ASSIGNED_WITHOUT_CODE reports 11.
        return when {
            expired -> {
                11
            }
            status == BookStatus.ASSIGNED_WITHOUT_CODE -> {
                12
            }
            else -> downloadStats.status
        }
    }

    // Books in production always report 8; otherwise the stored status, or 7 when nothing is stored.
    private fun getDownloadStatus(bookEntity: BookEntity?): Int {
        return when (this.status) {
            BookStatus.IN_PRODUCTION -> 8
            else -> shelfStatus(bookEntity?.downloadStatus ?: 7)
        }
    }

    // The downloader's 8, 11 and 12 (cancelled, preparing, retrying) are the shelf's unreleased,
    // expired and unlicensed: a cell reads them as not downloaded, waiting and downloading.
    private fun shelfStatus(downloaderStatus: Int): Int = when (downloaderStatus) {
        8 -> 7
        11 -> 2
        12 -> 3
        else -> downloaderStatus
    }

    /**
     * A null entity zeroes every download field and gives status 7, or 8 for an IN_PRODUCTION
     * book; lastRead likewise falls back to 0.
     */
    fun bindBookEntity(bookEntity: BookEntity?) {
        hasDownloadEntity = bookEntity != null
        downloadStats = BookDownloadStats(
            version = bookEntity?.version ?: 0,
            status = getDownloadStatus(bookEntity),
            downloadedBytes = bookEntity?.downloadedBytes ?: 0,
            totalBytes = bookEntity?.totalSizeBytes ?: 0,
            downloadedAt = bookEntity?.createdAt ?: 0
        )
        lastRead = bookEntity?.lastReadTimestamp ?: 0
    }

    fun getAccessCodeForAssignment(): String {
        // Returns the first non-empty code in assignment order, or an empty string when none has
        // one; hasAssignedAccessCode tests the same condition.
        return assignments.firstOrNull { it.accessCode.isNotEmpty() }?.accessCode ?: ""
    }

    /**
     * The id is appended directly to the storage base, with no separator added here.
     */
    val downloadPath get() = StoragePaths.getStorageBase(0) + id

    val downloadProgress get() = downloadStats.getDownloadProgress()

    // The id prefix decides the book's content format.
    @BookFormat
    val format: Int get() =
        when {
            id.startsWith("EPUB") -> 1
            id.startsWith("NTYPE") -> 2
            else -> 0
        }

    fun hasAssignedAccessCode() =
        assignments.any { it.accessCode.isNotEmpty() }

    val isDownloadCompleted get() = downloadStats.status == 4

    /**
     * Only the book's text is lowercased, using the default locale, so the caller must lowercase
     * the keyword: "Cat" never matches a title "Cat", but "cat" does.
     */
    fun isMatched(keyword: String): Boolean {
        val locale = Locale.getDefault()
        return this.title.lowercase(locale).contains(keyword)
                || this.cefrLevel.lowercase(locale).contains(keyword)
    }

    val isOutdated: Boolean get() {
        val version = this.version
        val downloadVersion = downloadStats.version
        // A version below 1 means nothing is downloaded, so that case is never outdated; a
        // downloaded version 2 against catalogue version 3 is outdated.
        return 1 <= downloadVersion && downloadVersion < version
    }

    /**
     * Leaves the book in the same state bindBookEntity gives for a missing entity, apart from the
     * IN_PRODUCTION case.
     */
    fun markAsDeleted() {
        hasDownloadEntity = false
        downloadStats = downloadStats.copy(
            version = 0,
            status = 7,
            downloadedBytes = 0,
            totalBytes = 0,
            downloadedAt = 0
        )
    }

    fun markAsLatest() {
        // Sets the downloaded version to the catalogue version, so isOutdated becomes false
        // without any new download.
        downloadStats = downloadStats.copy(version = version)
    }

    fun setDownloadStatus(downloaderStatus: Int) {
        val status = shelfStatus(downloaderStatus)
        // The branches test the mapped shelf code, so a downloader 8 arrives here as 7 and clears
        // hasDownloadEntity.
        when (status) {
            7 -> hasDownloadEntity = false
            1 -> {
                hasDownloadEntity = true
                // This copy must come before the status copy below, which builds on it and would
                // otherwise drop the timestamp.
                downloadStats = downloadStats.copy(downloadedAt = System.currentTimeMillis())
            }
        }
        // Runs for every code, including those that match neither branch.
        downloadStats = downloadStats.copy(status = status)
    }

    fun setDownloadedBytes(bytes: Long) {
        downloadStats = downloadStats.copy(downloadedBytes = bytes)
    }

    fun updateLastRead() {
        lastRead = System.currentTimeMillis()
    }

    fun updateReadingStatus(progress: Int, complete: Boolean) {
        // Replaces the reading state object as a whole rather than changing its fields.
        albeVio = AlbeVio(progress, complete)
    }
}
