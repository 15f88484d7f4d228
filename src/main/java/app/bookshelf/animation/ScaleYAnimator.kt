/*
 * Builds an unstarted ValueAnimator that changes a view's vertical scale from a start value to a
 * target. The start defaults to the current scaleY, and the animation runs 400 ms with
 * accelerating easing unless told otherwise. Each frame writes its Float to scaleY, so 1f to 2f
 * doubles the view's height about its pivot.
 */
package app.bookshelf.animation

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator

internal class ScaleYAnimator(
    scaledView: View,
    from: Float = scaledView.scaleY,
    to: Float,
    duration: Long = 400,
    interpolator: TimeInterpolator = AccelerateInterpolator()
) : AnimationItem {

    override val animator: ValueAnimator

    private fun updateScaleY(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Float
        view.scaleY = animatedValue
    }

    private val view: View = scaledView

    init {
        val valueAnimator = ValueAnimator.ofFloat(from, to).apply {
            setDuration(duration)
            addUpdateListener { updateScaleY(it) }
            setInterpolator(interpolator)
        }
        animator = valueAnimator
    }
}
