/*
 * Downloads every file URL listed on one book entity with HTTP Range requests, unpacks archives,
 * and records the final state. DownloadThreadPool calls its steps in a required order. The
 * constructor sets WAITING, onStart builds the notification and sets DOWNLOADING, run transfers
 * the files, and onFinished publishes the state that run only assigned. The pool thread advances
 * the entity's downloadedBytes and file list, while a main-thread handler reads them every 480 ms.
 * A cancel sets STOPPED, and the copy and retry loops poll for it.
 */
package com.taldaro.downloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.app.NotificationCompat
import com.fenvezo.R
import com.fenvezo.util.UrlUtils
import com.fenvezo.wrapper.EventBus
import com.taldaro.StoragePaths
import com.taldaro.database.BookRecord
import com.taldaro.downloader.DownloadStatus.Companion.STATUS_COMPLETE
import com.taldaro.downloader.DownloadStatus.Companion.STATUS_DOWNLOADING
import com.taldaro.downloader.DownloadStatus.Companion.STATUS_FAILED
import com.taldaro.downloader.DownloadStatus.Companion.STATUS_STOPPED
import com.taldaro.downloader.DownloadStatus.Companion.STATUS_UNPACKING
import com.taldaro.downloader.DownloadStatus.Companion.STATUS_WAITING
import com.taldaro.downloader.notification.NotificationHelper
import com.taldaro.downloader.notification.DownloadNotificationUpdateItem as NotificationUpdateItem
import com.taldaro.downloader.notification.NotificationUpdateQueue
import com.taldaro.room.dao.BookDao
import com.taldaro.viewer.drm.DrmHeaderWriter
import app.game.isGameUri
import com.fenvezo.io.FileWriter2
import com.fenvezo.io.UrlReader
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import app.db.lastpage.BookEntity
import org.apache.commons.io.IOUtils
import app.viewer.state.DownloadEvents
import device.StorageInfo

@Suppress("SameParameterValue")
class Downloader(
  private val appContext: Context,
  private val signedUrlProvider: SignedUrlProvider,
  private var entity: BookEntity,
) : Runnable {
  /**
   * Created in onStart, and both setStatus(STATUS_DOWNLOADING) and the progress tick dereference
   * it with !!, so it must exist before either runs.
   */
  private var notification: NotificationCompat.Builder? = null
  /**
   * Runs on the main looper. Message 0 is a self-rescheduling progress tick that onStart starts
   * and onFinished removes. Message 1 becomes a DownloadError event.
   */
  private val handler = object : Handler(Looper.getMainLooper()) {
    private var lastUpdateTime: Long = 0
    private val refreshIntervalMs = 3000

    override fun handleMessage(msg: Message) {
      when (msg.what) {
        0 -> {
          if (entity.downloadStatus != STATUS_DOWNLOADING || computeProgress() >= MAX_PROGRESS) return

          // Update the notification at most once every 3 seconds.
          val now = System.currentTimeMillis()
          // lastUpdateTime starts at 0, so the first tick always refreshes the notification and
          // stores the size.
          if (now - lastUpdateTime > refreshIntervalMs) {
            NotificationUpdateQueue.enqueueUpdate(
              NotificationUpdateItem(
                appContext, STATUS_DOWNLOADING, entity.id, notification!!,
                entity.bookIdName, entity.bookTypeValue, computeProgress()
              )
            )
            lastUpdateTime = System.currentTimeMillis()
            bookDao.updateDownloadedSize(entity.bookIdName, entity.downloadedBytes)
          }

          // Sent on every tick, about twice a second, even when the notification is not refreshed.
          EventBus.post(DownloadEvents.DownloadStates.DownloadProgress(entity.bookIdName, entity.downloadedBytes, computeProgress()))
          sendEmptyMessageDelayed(0, 480)
        }

        1 -> EventBus.post(DownloadEvents.DownloadStates.DownloadError(1))
      }
    }
  }
  private val bookDao = BookDao.create(appContext)

  private val wakeLocks = WakeLocks()
  private val entityId: Int = entity.id

  /**
   * notification is still null here, and the WAITING branch of setStatus never touches it.
   */
  init {
    setStatus(STATUS_WAITING)
  }

  /**
   * Returns true once the file is complete. Each attempt fetches a fresh signed URL, blocking this
   * pool thread, and requests bytes from range onward. Because of the post-increment check, a file
   * gets at most four attempts, and a STOPPED status ends the loop early.
   */
  private fun downloadFile(url: String, file: RandomAccessFile, range: Long): Boolean {
    var conn: HttpURLConnection
    var completed = false
    var retryCount = 0

    while (true) {
      val signedUrl: String = runBlocking {
        signedUrlProvider.fetchSignedUrl(url)
      }
      conn = URL(signedUrl).openConnection() as HttpURLConnection
      conn.setRequestProperty("Range", "bytes=$range-")
      conn.setRequestProperty("Accept-Encoding", "gzip")
      conn.connectTimeout = 120000
      conn.readTimeout = 120000
      conn.connect()

      val responseCode = conn.responseCode
      if (responseCode == 200 || responseCode == 206) {
        // A body length that is not positive (0, or -1 when unreported) is treated as already
        // complete without reading.
        if (getContentLength(conn) > 0) {
          val isStream = conn.inputStream
          // A 200 carries the whole body, so the bytes already on disk are skipped first.
          if (responseCode == 200 && range > 0) IOUtils.skipFully(isStream, range)
          completed = copyStream(isStream, file)
        } else {
          completed = true
        }
      } else if (responseCode == 416) {
        // 416 counts as done only when the server's full length equals the offset already
        // requested.
        completed = isSizeMatching(signedUrl, range)
      }

      if (completed || retryCount++ >= 3 || isStopped()) {
        break
      }
    }
    return completed
  }

  /**
   * Works through downloadFiles front to back while the status is DOWNLOADING or UNPACKING. A
   * finished URL is removed, so first() moves on, and a failure sets FAILED or STOPPED, which ends
   * the loop. For example, with three URLs and the second failing, the loop exits with two URLs
   * left.
   */
  private fun downloadQueue() {
    while (entity.downloadFiles.isNotEmpty() && isActiveState()) {
      val url = entity.downloadFiles.first()
      val fileName = UrlUtils.getFileNameFromUrl(url)
      val filePath = entity.bookDirectory + File.separator + fileName
      val completed: Boolean
      try {
        val file = RandomAccessFile(filePath, "rw")
        // The returned offset becomes the first byte requested from the server.
        val range = DrmHeaderWriter.seekPastHeader(file, file.length(), false)
        completed = downloadFile(url, file, range)
        IOUtils.closeQuietly(file)
        finishDownload(completed, url, filePath)
      } catch (e: IOException) {
        setStatus(STATUS_FAILED)
        val freeSpace = StorageInfo.freeSpace()
        // Free space below twice the book's total size is reported through handler message 1.
        if (freeSpace < entity.totalSizeBytes * 2) {
          Message.obtain(handler, 1, R.string.error_not_enough_space, 0).sendToTarget()
        }
      } catch (e: Exception) {
        setStatus(STATUS_FAILED)
      }
    }
  }

  private fun getContentLength(conn: HttpURLConnection): Long {
    return conn.contentLengthLong
  }

  /**
   * Progress on a 0..MAX_PROGRESS scale: 250 of 1000 bytes gives 250, and a zero total gives 0. A
   * count above the total is capped at 1000.
   */
  private fun computeProgress(): Int {
    if (entity.totalSizeBytes <= 0) return 0
    return (entity.downloadedBytes * MAX_PROGRESS / entity.totalSizeBytes).toInt()
      .coerceAtMost(MAX_PROGRESS)
  }

  private fun isSizeMatching(url: String, size: Long): Boolean {
    return UrlReader.fetchContentLength(url) == size
  }

  private fun isStopped(): Boolean {
    return entity.downloadStatus == STATUS_STOPPED
  }

  private fun isQueueEmpty(): Boolean {
    return entity.downloadFiles.isEmpty()
  }

  private fun hasDownloadedBytes(): Boolean {
    return entity.downloadedBytes > 0
  }

  private fun isActiveState(): Boolean =
    entity.downloadStatus in arrayOf(STATUS_DOWNLOADING, STATUS_UNPACKING)

  /**
   * On success, runs the unpack step the URL calls for, then drops the URL from the pending list
   * and serializes the list. On failure, a cancelled task keeps STOPPED and any other becomes
   * FAILED. The entity row is saved in both cases.
   */
  private fun finishDownload(completed: Boolean, url: String, filePath: String) {
    if (completed) {
      if (url.endsWith(".zip") && url != entity.bookUrlValue) {
        UnzipRunner.unzipUrl(appContext, entity, url)
      }
      if (url.contains(".buk")) {
        UnzipRunner.unzipUrl(appContext, entity, url)
      }
      if (url.isGameUri()) {
        GameUnpacker.unpackGame(appContext, url, filePath)
      }
      entity.downloadFiles.remove(url)
      entity.serializeFileUrls()
    } else {
      setStatus(if (isStopped()) STATUS_STOPPED else STATUS_FAILED)
    }
    bookDao.insertBook(entity)
  }

  /**
   * Stores the state before reporting it. DOWNLOADING shows the notification and needs it built.
   * Terminal and unpacking states queue an update only if a builder exists, and any other value is
   * only stored.
   */
  private fun setStatus(status: Int) {
    entity.downloadStatus = status
    bookDao.updateDownloadStatus(entity.bookIdName, status)
    when (status) {
      STATUS_DOWNLOADING -> {
        NotificationHelper.showNotification(appContext, entity.id, notification!!)
        EventBus.post(DownloadEvents.DownloadStates.DownloadStatus(entity.bookIdName, STATUS_DOWNLOADING))
      }

      STATUS_WAITING -> {
        EventBus.post(DownloadEvents.DownloadStates.DownloadStatus(entity.bookIdName, entity.downloadStatus))
      }

      STATUS_COMPLETE, STATUS_FAILED, STATUS_STOPPED, STATUS_UNPACKING -> {
        notification?.let {
          NotificationUpdateQueue.enqueueUpdate(NotificationUpdateItem(
            appContext, status, entity.id, it, entity.bookIdName, entity.bookTypeValue, computeProgress()
          ))
        }
        EventBus.post(DownloadEvents.DownloadStates.DownloadStatus(entity.bookIdName, entity.downloadStatus))
      }
    }
  }

  /**
   * Copy all bytes from a stream into a file
   * @param `is`      input stream
   * @param output    file to write to
   * @return          True if completed copy without interruptions, false if otherwise.
   */
  private fun copyStream(`is`: InputStream, output: RandomAccessFile): Boolean {
    val buf = ByteArray(8192)
    val bis = BufferedInputStream(`is`)
    var len: Int

    while (bis.read(buf).also { len = it } != -1) {
      // The stop check comes after each read, so a cancel drops the chunk just read and leaves len
      // positive, making the result false.
      if (isStopped()) {
        break
      }
      output.write(buf, 0, len)
      entity.downloadedBytes += len.toLong()
    }

    IOUtils.closeQuietly(bis)
    return len == -1
  }

  /**
   * Re-applying the current status through setStatus is what publishes the COMPLETE or FAILED
   * state that run assigns without notifying.
   */
  fun onFinished() {
    wakeLocks.releaseWakeLock()
    wakeLocks.releaseWifiLock()
    handler.removeMessages(0)
    // A progress tick on the main thread may have stored an older size after the last file's row.
    bookDao.updateDownloadedSize(entity.bookIdName, entity.downloadedBytes)
    setStatus(entity.downloadStatus)
    if (!hasDownloadedBytes()) {
      NotificationHelper.cancelNotification(appContext, entity.id)
    }
  }

  /**
   * The builder must exist before setStatus(STATUS_DOWNLOADING), which dereferences it.
   */
  fun onStart() {
    val storage = StoragePaths.getStorageBase(entity.downloadStorage)
    FileWriter2.createNoMedia(storage)
    FileWriter2.ensureDirectory(storage + entity.bookIdName + File.separator) // make sure we have a directory to save downloaded files into
    wakeLocks.acquireWakeLock(appContext)
    wakeLocks.acquireWifiLock(appContext)
    notification = NotificationHelper.createProgressBuilder(appContext, entity.title, STATUS_DOWNLOADING)
    setStatus(STATUS_DOWNLOADING)
    handler.sendEmptyMessage(0)
  }

  fun onCancel() {
    setStatus(STATUS_STOPPED)
  }

  val id: Int get() = entityId

  /**
   * Returns early if already stopped. An emptied list with a zip book URL triggers whole-book
   * unpacking. An emptied list otherwise means COMPLETE, and leftover files mean FAILED unless
   * stopped.
   */
  override fun run() {
    if (isStopped()) return

    downloadQueue()
    if (isQueueEmpty() && entity.downloadStatus == STATUS_DOWNLOADING && BookRecord.isZipUrl(entity.bookUrl)) {
      setStatus(STATUS_UNPACKING)
      val success = UnzipRunner.unzipEntity(appContext, entity)
      if (success) {
        entity.downloadStatus = STATUS_COMPLETE
      } else {
        entity.downloadStatus = STATUS_FAILED
      }
    } else if (isQueueEmpty() && !isStopped()) { // a cancel after the last file keeps STOPPED, not unpacked
      entity.downloadStatus = STATUS_COMPLETE
    } else if (!isStopped()) {
      entity.downloadStatus = STATUS_FAILED
    }
  }

  companion object {
    const val MAX_PROGRESS = 1000
    const val INITIAL_PROGRESS = 0
  }
}
