package resources2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.BoolRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Extension function to load a bitmap resource with the given ID from the context.
 *
 * This function retrieves the drawable through `ContextResources.getDrawable` and
 * returns its bitmap if the drawable is an instance of `BitmapDrawable`.
 *
 * @param id The resource ID of the bitmap drawable.
 * @return The bitmap represented by the resource ID, or null if not found or not a `BitmapDrawable`.
 */
internal fun Context.loadBitmap(@DrawableRes id: Int): Bitmap? = (ContextResources.getDrawable(this, id) as? BitmapDrawable)?.bitmap

/**
 * Extension function to load a boolean value from the resources with the given ID.
 *
 * @param id The resource ID of the boolean value.
 * @return The boolean value corresponding to the resource ID.
 */
internal fun Context.loadBoolean(@BoolRes id: Int): Boolean = ContextResources.getBoolean(this, id)

/**
 * Extension function to load a dimension value from the context's resources.
 *
 * This function calls the `getDimension(int)` method of the `Resources` class.
 *
 * @param id The resource ID of the dimension.
 * @return The dimension value in pixels (px).
 */
internal fun Context.loadDimension(@DimenRes id: Int): Float = resources.getDimension(id)

/**
 * Extension function to load a typeface from the resources with the given ID.
 *
 * This function retrieves the typeface through `ResourcesCompat.getFont`.
 *
 * @param id The resource ID of the typeface.
 * @return The loaded typeface, or null if not found.
 */
internal fun Context.loadTypeface(@FontRes id: Int): Typeface? = ResourcesCompat.getFont(this, id)
