/*
 * Runs Downloader tasks on a fixed pool of two threads with an unbounded queue, and tracks the
 * tasks that are executing. beforeExecute starts a task and records it, afterExecute finishes and
 * drops it, and the service is told once nothing is running or queued. Cancellation searches a
 * snapshot of queued plus running tasks.
 */
package com.taldaro.downloader

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DownloadThreadPool(private val downloadService: DownloadService) :
  ThreadPoolExecutor(NTHREADS, NTHREADS, KEEP_ALIVE, TimeUnit.MILLISECONDS, LinkedBlockingDeque<Runnable>()) {
  private val runningTasks: LinkedBlockingDeque<Downloader> = LinkedBlockingDeque()

  /**
   * onCancel only marks the task STOPPED, and a running task notices this in its copy loop. A
   * queued task is also removed from the executor queue, so it never runs.
   */
  private fun cancelTask(task: Downloader) {
    task.onCancel()
    queue.remove(task)
    runningTasks.remove(task)
  }

  private fun snapshotTasks(): LinkedBlockingDeque<Downloader> {
    val allTasks = LinkedBlockingDeque<Downloader>()
    val queuedTasks =
      queue.mapNotNull { runnable -> runnable as? Downloader }
    allTasks.addAll(queuedTasks)
    allTasks.addAll(runningTasks)
    return allTasks
  }

  /** False when no task of the book is queued or running. */
  fun cancelById(bookId: Int): Boolean =
    snapshotTasks().firstOrNull { it.id.equals(bookId) }?.let { cancelTask(it) } != null

  override fun afterExecute(r: Runnable, t: Throwable?) {
    super.afterExecute(r, t)
    (r as? Downloader)?.onFinished()
    runningTasks.remove(r)
    if (runningTasks.size == 0 && queue.size == 0) {
      downloadService.onAllTasksDone()
    }
  }

  override fun beforeExecute(t: Thread, r: Runnable) {
    super.beforeExecute(t, r)
    (r as? Downloader)?.let {
      it.onStart()
      runningTasks.add(it)
    }
  }

  fun cancelAll() {
    for (task in snapshotTasks()) {
      cancelTask(task)
    }
  }

  companion object {
    private const val NTHREADS = 2
    /**
     * 1000 × 60 × 120 milliseconds, that is 120 minutes of idle time.
     */
    private const val KEEP_ALIVE = 1000L * 60 * 120
  }
}
