/*
 * As a global-layout listener, on every layout pass it compares the wrapper's edge with its
 * parent's size. It translates the wrapper back by the overflow, and resets the translation to
 * zero when the wrapper fits. setWrapper and setAligned choose the view and the axis; until a
 * wrapper is set, each pass does nothing.
 */
package com.taldaro.viewer.view.search

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Keeps the search popup's panel inside the popup after each layout (the keyboard or a rotation
 * changes the space): in portrait it is moved up, in landscape left, by what overflows.
 */
class AlignListener(private val context: Context?) : ViewTreeObserver.OnGlobalLayoutListener {
    private var wrapper: ViewGroup? = null
    private var aligned = Configuration.ORIENTATION_PORTRAIT

    fun setWrapper(wrapper: ViewGroup?) {
        this.wrapper = wrapper
    }

    fun setAligned(aligned: Int) {
        this.aligned = aligned
    }

    override fun onGlobalLayout() {
        val panel = wrapper ?: return
        val parent = panel.parent as? View ?: return
        if (aligned == Configuration.ORIENTATION_PORTRAIT) {
            // A bottom of 1300 in a parent 1200 high gives an overflow of 100 and translationY
            // -100; layout bottom excludes translation, so repeated passes agree.
            val overflow = panel.bottom - parent.height
            panel.translationY = if (overflow > 0) -overflow.toFloat() else 0f
        } else {
            val overflow = panel.right - parent.width
            panel.translationX = if (overflow > 0) -overflow.toFloat() else 0f
        }
    }
}
