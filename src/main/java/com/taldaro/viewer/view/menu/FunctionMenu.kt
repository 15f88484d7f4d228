package com.taldaro.viewer.view.menu

import android.content.Context
import android.util.AttributeSet

/**
 * Bottom bar of the viewer menu. Its child views open popups (toc, search, overview); the menu
 * keeps at most one of them open and lays its buttons out for the screen orientation.
 */
class FunctionMenu(context: Context, attrs: AttributeSet?) : MenuBar(context, attrs) {
    fun setMenuOrientation(orientation: Int) {
        onOrientationChanged(orientation)
    }
}
