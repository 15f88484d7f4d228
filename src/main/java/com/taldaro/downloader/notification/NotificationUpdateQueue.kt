/*
 * Spaces out download notification updates through a Handler on the main looper. enqueueUpdate
 * drops any queued update for the same notification id, appends the new one and schedules a tick.
 * Each tick posts one queued update through NotificationHelper and schedules the next tick 1.3 s
 * later. The chain stops once a tick finds the queue empty.
 */
package com.taldaro.downloader.notification

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.ConcurrentModificationException
import java.util.LinkedList
import java.util.Queue

object NotificationUpdateQueue {
    private val updateQueue: Queue<DownloadNotificationUpdateItem> = LinkedList()
    private val updateHandler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(message: Message) {
                val notificationUpdateItem = updateQueue.poll()
                notificationUpdateItem?.run {
                    // Status codes not listed here change no notification, but the next tick is
                    // still scheduled.
                    when (status) {
                        3 ->
                            NotificationHelper.showProgressNotification(context, id, builder, progress)
                        4 ->
                            NotificationHelper.showCompletedNotification(context, id, bookType, bid, builder)
                        5, 6 ->
                            NotificationHelper.showErrorNotification(context, id, status, builder, progress)
                        9 ->
                            NotificationHelper.showIndeterminateNotification(context, id, status, builder)
                    }

                    // Keep draining one update per tick while items remain
                    removeMessages(0)
                    // Clearing pending ticks first folds any extra ticks sent by enqueueUpdate
                    // into this single one.
                    sendEmptyMessageDelayed(0, 1300L)
                }
            }
        }

    @JvmStatic
    fun enqueueUpdate(notificationUpdateItem: DownloadNotificationUpdateItem) {
        // Only the newest update per id survives: queuing progress 300 then 400 for id 7 before a
        // tick leaves just 400.
        removeUpdatesById(notificationUpdateItem.id)
        updateQueue.add(notificationUpdateItem)
        updateHandler.sendEmptyMessageDelayed(0, 1300L)
    }

    private fun removeUpdatesById(notificationId: Int) {
        try {
            val iterator = updateQueue.iterator()
            while (iterator.hasNext()) {
                val existingItem = iterator.next()
                if (existingItem.id == notificationId) {
                    iterator.remove()
                }
            }
        } catch (e: ConcurrentModificationException) {
            // If iteration throws, the scan stops there and later matching items stay queued.
            e.printStackTrace()
        }
    }
}
