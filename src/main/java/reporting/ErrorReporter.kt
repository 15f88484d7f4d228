/*
 * register keeps the latest activity through a WeakReference, so the reporter never keeps a screen
 * alive. report reads its class name at log time.
 */
package reporting

import android.app.Activity
import android.util.Log
import java.lang.ref.WeakReference

/**
 * Records errors that the app recovers from. No crash-reporting service is linked, so reports go
 * to the log, tagged with the screen registered at the time.
 */
object ErrorReporter {
  private const val TAG = "ErrorReporter"
  private var current: WeakReference<Activity>? = null

  @JvmStatic
  fun report(error: Throwable) {
    // Gives "-" when no activity is registered or it was collected.
    val screen = current?.get()?.javaClass?.simpleName ?: "-"
    Log.w(TAG, "[$screen] ${error.message}", error)
  }

  @JvmStatic
  fun register(activity: Activity) {
    current = WeakReference(activity)
  }

  @JvmStatic
  fun unregister(activity: Activity) {
    // Only the current activity clears it, so a late unregister from an older screen keeps the
    // newer one.
    if (current?.get() === activity) current = null
  }
}
