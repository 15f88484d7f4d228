package com.taldaro.viewer.view.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.taldaro.viewer.BookConfig

/**
 * Top bar of the viewer menu: the book's title and the current page. It can open one popup at a
 * time.
 */
class InformMenu(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var openPopup: View? = null
    var page = 0
        private set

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

    /** Shows the page label: page index 0 is printed as BookConfig.beginningPageNum. */
    fun setPage(pageIndex: Int) {
        page = pageIndex
        contentDescription = BookConfig.title + " " + (pageIndex + BookConfig.beginningPageNum)
    }
}
