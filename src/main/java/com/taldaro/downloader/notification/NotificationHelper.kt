/*
 * Builds and refreshes the download notifications in the system tray. createProgressBuilder makes
 * a builder on a low-importance channel keyed by the package name. Callers keep that builder and
 * pass it back to the show methods, which change it and post it again under the same notification
 * id. Progress uses a 0 to 1000 scale throughout, and tapping any of these notifications opens
 * CONTAINER_ACTIVITY_CLASS in this app's package.
 */
package com.taldaro.downloader.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.taldaro.room.dao.BookDao
import androidx.core.app.NotificationCompat.Builder
import com.taldaro.downloader.DownloadStatus
import com.taldaro.viewer.R
import java.text.DecimalFormat

object NotificationHelper {
    /**
     * Used as the maximum of every determinate progress bar rather than as a time; the progress
     * values passed in share this 0 to 1000 scale.
     */
    private const val UPDATE_INTERVAL_MS = 1000
    private const val CONTAINER_ACTIVITY_CLASS =
        "com.taldaro.olb.ContainerActivity"
    private const val CHANNEL_NAME = "Download Notification"
    private const val CHANNEL_DESCRIPTION = "Provide the download status and progress"

    /**
     * FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. FLAG_UPDATE_CURRENT
     * makes a matching existing PendingIntent take the new intent's extras.
     */
    private fun getPendingIntentFlags(): Int =
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    /**
     * Builds an explicit intent from the class name string, so the activity resolves in this app's
     * own package without a class reference.
     */
    private fun createLaunchIntent(context: Context): Intent {
        return Intent(Intent.ACTION_MAIN).apply {
            component = ComponentName(context.packageName, CONTAINER_ACTIVITY_CLASS)
        }
    }

    /**
     * Creates the download notification channel and returns a builder bound to it.
     */
    private fun createChannel(context: Context): Builder {
        // The package name doubles as the channel id, so every builder from this object posts to
        // the same channel.
        val channelId = context.packageName
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel =
            NotificationChannel(channelId, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
        channel.description = CHANNEL_DESCRIPTION
        // Creating a channel whose id already exists does not reset it; the user's importance
        // choice is kept.
        notificationManager.createNotificationChannel(channel)
        return Builder(context, channelId)
    }

    /**
     * Replaces whatever is shown under notificationId, forcing the animated download icon.
     */
    fun showNotification(context: Context, notificationId: Int, builder: Builder) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        builder.setSmallIcon(android.R.drawable.stat_sys_download)
        notificationManager.notify(notificationId, builder.build())
    }

    fun cancelAllNotifications(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    /**
     * Shows the "download complete" notification and attaches a content intent carrying the type and bid extras.
     */
    fun showCompletedNotification(
        context: Context?,
        downloadNotificationId: Int,
        type: Int,
        bid: String?,
        downloadBuilder: Builder?
    ) {
        // A null context or builder makes this a silent no-op.
        if (null == context || downloadBuilder == null) return

        // A time-based request code keeps each completed notification's PendingIntent distinct,
        // because PendingIntents differing only in extras would match and FLAG_UPDATE_CURRENT
        // would overwrite the earlier type and bid.
        val requestCode = System.currentTimeMillis().toInt()
        val notificationIntent = createLaunchIntent(context).apply {
            putExtra("type", type)
            putExtra("bid", bid)
            // IntentResolver opens a book link only with its content URL beside the bid.
            putExtra("xmlUrl", bid?.let { BookDao.create(context).getBook(it)?.bookUrlValue })
        }
        val contentIntent = PendingIntent.getActivity(
            context,
            requestCode,
            notificationIntent,
            getPendingIntentFlags()
        )
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        downloadBuilder.setContentText(DownloadStatus.getStatusText(DownloadStatus.STATUS_COMPLETE))
        downloadBuilder.setContentIntent(contentIntent)
        downloadBuilder.setSmallIcon(R.drawable.ic_download_complete)
        // A zero maximum with indeterminate false removes the bar.
        downloadBuilder.setProgress(0, 0, false)
        // Auto-cancel with ongoing off lets the user swipe it away and removes it once tapped.
        downloadBuilder.setAutoCancel(true)
        downloadBuilder.setOngoing(false)
        notificationManager.notify(downloadNotificationId, downloadBuilder.build())
    }

    fun createProgressBuilder(context: Context, title: String?, status: Int): Builder {
        // Request code 0 with the same launch intent means all progress notifications share one
        // PendingIntent.
        val hostToken = PendingIntent.getActivity(
            context, 0, createLaunchIntent(context), getPendingIntentFlags()
        )
        val downloadBuilder = createChannel(context).apply {
            setContentTitle(title)
            setContentText(DownloadStatus.getStatusText(status))
            setContentIntent(hostToken)
            // Starts an empty determinate bar on the 0 to 1000 scale.
            setProgress(UPDATE_INTERVAL_MS, 0, false)
            setSmallIcon(android.R.drawable.stat_sys_download)
            setAutoCancel(false)
            // Ongoing keeps it from being swiped away until a completed or error update clears the
            // flag.
            setOngoing(true)
        }
        return downloadBuilder
    }

    fun cancelNotification(context: Context, downloadNotificationId: Int) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(downloadNotificationId)
    }

    fun showErrorNotification(
        context: Context?,
        downloadNotificationId: Int,
        status: Int,
        downloadBuilder: Builder?,
        progress: Int
    ) {
        if (null == context || downloadBuilder == null) return

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        downloadBuilder.setContentText(DownloadStatus.getStatusText(status))
        downloadBuilder.setSmallIcon(android.R.drawable.stat_notify_error)
        // Leaves the bar at the last reported progress, showing where the download stopped.
        downloadBuilder.setProgress(UPDATE_INTERVAL_MS, progress, false)
        downloadBuilder.setAutoCancel(true)
        downloadBuilder.setOngoing(false)
        notificationManager.notify(downloadNotificationId, downloadBuilder.build())
    }

    fun showIndeterminateNotification(
        context: Context?,
        downloadNotificationId: Int,
        status: Int,
        downloadBuilder: Builder?
    ) {
        if (null == context || downloadBuilder == null) return

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        downloadBuilder.setContentText(DownloadStatus.getStatusText(status))
        // A zero maximum with indeterminate true shows an animated bar; the icon stays as the
        // builder last had it.
        downloadBuilder.setProgress(0, 0, true)
        downloadBuilder.setAutoCancel(false)
        downloadBuilder.setOngoing(true)
        notificationManager.notify(downloadNotificationId, downloadBuilder.build())
    }

    /**
     * update the progress notification UI
     */
    fun showProgressNotification(
        context: Context?,
        downloadNotificationId: Int,
        downloadBuilder: Builder?,
        progress: Int
    ) {
        if (null == context || downloadBuilder == null) return
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val decimalFormat = DecimalFormat("###.##")
        val percentage = decimalFormat.format((progress / 10).toDouble())
        downloadBuilder.setContentText(DownloadStatus.getStatusText(DownloadStatus.STATUS_DOWNLOADING) + "  " + percentage + "%")
        downloadBuilder.setSmallIcon(android.R.drawable.stat_sys_download)
        downloadBuilder.setProgress(UPDATE_INTERVAL_MS, progress, false)
        downloadBuilder.setAutoCancel(false)
        downloadBuilder.setOngoing(true)
        notificationManager.notify(downloadNotificationId, downloadBuilder.build())
    }
}
