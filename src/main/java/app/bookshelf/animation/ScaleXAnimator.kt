/*
 * Builds an unstarted ValueAnimator that changes a view's horizontal scale from a start value to a
 * target. The start defaults to the current scaleX, and the animation runs 400 ms with
 * accelerating easing unless told otherwise. Each frame writes its Float to scaleX, so 1f to 0.5f
 * shrinks the view to half width about its pivot.
 */
package app.bookshelf.animation

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator

internal class ScaleXAnimator(
    scaledView: View,
    from: Float = scaledView.scaleX,
    to: Float,
    duration: Long = 400,
    interpolator: TimeInterpolator = AccelerateInterpolator(),
) : AnimationItem {

    override val animator: ValueAnimator

    private fun updateScaleX(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Float
        view.scaleX = animatedValue
    }

    private val view: View = scaledView

    init {
        val valueAnimator = ValueAnimator.ofFloat(from, to).apply {
            setDuration(duration)
            addUpdateListener { updateScaleX(it) }
            setInterpolator(interpolator)
        }
        animator = valueAnimator
    }
}
