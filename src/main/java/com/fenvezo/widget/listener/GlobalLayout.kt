package com.fenvezo.widget.listener

import android.view.View
import android.view.ViewTreeObserver

/**
 * Extension function that registers a callback to be invoked once a layout change condition is met for the current view.
 *
 * This function listens for global layout changes in the view tree and invokes the provided [listener] callback
 * when the view satisfies the specified [layoutChangeCondition]. It ensures the listener is invoked only once
 * by removing it from the [ViewTreeObserver] after the condition is met.
 *
 * Example usage:
 *
 * ```
 * view.awaitGlobalLayout(LayoutCondition.WIDTH) {
 *     // Do something when the width is available
 * }
 * ```
 *
 * @param layoutChangeCondition The condition that must be met for the view's layout (either [LayoutCondition.WIDTH] or [LayoutCondition.LAID_OUT]).
 * @param listener A callback to be invoked once the specified layout change condition is satisfied.
 */
fun View.awaitGlobalLayout(layoutChangeCondition: LayoutCondition = LayoutCondition.WIDTH, listener: () -> Unit) =
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // A dead observer can't be used again, so the listener is removed and the callback is
            // never invoked in that case.
            if (!viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                return
            }
            // Returning without removing keeps the listener registered, so it is checked again on
            // every later global layout until the condition holds.
            if (!isConditionMet()) return
            listener.invoke()
            // Removal comes after the callback; if the callback itself triggers a layout, this
            // listener may run again before it is removed.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

        private fun isConditionMet(): Boolean = when (layoutChangeCondition) {
            // WIDTH only checks for a non-zero width, so a view laid out with zero width keeps
            // waiting.
            LayoutCondition.WIDTH -> width != 0
            LayoutCondition.LAID_OUT -> isLaidOut
        }
    })
