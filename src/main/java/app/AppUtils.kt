package app

import android.content.Context

/**
 * Screen metrics the full-screen web pages size themselves by.
 */
object AppUtils {

    /** A large-screen device (smallest width of 600dp or more), which gets the narrower padding. */
    @JvmStatic
    fun isAutoPlayTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    /** The width of the display in pixels, in the current orientation. */
    @JvmStatic
    fun getDeviceWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** The height available to the app in pixels, in the current orientation. */
    @JvmStatic
    fun getAppHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
