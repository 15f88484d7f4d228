/*
 * Animates a named float property of a view through ObjectAnimator. Each call wraps one animator
 * in a new AnimatorSet that starts at once. The shorter overloads forward to the two WithListener
 * methods, which default to 200 ms and attach a listener only when one is given.
 * animatePropertyValues takes a whole list of values instead.
 */
package com.fenvezo.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.fenvezo.widget.listener.EmptyAnimatorListener

object ViewPropertyAnimators {

    /**
     * Used whenever a caller passes no duration, as in animateProperty and animatePropertyFromTo.
     */
    private const val DEFAULT_DURATION_MS = 200L

    @JvmStatic
    @JvmOverloads
    fun animateProperty(view: View, property: String, value: Float) {
        animatePropertyToWithListener(view, property, value)
    }

    @JvmStatic
    @JvmOverloads
    fun animatePropertyFromTo(
        view: View,
        property: String,
        startValue: Float,
        endValue: Float,
    ) {
        animatePropertyFromToWithListener(view, property, startValue, endValue)
    }

    @JvmStatic
    @JvmOverloads
    fun animatePropertyFromToWithDuration(
        view: View,
        property: String,
        startValue: Float,
        endValue: Float,
        duration: Long,
    ) {
        animatePropertyFromToWithListener(view, property, startValue, endValue, duration)
    }

    @JvmStatic
    @JvmOverloads
    fun animatePropertyFromToWithListener(
        view: View,
        property: String,
        startValue: Float,
        endValue: Float,
        duration: Long = DEFAULT_DURATION_MS,
        listener: EmptyAnimatorListener? = null,
    ) {
        AnimatorSet().apply {
            // The duration set here is applied to the animator the set plays.
            this.duration = duration
            play(ObjectAnimator.ofFloat(view, property, startValue, endValue))
            if (listener != null) {
                addListener(listener)
            }
        }.start()
    }

    @JvmStatic
    @JvmOverloads
    fun animatePropertyToWithDuration(
        view: View,
        property: String,
        value: Float,
        duration: Long,
    ) {
        animatePropertyToWithListener(view, property, value, duration)
    }

    @JvmStatic
    @JvmOverloads
    fun animatePropertyToWithListener(
        view: View,
        property: String,
        value: Float,
        duration: Long = DEFAULT_DURATION_MS,
        listener: EmptyAnimatorListener? = null,
    ) {
        AnimatorSet().apply {
            this.duration = duration
            // With a single value, the start is read from the view's current value through the
            // property's getter, so that getter must exist too.
            play(ObjectAnimator.ofFloat(view, property, value))
            if (listener != null) {
                addListener(listener)
            }
        }.start()
    }

    @JvmStatic
    fun animatePropertyValues(view: View, property: String, duration: Long, vararg values: Float) {
        AnimatorSet().apply {
            this.duration = duration
            // Values become successive keyframes, so 0, 1, 0 goes there and back within the
            // duration.
            play(ObjectAnimator.ofFloat(view, property, *values))
        }.start()
    }

}
