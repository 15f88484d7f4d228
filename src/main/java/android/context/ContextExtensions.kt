/*
 * Context helpers that unwrap ContextWrapper layers to reach the hosting Activity, read dimension
 * resources, and convert dp to whole pixels.
 */
package android.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.DimenRes

fun Context.getActivity(): Activity {
    if (this is Activity) return this
    var context = this
    while (context is ContextWrapper && context !is Activity) {
        context = context.baseContext
    }
    // Throws ClassCastException when the wrapper chain ends in a context that is not an Activity.
    return context as Activity
}

fun Context.getDimension2(@DimenRes id: Int): Float = resources.getDimension(id)

fun Context.dpToPx(dp: Int): Int =
    (dp * resources.displayMetrics.density).toInt()
