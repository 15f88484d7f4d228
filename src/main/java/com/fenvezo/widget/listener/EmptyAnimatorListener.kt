package com.fenvezo.widget.listener

import android.animation.Animator

/**
 * An empty implementation of [Animator.AnimatorListener] that does nothing by default.
 *
 * This class provides no-op (empty) implementations of the methods defined in [Animator.AnimatorListener],
 * allowing subclasses to override only the methods they are interested in. This helps reduce the need
 * to implement all methods of the [Animator.AnimatorListener] interface when not all callbacks are needed.
 *
 * Example usage:
 *
 * ```
 * val animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
 * animator.addListener(object : EmptyAnimatorListener() {
 *     override fun onAnimationEnd(animation: Animator) {
 *         // Do something when the animation ends
 *     }
 * })
 * ```
 */
open class EmptyAnimatorListener : Animator.AnimatorListener {
    /**
     * Called when the animation starts.
     *
     * @param animation The Animator that started animating.
     */
    override fun onAnimationStart(animation: Animator) {}

    /**
     * Called when the animation ends.
     *
     * @param animation The Animator that ended.
     */
    override fun onAnimationEnd(animation: Animator) {}

    /**
     * Called when the animation is canceled.
     *
     * @param animation The Animator that was canceled.
     */
    override fun onAnimationCancel(animation: Animator) {}

    /**
     * Called when the animation repeats.
     *
     * @param animation The Animator that is repeating.
     */
    override fun onAnimationRepeat(animation: Animator) {}
}
