/*
 * Reports whether this app's process is the first foreground-importance process the
 * ActivityManager lists.
 */
package app.system

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context

object AppProcessUtils {

    @JvmStatic
    fun isAppInForeground(context: Context): Boolean {
        val activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcessInfos = activityManager.runningAppProcesses

        val foregroundInfoList = runningAppProcessInfos?.filter {
            it.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }

        // With no process list or no foreground entry, the name is empty and never equals the
        // package name, so the result is false.
        val topAppProcessName = if (foregroundInfoList.isNullOrEmpty()) {
            ""
        } else {
            // Only the first foreground entry is compared, so if several processes are foreground
            // and this app is not listed first, the result is false.
            foregroundInfoList[0].processName
        }

        return context.packageName == topAppProcessName
    }

}
