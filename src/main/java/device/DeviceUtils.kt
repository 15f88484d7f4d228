/*
 * Reads screen facts from the context's resource configuration and display metrics, and reads
 * window insets and the visible frame from the activity's decor view. The inset helpers unwrap
 * ContextWrappers to reach an Activity, and return 0 when there is none or its decor view has no
 * insets yet. getVisibleHeight needs the context itself to be an Activity and otherwise falls back
 * to the full screen height. Several functions are plain aliases of another, so they always agree.
 */
package device

import android.content.Context
import android.content.res.Configuration
import resources2.DensityConverter

/**
 * Screen facts the shelf lays itself out by: orientation, the configuration's size bucket
 * (`Configuration.SCREENLAYOUT_SIZE_*`), the screen width in pixels and whether the device is a
 * tablet.
 */
object DeviceUtils {
    /** Top inset (status bar) of the window the context belongs to; 0 when it has none. */
    @JvmStatic
    fun deviceInsetTop(context: Context): Int =
        windowInsets(context)?.getInsets(android.view.WindowInsets.Type.statusBars())?.top ?: 0

    /** Bottom inset (navigation bar, or the keyboard while it is shown); 0 when it has none. */
    @JvmStatic
    fun deviceInsetBottom(context: Context): Int =
        windowInsets(context)?.getInsets(
            android.view.WindowInsets.Type.navigationBars() or android.view.WindowInsets.Type.ime()
        )?.bottom ?: 0

    private fun windowInsets(context: Context): android.view.WindowInsets? {
        var c: Context? = context
        // Stops at the first Activity, since Activity is itself a ContextWrapper and would
        // otherwise be unwrapped past.
        while (c is android.content.ContextWrapper && c !is android.app.Activity) c = c.baseContext
        return (c as? android.app.Activity)?.window?.decorView?.rootWindowInsets
    }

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
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The height of the window's visible frame: the screen less the soft keyboard, if open. */
    @JvmStatic
    fun getVisibleHeight(context: Context): Int {
        val decor = (context as? android.app.Activity)?.window?.decorView ?: return getScreenHeight(context)
        val frame = android.graphics.Rect()
        decor.getWindowVisibleDisplayFrame(frame)
        return frame.height()
    }

    @JvmStatic
    fun screenWidth(context: Context): Int = getScreenWidth(context)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = DensityConverter.dpToPx(context, dp)

    /** The size bucket (2 normal, 3 large, 4 xlarge); 0 without a context. */
    @JvmStatic
    fun getDeviceType(context: Context?): Int = context?.let { getScreenSize(it) } ?: 0

    @JvmStatic
    fun isTablet(context: Context?): Boolean =
        context != null && context.resources.configuration.smallestScreenWidthDp >= 600

    /** The viewer pins its menu bar to the bottom of the screen in portrait. */
    @JvmStatic
    fun usesMenuBar(context: Context): Boolean = isPortrait(context)

    /** The view's width, or the width it measures to when it is not laid out yet. */
    @JvmStatic
    fun getViewWidth(context: Context, view: android.view.View): Int {
        // A laid-out width is returned directly; otherwise an unconstrained measure gives the
        // width the content asks for, which can exceed the screen.
        if (view.width > 0) return view.width
        view.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED)
        return view.measuredWidth
    }
}
