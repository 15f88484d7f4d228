package com.fenvezo.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View

/**
 * Utility class providing various animations for Android View objects. It includes animations for width, height, size, and scale.
 *
 * You can use the functions provided in this class to animate a View's dimensions and scale.
 * Each animation method accepts a `View`, starting and ending values, a duration, and an optional callback
 * to be called once the animation ends.
 */
object ViewAnimations {

    /** The default duration of the animations in milliseconds. */
    private const val DEFAULT_DURATION = 200L

    /** Sets the width of the [view] to the specified [width] in pixels. */
    @JvmStatic
    fun setWidth(view: View, width: Int) {
        // Assumes the view already has layout params; on a view that has not been attached or
        // given params, layoutParams is null and this throws.
        view.layoutParams.width = width
        // Changing layoutParams in place does not trigger a new measure pass by itself, so the
        // layout request is needed for the new width to show.
        view.requestLayout()
    }

    /** Animates the width of the [view] from [fromWidth] to [toWidth] with optional [duration] and [callback]. */
    @JvmStatic
    @JvmOverloads
    fun animateWidth(view: View, fromWidth: Int, toWidth: Int, duration: Long = DEFAULT_DURATION, callback: (() -> Unit)? = null) {
        val animator = ValueAnimator.ofInt(fromWidth, toWidth).apply {
            addUpdateListener { updateWidthFromAnimator(view, it) }
            addListener(object : AnimatorListenerAdapter() {
                // AnimatorListenerAdapter also calls onAnimationEnd after a cancel, so the
                // callback runs whether the animation finishes or is cancelled.
                override fun onAnimationEnd(animation: Animator) {
                    callback?.invoke()
                }
            })
        }

        // Duration is set before start; a zero duration makes the animator jump to the end value.
        animator.duration = duration
        animator.start()
    }

    /** Updates the width of the [view] based on the animated value from [animator]. */
    private fun updateWidthFromAnimator(view: View, animator: ValueAnimator) {
        // ofInt always yields an Int here, so the cast matches the animator built in animateWidth.
        val value = animator.animatedValue as Int
        view.layoutParams.width = value
        view.requestLayout()
    }

    /** Sets the height of the [view] to the specified [height] in pixels. */
    @JvmStatic
    fun setHeight(view: View, height: Int) {
        view.layoutParams.height = height
        view.requestLayout()
    }

    /** Animates the height of the [view] from [fromHeight] to [toHeight] with optional [duration] and [callback]. */
    @JvmStatic
    @JvmOverloads
    fun animateHeight(
        view: View,
        fromHeight: Int,
        toHeight: Int,
        duration: Long = DEFAULT_DURATION,
        callback: (() -> Unit)? = null
    ) {
        val animator = ValueAnimator.ofInt(fromHeight, toHeight).apply {
            addUpdateListener { updateHeightFromAnimator(view, it) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    callback?.invoke()
                }
            })
        }

        animator.duration = duration
        animator.start()
    }

    /** Updates the height of the [view] based on the animated value from [animator]. */
    private fun updateHeightFromAnimator(view: View, animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        view.layoutParams.height = value
        view.requestLayout()
    }

    /** Sets the size of the [view] (both width and height) to the specified dimensions. */
    @JvmStatic
    fun setSize(view: View, width: Int, height: Int) {
        view.layoutParams.width = width
        // Both sides are written before one requestLayout so the view is measured once with the
        // final size, not once per side.
        view.layoutParams.height = height
        view.requestLayout()
    }

    /** Plays combined width and height animators on the [view] with a given [duration] and optional [callback]. */
    fun playSizeAnimators(
        view: View,
        widthAnimator: ValueAnimator,
        heightAnimator: ValueAnimator,
        duration: Long = DEFAULT_DURATION,
        callback: (() -> Unit)? = null
    ) {
        val animatorSet = AnimatorSet()
        // The set's duration overrides whatever duration the two passed-in animators had, so both
        // run for exactly this long.
        animatorSet.duration = duration

        // These listeners are added to animators the caller passed in, so reusing the same
        // animators in a second call stacks another pair of listeners on them.
        widthAnimator.addUpdateListener { applyAnimatedWidth(view, it) }
        heightAnimator.addUpdateListener { applyAnimatedHeight(view, it) }

        animatorSet.playTogether(widthAnimator, heightAnimator)
        // Without a callback no listener is added at all, so the set runs with no end hook.
        callback?.let {
            animatorSet.addListener(AnimatorEndListener(it))
        }
        animatorSet.start()
    }

    /** Applies an animated width to the [view] from the given [animation]. */
    private fun applyAnimatedWidth(view: View, animation: ValueAnimator) {
        view.layoutParams.width = animation.animatedValue as Int
        view.requestLayout()
    }

    /** Applies an animated height to the [view] from the given [animation]. */
    private fun applyAnimatedHeight(view: View, animation: ValueAnimator) {
        view.layoutParams.height = animation.animatedValue as Int
        view.requestLayout()
    }

    /**
     * A simple AnimatorListener implementation that invokes the provided [callback] when the animation ends.
     */
    class AnimatorEndListener(private val callback: () -> Unit) : AnimatorListenerAdapter() {
        /**
         * Also fires after cancel, as AnimatorSet reports end once cancelled.
         */
        override fun onAnimationEnd(animation: Animator) {
            callback.invoke()
        }
    }

    /** Animates the scale of the [view] from [fromScale] to [toScale] with optional [duration] and [callback]. */
    @JvmStatic
    fun animateScale(view: View, fromScale: Float, toScale: Float, callback: (() -> Unit)? = null, duration: Long = DEFAULT_DURATION) {
        // Scale values are multipliers: 1f is natural size, 0f makes the view invisible, and
        // negative values mirror it.
        val animator = ValueAnimator.ofFloat(fromScale, toScale).apply {
            addUpdateListener { applyScale(view, it) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    callback?.invoke()
                }
            })
        }

        // Unlike animateWidth, the callback comes before duration here, so positional calls must
        // pass the callback first.
        animator.duration = duration
        animator.start()
    }

    /** Applies a scale transformation to the [view] based on the value from [animation]. */
    private fun applyScale(view: View, animation: ValueAnimator) {
        // animatedValue is boxed; going through toString() turns it into a Float whether the boxed
        // value is a Float or another number type.
        val scale = animation.animatedValue.toString().toFloat()
        view.scaleX = scale
        view.scaleY = scale
    }

    /** Animates the uniform scale of the [view] from [fromScale] to [toScale] with optional [duration] and [callback]. */
    @JvmStatic
    fun animateUniformScale(view: View, fromScale: Float, toScale: Float, callback: (() -> Unit)? = null, duration: Long = DEFAULT_DURATION) {
        // Same behaviour as animateScale; both set scaleX and scaleY to one value.
        val animator = ValueAnimator.ofFloat(fromScale, toScale).apply {
            addUpdateListener { applyUniformScale(view, it) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    callback?.invoke()
                }
            })
        }

        animator.duration = duration
        animator.start()
    }

    /** Applies a uniform scale transformation (same for X and Y axes) to the [view] based on the value from [animation]. */
    private fun applyUniformScale(view: View, animation: ValueAnimator) {
        // Same conversion as in applyScale: the boxed value is read back through its string form.
        val scale = animation.animatedValue.toString().toFloat()
        view.scaleX = scale
        view.scaleY = scale
    }
}
