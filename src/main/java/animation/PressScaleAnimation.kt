/*
 * Gives a view a press effect. It shrinks a target view on touch-down and scales it back on
 * release or cancel, then clicks on a release inside the bounds. For each down, up or cancel
 * event, a new AnimationOrchestrator is built that scales X and Y together to the same value.
 */
package animation

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import app.bookshelf.animation.ScaleXAnimator
import app.bookshelf.animation.ScaleYAnimator

@SuppressLint("ClickableViewAccessibility")
@Suppress("MagicNumber")
fun View.setOnPressScaleAnimation(
    targetView: View = this,
    normalScale: Float = NORMAL_SCALE,
    pressedScale: Float = PRESSED_SCALE,
    duration: Long = 100L,
    interpolator: Interpolator = LinearInterpolator()
) {
    setOnTouchListener { _, event ->
        if (!isPressOrRelease(event)) {
            // Other actions, such as ACTION_MOVE, are not consumed and get no animation.
            return@setOnTouchListener false
        }

        // ACTION_DOWN targets pressedScale (0.8 by default). ACTION_UP and ACTION_CANCEL both
        // return to normalScale (1).
        val scale = if (event.action == MotionEvent.ACTION_DOWN) pressedScale else normalScale
        AnimationOrchestrator.Builder()
            .withAnimations(
                ScaleXAnimator(
                    scaledView = targetView,
                    to = scale
                ),

                ScaleYAnimator(
                    scaledView = targetView,
                    to = scale
                )
            )
            .withDuration(duration)
            .withInterpolator(interpolator)
            .build()
            .start()

        // Only ACTION_UP can click, so a cancelled gesture shrinks and restores the view without a
        // click.
        if (event.action == MotionEvent.ACTION_UP && isWithinBounds(this, event, pressedScale)) {
            performClick()
        }

        // Returning true on ACTION_DOWN claims the gesture, so the later UP or CANCEL events reach
        // this listener.
        event.action == MotionEvent.ACTION_DOWN
    }
}

/**
 * True only for ACTION_DOWN, ACTION_UP and ACTION_CANCEL.
 */
private fun isPressOrRelease(event: MotionEvent): Boolean {
    return listOf(
        MotionEvent.ACTION_DOWN,
        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL
    ).contains(event.action)
}

/**
 * The accepted area grows as the scale shrinks. With width 100 and scale 0.8, any x from 0 to 125
 * counts as inside.
 */
private fun isWithinBounds(view: View, event: MotionEvent, scale: Float): Boolean {
    return event.x in 0F..(view.width / scale) &&
        event.y in 0F..(view.height / scale)
}

private const val NORMAL_SCALE: Float = 1F
private const val PRESSED_SCALE: Float = 0.8F
