/*
 * Holds a book's download state and derives progress from it: 250 of 1000 bytes gives 250, and
 * zero total bytes gives 0.
 */
package com.cyvenex.data.book.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookDownloadStats(
    val version: Int,
    val status: Int,
    val downloadedBytes: Long,
    val totalBytes: Long,
    val downloadedAt: Long
) : Parcelable {

    // Progress in tenths of a percent (0..1000).
    fun getDownloadProgress() = if (totalBytes == 0L) 0
    else (downloadedBytes * 1000 / totalBytes).toInt()
}
