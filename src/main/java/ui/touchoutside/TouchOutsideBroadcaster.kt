/*
 * setTarget installs the target and clearTarget drops it. Each touch reaches dispatchTouchEvent
 * before the screen handles it normally.
 */
package ui.touchoutside

import android.view.MotionEvent

/**
 * A screen that tells a target when a touch lands outside the target's views. The screen passes
 * its touches to dispatchTouchEvent first.
 */
interface TouchOutsideBroadcaster {
    fun setTarget(target: DefaultTouchOutsideBroadcaster.TouchOutsideAreaTarget)

    fun clearTarget()

    /** True when the touch was outside the target and has been handled. */
    fun dispatchTouchEvent(event: MotionEvent): Boolean
}
