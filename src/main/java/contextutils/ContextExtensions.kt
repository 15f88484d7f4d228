/*
 * Walks the ContextWrapper chain through baseContext until an Activity appears; reaching a context
 * that is not a wrapper throws IllegalStateException. dimension returns the resource converted to
 * pixels as a float.
 */
package contextutils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.DimenRes

/**
 * The activity this context belongs to, unwrapping context wrappers; throws when there is none.
 */
fun Context.activity(): Activity {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("Context $this belongs to no activity")
}

/** A dimension resource in pixels. */
fun Context.dimension(@DimenRes id: Int): Float = resources.getDimension(id)
