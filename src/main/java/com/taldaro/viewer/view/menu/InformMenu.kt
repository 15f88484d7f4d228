/*
 * Stores the page index and writes the title plus the printed page number into the content
 * description; index 4 with beginningPageNum 1 reads as the title then 5.
 */
package com.taldaro.viewer.view.menu

import android.content.Context
import android.util.AttributeSet
import com.taldaro.viewer.BookConfig

/**
 * Top bar of the viewer menu: the book's title and the current page. It can open one popup at a
 * time.
 */
class InformMenu(context: Context, attrs: AttributeSet?) : MenuBar(context, attrs) {
    var page = 0
        private set

    /** Shows the page label: page index 0 is printed as BookConfig.beginningPageNum. */
    fun setPage(pageIndex: Int) {
        page = pageIndex
        contentDescription = BookConfig.title + " " + (pageIndex + BookConfig.beginningPageNum)
    }
}
