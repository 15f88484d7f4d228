/*
 * Adapts the diary screen to the device: on tablets it relabels the stats area and hides two word
 * count views, and it sizes a view from the screen width scaled to the design proportions.
 */
package com.taldaro.olb.diary

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.fenvezo.widget.ViewAnimations
import device.DeviceUtils
import oxford.learners.bookshelf.R
import oxford.learners.bookshelf.databinding.BookshelfContentBinding

object DiaryLayoutHelper {
    private const val DESIGN_WIDTH = 1836
    private const val DESIGN_CONTENT_WIDTH = 941

    private fun calculateContentWidth(activity: Activity): Int {
        val margin = (activity.resources.getDimension(R.dimen.diary_content_margin) * 2).toInt()
        val availableWidth = DeviceUtils.getScreenWidth(activity) - margin
        // Multiplying before dividing keeps precision: a screen 1080 wide with a 24 px margin
        // gives 1032, and 1032 * 941 / 1836 = 528.
        return availableWidth * DESIGN_CONTENT_WIDTH / DESIGN_WIDTH
    }

    @SuppressLint("SetTextI18n")
    fun applyStatsLabels(activity: Activity, binding: BookshelfContentBinding, wordCount: Array<TextView>) {
        // Nothing changes on non-tablets; on tablets wordCount needs at least seven entries, or
        // the indexing throws.
        if (DeviceUtils.isTablet(activity)) {
            binding.toolbarLayout.subtitleText.text = "Words read"
            binding.toolbarLayout.authorText.text = "Time spent"
            wordCount[5].visibility = View.GONE
            wordCount[6].visibility = View.GONE
        }
    }

    fun setContentWidth(activity: Activity, view: View) {
        ViewAnimations.setHeight(view, calculateContentWidth(activity))
    }
}
