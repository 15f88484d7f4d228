/*
 * Tracks one popup view in openPopup. showPopup hides the previous popup before showing the new
 * one. reset and orientation changes close it too, and reset also undoes any translation of the
 * bar.
 */
package com.taldaro.viewer.view.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A bar of the viewer menu that keeps at most one of its popups open.
 */
abstract class MenuBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var openPopup: View? = null

    /**
     * False when nothing is tracked or the tracked popup was hidden elsewhere.
     */
    fun hasOpenPopup(): Boolean = openPopup?.visibility == View.VISIBLE

    fun showPopup(popup: View) {
        closePopups()
        popup.visibility = View.VISIBLE
        openPopup = popup
    }

    fun closePopups() {
        openPopup?.visibility = View.GONE
        openPopup = null
    }

    fun reset() {
        closePopups()
        translationX = 0f
        translationY = 0f
    }

    fun onOrientationChanged(orientation: Int) {
        closePopups()
        requestLayout()
    }
}
