/*
 * Builds an unstarted ValueAnimator that resizes the source view's layout width from its measured
 * width to the target view's current width. Both widths are read once, at construction. Each frame
 * assigns the Int to layoutParams.width, so 120 to 300 px runs over the default 400 ms.
 */
package app.bookshelf.animation

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator

internal class WidthAnimator(
    source: View,
    target: View,
    duration: Long = 400,
    interpolator: TimeInterpolator = AccelerateInterpolator(),
) : AnimationItem {

    override val animator: ValueAnimator

    private fun updateWidth(valueAnimator: ValueAnimator) {
        view.layoutParams.apply {
            width = valueAnimator.animatedValue as Int
        }
    }

    private val view: View = source

    init {
        val valueAnimator = ValueAnimator.ofInt(source.measuredWidth, target.width).apply {
            setDuration(duration)
            addUpdateListener { updateWidth(it) }
            setInterpolator(interpolator)
        }
        animator = valueAnimator
    }
}
