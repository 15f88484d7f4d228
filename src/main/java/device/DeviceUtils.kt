package device

import android.content.Context
import android.content.res.Configuration

/**
 * Screen facts the shelf lays itself out by: orientation, the configuration's size bucket
 * (`Configuration.SCREENLAYOUT_SIZE_*`), the screen width in pixels and whether the device is a
 * tablet.
 */
object DeviceUtils {
    @JvmStatic
    fun isPortrait(context: Context): Boolean =
        context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun getScreenSize(context: Context): Int =
        context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK

    @JvmStatic
    fun getScreenSizeCategory(context: Context): Int = getScreenSize(context)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600
}
