/*
 * Turns a numeric book status and an active flag into the button's text colour, label, visibility
 * and background. Labels live in the shared BookshelfLabelCache map, which the companion init
 * fills when the class is first initialised. Each constructed button then overwrites entry 12 from
 * its own context, so the most recently built button decides that shared label for all. setStatus
 * reads the label from the cache at call time.
 */
package com.taldaro.olb.bookshelf.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import oxford.learners.bookshelf.R
import device.DeviceUtils

/**
 * Button to display Download/Installation Status
 */
class BookStatusButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {

    /**
     * Statuses 1, 3, 9 and 10 get a colour that depends on active; every other status gets -0x1.
     */
    private fun textColor(active: Boolean, status: Int): Int = when (status) {
        1, 3, 9, 10 -> if (active) -0xb06262 else -0xb0ac73
        else -> -0x1
    }

    @DrawableRes
    private fun waitingBackground(active: Boolean): Int =
        if (active) R.drawable.btnWaitingActive
        else R.drawable.btnWaitingInactive

    @DrawableRes
    private fun downloadBackground(active: Boolean): Int =
        if (active) R.drawable.btnDownloadActive
        else R.drawable.btnDownloadInactive

    @DrawableRes
    private fun installBackground(active: Boolean): Int =
        if (active) R.drawable.btnInstallActive
        else R.drawable.btnInstallInactive

    fun setStatus(active: Boolean, status: Int) {
        setTextColor(textColor(active, status))
        // A status with no cache entry, such as 11, gives null and clears the text. That status is
        // hidden by the next step anyway.
        setText(BookshelfLabelCache.getLabelCache()[status] as String?)
        when (status) {
            1, 2, 3, 5, 6, 7, 9, 10, 12 -> setVisibility(View.VISIBLE)
            else -> setVisibility(View.GONE)
        }
        // Statuses outside these branches, such as 4 and 8, keep their previous background, but
        // they are GONE. Status 1 shows "Pause" on the download background and 3 shows "Pause" on
        // the install one.
        when (status) {
            1, 5, 6, 7, 12 -> setBackgroundResource(downloadBackground(active))
            3, 9, 10 -> setBackgroundResource(
                installBackground(active)
            )
            2 -> setBackgroundResource(waitingBackground(active))
        }
    }

    companion object {
        init {
            BookshelfLabelCache.getLabelCache().put(1, "Pause")
            BookshelfLabelCache.getLabelCache().put(3, "Pause")
            BookshelfLabelCache.getLabelCache().put(5, "Download")
            BookshelfLabelCache.getLabelCache().put(6, "Download")
            BookshelfLabelCache.getLabelCache().put(7, "Download")
            BookshelfLabelCache.getLabelCache().put(2, "Waiting")
            BookshelfLabelCache.getLabelCache().put(9, "Installing")
            BookshelfLabelCache.getLabelCache().put(10, "Install")
            BookshelfLabelCache.getLabelCache().put(4, "")
            BookshelfLabelCache.getLabelCache().put(8, "")
            BookshelfLabelCache.getLabelCache().put(12, "Enter Access Code")
        }
    }

    /**
     * Runs after the companion init, so it replaces entry 12 with "Access Code" on non-tablets.
     */
    init {
        BookshelfLabelCache.getLabelCache().put(
            12,
            if (DeviceUtils.isTablet(context)) "Enter Access Code"
            else "Access Code"
        )
    }
}
