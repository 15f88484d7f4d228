/*
 * Builds an unstarted ValueAnimator that fades a view from a start alpha to a target alpha over
 * the given duration. The start alpha defaults to the view's current alpha. Each frame's Float is
 * written straight to the view's alpha, so 1f to 0f over 300 ms with the default linear easing
 * makes the view transparent at an even rate.
 */
package app.bookshelf.animation

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

internal class FadeAnimator(
    sourceView: View,
    from: Float = sourceView.alpha,
    to: Float,
    duration: Long,
    interpolator: TimeInterpolator = LinearInterpolator(),
) : AnimationItem {

    override val animator: ValueAnimator

    private fun updateAlpha(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Float
        view.alpha = animatedValue
    }

    private val view: View = sourceView

    init {
        val valueAnimator = ValueAnimator.ofFloat(from, to).apply {
            setDuration(duration)
            addUpdateListener { updateAlpha(it) }
            setInterpolator(interpolator)
        }
        animator = valueAnimator
    }
}
