package device

import android.app.ActivityManager
import android.content.Context

/** Display and memory facts of the device. */
object DisplayUtil {
    /** The per-app heap limit in megabytes (ActivityManager.getMemoryClass). */
    @JvmStatic
    fun getMemoryClass(context: Context): Int =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass
}
