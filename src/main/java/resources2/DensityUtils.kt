package resources2

import android.content.Context

/**
 * Converts a value in density-independent pixels (dp) to pixels (px).
 *
 * This function calculates the equivalent pixel value for a given dp value
 * based on the device's display density.
 *
 * @param dp The value in density-independent pixels (dp) to be converted.
 * @return The equivalent value in pixels (px).
 */
internal fun Context.dpToPx(dp: Float): Int = (dp * (resources.displayMetrics.densityDpi / 160f)).toInt()

/**
 * Converts a value in density-independent pixels (dp) to pixels (px).
 *
 * This function calculates the equivalent pixel value for a given dp value
 * based on the device's display density.
 *
 * @param dp The value in density-independent pixels (dp) to be converted.
 * @return The equivalent value in pixels (px).
 */
internal fun Context.dpToPx(dp: Int): Int = (dp * (resources.displayMetrics.densityDpi / 160f)).toInt()


/**
 * Converts a value in pixels (px) to density-independent pixels (dp).
 *
 * This function calculates the equivalent dp value for a given pixel value
 * based on the device's display density.
 *
 * @param px The value in pixels (px) to be converted.
 * @return The equivalent value in density-independent pixels (dp).
 */
internal fun Context.pxToDp(px: Int): Int = (px / (resources.displayMetrics.densityDpi / 160f)).toInt()
