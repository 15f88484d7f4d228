package com.taldaro.viewer.view.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Bottom bar of the viewer menu. Its child views open popups (toc, search, overview); the menu
 * keeps at most one of them open and lays its buttons out for the screen orientation.
 */
class FunctionMenu(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var openPopup: View? = null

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

    fun setMenuOrientation(orientation: Int) {
        onOrientationChanged(orientation)
    }

    fun onOrientationChanged(orientation: Int) {
        closePopups()
        requestLayout()
    }
}
