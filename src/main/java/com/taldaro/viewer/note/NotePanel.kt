/*
 * Wraps a view so subclasses can show it, hide it with GONE so it takes no layout space, and track
 * that state in isVisible.
 */
package com.taldaro.viewer.note

import android.view.View

abstract class NotePanel(private val panel: View) {

    var isVisible: Boolean = false
        private set

    /**
     * Shows the panel
     */
    open fun show2() {
        panel.visibility = View.VISIBLE
        isVisible = true
    }

    /**
     * Hides the panel
     */
    open fun hide() {
        panel.visibility = View.GONE
        isVisible = false
    }

    abstract fun onRefresh()
}
