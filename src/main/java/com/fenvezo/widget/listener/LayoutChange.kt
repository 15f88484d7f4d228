package com.fenvezo.widget.listener

import android.view.View

/**
 * Extension function that registers a callback to be invoked once a layout change condition is met for the current view.
 *
 * This function listens for layout changes and invokes the provided [listener] callback when the view satisfies the
 * specified [layoutChangeCondition]. It ensures the listener is invoked once and then removes itself from the view.
 *
 * Example usage:
 *
 * ```
 * view.awaitLayoutChange(LayoutCondition.WIDTH) {
 *     // Do something when the width is available
 * }
 * ```
 *
 * @param layoutChangeCondition The condition that must be met for the view's layout (either [LayoutCondition.WIDTH] or [LayoutCondition.LAID_OUT]).
 * @param listener A callback to be invoked once the specified layout change condition is satisfied.
 */
fun View.awaitLayoutChange(layoutChangeCondition: LayoutCondition = LayoutCondition.WIDTH, listener: () -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // If the condition never holds, the listener stays attached to the view for as long as
            // the view lives.
            if (!isConditionMet()) return

            listener.invoke()
            // Removed only after a successful check, so the callback runs at most once per
            // registration.
            removeOnLayoutChangeListener(this)
        }

        private fun isConditionMet(): Boolean = when (layoutChangeCondition) {
            // Reads the width property of the view that received this extension call, not the v
            // parameter; both refer to the same view here.
            LayoutCondition.WIDTH -> width != 0
            LayoutCondition.LAID_OUT -> isLaidOut
        }
    })
}
