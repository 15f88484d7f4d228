package resources2

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** A colour resource as a colour value. */
@ColorInt
fun Context.colorFrom(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
