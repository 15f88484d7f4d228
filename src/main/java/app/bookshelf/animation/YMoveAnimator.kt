/*
 * Builds an unstarted ValueAnimator that slides animationView along y from the source's y to the
 * target's y plus offset. The source defaults to animationView itself, and both positions are
 * captured at construction. Each frame sets y and requests layout, so source 0f, target 500f and
 * offset 20f animate from 0f to 520f.
 */
package app.bookshelf.animation

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator

internal class YMoveAnimator(
    animationView: View,
    source: View = animationView,
    target: View,
    offset: Float = 0f,
    duration: Long = 400,
    interpolator: TimeInterpolator = AccelerateInterpolator(),
) : AnimationItem {

    override val animator: ValueAnimator

    private fun updateY(valueAnimator: ValueAnimator) {
        view.y = valueAnimator.animatedValue as Float
        view.requestLayout()
    }

    private val view: View = animationView

    init {
        val valueAnimator = ValueAnimator.ofFloat(source.y, target.y + offset).apply {
            setDuration(duration)
            addUpdateListener { updateY(it) }
            setInterpolator(interpolator)
        }
        animator = valueAnimator
    }
}
