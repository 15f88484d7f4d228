/*
 * Keeps the wake lock, the foreground notification and the pool of Downloader tasks in step.
 * holdingWakeLock and inForeground make each acquire and startForeground happen once per busy
 * period, and let onAllTasksDone and onDestroy undo only what was done.
 */
package com.taldaro.downloader

import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.viewer.state.DownloadEvents
import com.fenvezo.wrapper.EventBus
import com.squareup.otto.Subscribe
import com.taldaro.downloader.DownloadStatus.Companion.STATUS_DOWNLOADING
import com.taldaro.downloader.DownloadStatus.Companion.STATUS_REQUESTED
import com.taldaro.downloader.DownloadStatus.Companion.STATUS_STOPPED
import com.taldaro.downloader.DownloadStatus.Companion.STATUS_WAITING
import com.taldaro.downloader.notification.NotificationHelper
import com.taldaro.room.dao.BookDao
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Runs the book downloads the bookshelf asks for on the event bus. A BookEntityRequest queues a
 * Downloader on the pool; a BookDeleteRequest (pause, or mobile data declined) or a BookRequest
 * (book about to be deleted) cancels the book's task, which leaves it STOPPED with its files kept
 * for a later resume. While work is queued the service is in the foreground and holds a wake lock;
 * the pool calls onAllTasksDone when it runs dry, and the service stops.
 */
@AndroidEntryPoint
class DownloadService : Hilt_DownloadService() {
  @Inject
  lateinit var signedUrlProvider: SignedUrlProvider

  /**
   * Created in onCreate with this service as owner, the link through which the pool reports
   * onAllTasksDone.
   */
  private lateinit var pool: DownloadThreadPool
  private val wakeLocks = WakeLocks()
  private var holdingWakeLock = false
  private var inForeground = false
  /**
   * Counts requests, so an idle report that a newer request overtook does not stop the service.
   */
  @Volatile
  private var requestCount = 0
  /**
   * Moves the cleanup in onAllTasksDone from the worker thread onto the main thread.
   */
  private val mainHandler = Handler(Looper.getMainLooper())

  override fun onBind(intent: Intent?): IBinder? = null

  override fun onCreate() {
    super.onCreate()
    // Built before the bus registration below, since a request handled at once calls pool.execute.
    pool = DownloadThreadPool(this)
    // No task survives the service, so rows still WAITING or DOWNLOADING were left by an earlier
    // process: mark them STOPPED so the shelf offers to resume them.
    val bookDao = BookDao.create(this)
    bookDao.updateDownloadStatusAll(STATUS_STOPPED, STATUS_WAITING)
    bookDao.updateDownloadStatusAll(STATUS_STOPPED, STATUS_DOWNLOADING)
    // Last step, so no bus request runs before the pool exists and the stale rows are reset.
    EventBus.register(this)
  }

  // A request posted while the service was stopped comes with the start: the book's row is read back.
  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // A missing bid extra or a book not found in the database queues nothing.
    intent?.getStringExtra("bid")?.let { BookDao.create(this).getBook(it) }
      ?.let { onBookEntityRequest(DownloadEvents.DownloadRequests.BookEntityRequest(it)) }
    return START_NOT_STICKY
  }

  @Subscribe
  fun onBookEntityRequest(request: DownloadEvents.DownloadRequests.BookEntityRequest) {
    val entity = request.book ?: return
    // Example: onAllTasksDone snapshots 3, this request makes it 4 before the posted block runs,
    // and that block returns without stopping.
    requestCount++
    if (!holdingWakeLock) {
      wakeLocks.acquireWakeLock(this)
      holdingWakeLock = true
    }
    // The first book's progress notification carries the foreground state; the Downloader
    // updates it under the same id.
    if (!inForeground) {
      val notification = NotificationHelper.createProgressBuilder(this, entity.title, STATUS_WAITING).build()
      try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          startForeground(entity.id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
          startForeground(entity.id, notification)
        }
        // Reached only if startForeground did not throw, so after a failure the next request tries
        // again.
        inForeground = true
      } catch (e: IllegalStateException) {
        // Not allowed from the background: the download still runs, without foreground state.
        e.printStackTrace()
      }
    }
    pool.execute(Downloader(applicationContext, signedUrlProvider, entity))
  }

  @Subscribe
  fun onBookDeleteRequest(request: DownloadEvents.DownloadRequests.BookDeleteRequest) {
    cancelBook(request.bookId)
  }

  @Subscribe
  fun onBookRequest(request: DownloadEvents.DownloadRequests.BookRequest) {
    cancelBook(request.bookId)
  }

  /**
   * A task's id is its book key, the hash of the book id. A task removed from the queue before it
   * ran never reaches afterExecute, so the idle check is made here too, when work was under way.
   * A book requested but never queued (mobile data declined) has no task: its row is left STOPPED,
   * so the shelf offers the download again.
   */
  private fun cancelBook(bookId: String?) {
    if (bookId == null) return
    val bookDao = BookDao.create(this)
    // The hash must match the book key the task was queued under. Because of &&, the row is read
    // only when no task was cancelled.
    if (!pool.cancelById(bookId.hashCode()) && bookDao.getBook(bookId)?.downloadStatus == STATUS_REQUESTED) {
      bookDao.updateDownloadStatus(bookId, STATUS_STOPPED)
      EventBus.post(DownloadEvents.DownloadStates.DownloadStatus(bookId, STATUS_STOPPED))
    }
    // Only while the wake lock is held, so a cancel arriving when nothing was requested does not
    // report idle.
    if (holdingWakeLock && pool.activeCount == 0 && pool.queue.isEmpty()) {
      onAllTasksDone()
    }
  }

  /**
   * Called by the pool on a worker thread once nothing runs or waits. The last notification stays
   * on screen with the book's final status.
   */
  fun onAllTasksDone() {
    // @Volatile makes this snapshot and the comparison on the main thread see the latest
    // increments.
    val seenRequests = requestCount
    mainHandler.post {
      if (seenRequests != requestCount) return@post
      if (holdingWakeLock) {
        wakeLocks.releaseWakeLock()
        holdingWakeLock = false
      }
      if (inForeground) {
        stopForeground(STOP_FOREGROUND_DETACH)
        inForeground = false
      }
      stopSelf()
    }
  }

  override fun onDestroy() {
    // Unregistered first, so no new request can queue work on a pool being shut down.
    EventBus.unregister(this)
    // Tasks still queued or running are cancelled before the pool shuts down.
    pool.cancelAll()
    pool.shutdown()
    // Covers a stop that bypassed onAllTasksDone, such as the system destroying the service
    // mid-download.
    if (holdingWakeLock) {
      wakeLocks.releaseWakeLock()
      holdingWakeLock = false
    }
    super.onDestroy()
  }
}
