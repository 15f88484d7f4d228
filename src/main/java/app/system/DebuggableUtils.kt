/*
 * Reads the FLAG_DEBUGGABLE bit from the app's ApplicationInfo, which reflects the manifest's
 * debuggable setting, and also offers its negation.
 */
package app.system

import android.content.Context
import android.content.pm.ApplicationInfo

object DebuggableUtils {

    @JvmStatic
    fun isDebuggable(context: Context): Boolean {
        return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    @JvmStatic
    fun isNotDebuggable(context: Context): Boolean {
        return !isDebuggable(context)
    }
}
