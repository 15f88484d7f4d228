package device

import android.content.Context

/** Facts about the device's screen. */
object DeviceUtils {
    /** A tablet has a smallest screen width of 600dp or more. */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
