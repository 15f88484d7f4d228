package resources2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.BoolRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.appcompat.content.res.AppCompatResources
import kotlin.jvm.JvmStatic

/**
 * A helper class for loading resources.
 */
public object ContextResources {

  /**
   * Retrieves a drawable from the specified context by its resource ID.
   *
   * @param context The context used to access resources.
   * @param id The resource ID of the drawable.
   * @return The drawable corresponding to the provided resource ID, or null if not found.
   */
  @JvmStatic
  public fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

  /**
   * Retrieves a bitmap from the specified context by its resource ID.
   *
   * @param context The context used to load the bitmap.
   * @param id The resource ID of the bitmap.
   * @return The bitmap corresponding to the provided resource ID, or null if not found.
   */
  @JvmStatic
  public fun getBitmap(context: Context, @DrawableRes id: Int): Bitmap? = context.loadBitmap(id)

  /**
   * Retrieves a boolean value from the specified context by its resource ID.
   *
   * @param context The context used to access boolean resources.
   * @param id The resource ID of the boolean.
   * @return The boolean value corresponding to the provided resource ID.
   */
  @JvmStatic
  public fun getBoolean(context: Context, @BoolRes id: Int): Boolean = context.resources.getBoolean(id)

  /**
   * Retrieves a color from the specified context by its resource ID.
   *
   * @param context The context used to access color resources.
   * @param id The resource ID of the color.
   * @return The color corresponding to the provided resource ID.
   */
  @JvmStatic
  @ColorInt
  public fun getColor(context: Context, @ColorRes id: Int): Int = context.getColor(id)

  /**
   * Retrieves a dimension from the specified context by its resource ID.
   *
   * @param context The context used to access dimension resources.
   * @param id The resource ID of the dimension.
   * @return The dimension corresponding to the provided resource ID.
   */
  @JvmStatic
  public fun getDimension(context: Context, @DimenRes id: Int): Float = context.loadDimension(id)

  /**
   * Retrieves a font as a Typeface from the specified context by its resource ID.
   *
   * @param context The context used to access font resources.
   * @param id The resource ID of the font.
   * @return The Typeface corresponding to the provided resource ID, or null if not found.
   */
  @JvmStatic
  public fun getTypeface(context: Context, @FontRes id: Int): Typeface? = context.loadTypeface(id)
}
