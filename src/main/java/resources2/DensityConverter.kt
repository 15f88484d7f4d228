package resources2

import android.content.Context
import kotlin.jvm.JvmStatic

/**
 * A class for converting between different density units in Android.
 */
public object DensityConverter {

  /**
   * Converts a value in density-independent pixels (dp) to pixels (px).
   *
   * @param dp The value in dp to be converted.
   * @return The equivalent value in pixels.
   */
  @JvmStatic
  public fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

  /**
   * Converts a value in density-independent pixels (dp) to pixels (px).
   *
   * @param dp The value in dp to be converted.
   * @return The equivalent value in pixels.
   */
  @JvmStatic
  public fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

  /**
   * Converts a value in pixels (px) to density-independent pixels (dp).
   *
   * @param px The value in pixels to be converted.
   * @return The equivalent value in dp.
   */
  @JvmStatic
  public fun pxToDp(context: Context, px: Int): Int = context.pxToDp(px)
}
