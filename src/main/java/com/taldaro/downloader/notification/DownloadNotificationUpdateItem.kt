/*
 * Holds one queued notification update: the builder to change, its notification id, a status code,
 * the progress and the completion extras.
 */
package com.taldaro.downloader.notification

import android.content.Context
import androidx.core.app.NotificationCompat.Builder

data class DownloadNotificationUpdateItem(
    val context: Context,
    val status: Int,
    val id: Int,
    val builder: Builder,
    val bid: String,
    val bookType: Int,
    val progress: Int,
)
