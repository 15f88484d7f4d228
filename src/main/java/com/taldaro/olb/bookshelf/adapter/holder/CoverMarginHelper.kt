/*
 * Shifts each book cover horizontally within its grid column so the covers in a shelf row are
 * spread according to column position. The free width is the column width minus a fixed gap total;
 * both values are worked out once, when the helper is created. applyMargins picks the three- or
 * four-column split from the current column count and writes left and right margins plus bottom
 * gravity to the cover view. Other column counts leave the cover untouched.
 */
package com.taldaro.olb.bookshelf.adapter.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.taldaro.olb.bookshelf.BaseBookshelfView
import device.DeviceUtils
import oxford.learners.bookshelf.R
import resources2.loadDimension

class CoverMarginHelper(context: Context) {
    /**
     * Two horizontal gaps plus one vertical gap, subtracted from the column width to get the space
     * split between the margins.
     */
    private val padding: Int = context.loadDimension(R.dimen.shelf_horizontal_gap)
            .times(2).toInt() + context.loadDimension(R.dimen.shelf_vertical_gap).toInt()
    /**
     * Screen width minus both side margins, divided evenly by the column count read at
     * construction time.
     */
    private val columnWidth: Int = (DeviceUtils.getScreenWidth(context) - (context.loadDimension(R.dimen.sideMargin) * 2).toInt()) / BaseBookshelfView.columnCount

    @SuppressLint("NewApi")
    private fun applyThreeWayMargins(root: View, position: Int) {
        val fixed = root.findViewById<View>(R.id.cover_image_view)
        val params = fixed.layoutParams as FrameLayout.LayoutParams
        // With a free width of 140 the three positions get 120/20, 70/70 and 20/120 as left/right
        // margins; integer division may drop a pixel.
        val margin = columnWidth - padding
        when (position) {
            0 -> {
                params.leftMargin = margin * 6 / 7
                params.rightMargin = margin / 7
            }
            1 -> {
                params.leftMargin = margin / 2
                params.rightMargin = params.leftMargin
            }
            2 -> {
                params.leftMargin = margin / 7
                params.rightMargin = margin * 6 / 7
            }
        }
        // Gravity is set even when the position matches no branch, leaving that cover's margins as
        // they were.
        params.gravity = Gravity.BOTTOM
        fixed.layoutParams = params
    }

    @SuppressLint("NewApi")
    private fun applyFourWayMargins(root: View, position: Int) {
        val fixed = root.findViewById<View>(R.id.cover_image_view)
        val params = fixed.layoutParams as FrameLayout.LayoutParams
        // With a free width of 120 the four positions get 120/0, 80/40, 40/80 and 0/120 as
        // left/right margins.
        val margin = columnWidth - padding
        when (position) {
            0 -> {
                params.leftMargin = margin
                params.rightMargin = 0
            }
            1 -> {
                params.leftMargin = margin * 2 / 3
                params.rightMargin = margin / 3
            }
            2 -> {
                params.leftMargin = margin / 3
                params.rightMargin = margin * 2 / 3
            }
            3 -> {
                params.leftMargin = 0
                params.rightMargin = margin
            }
        }
        params.gravity = Gravity.BOTTOM
        fixed.layoutParams = params
    }

    fun applyMargins(root: View, position: Int) {
        when (BaseBookshelfView.columnCount) {
            3 -> applyThreeWayMargins(root, position)
            4 -> applyFourWayMargins(root, position)
        }
    }
}
