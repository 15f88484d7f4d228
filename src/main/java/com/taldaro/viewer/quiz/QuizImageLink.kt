/*
 * An image view shows a fixed quiz-link icon and, when tapped, opens the "file" children of its
 * bound LObject through MediaLauncher with the stored layout mode. Taps do nothing until bind
 * supplies files.
 */
package com.taldaro.viewer.quiz

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.taldaro.viewer.R
import com.taldaro.viewer.layer.LayerItem
import com.taldaro.viewer.util.MediaLauncher
import lib.xmlparser.LObject

internal class QuizImageLink(context: Context) : AppCompatImageView(context), View.OnClickListener {
    private var fileItems: List<LObject> = emptyList()
    private var layoutMode = 0

    init {
        adjustViewBounds = true
        setImageResource(R.drawable.quiz_image_link)
        setOnClickListener(this)
    }

    fun bind(lObject: LObject?, options: LayerItem.LayerOptions?) {
        lObject ?: return

        val item = LayerItem(lObject, options)
        if (item.isValid) {
            // Options are applied only for a valid LayerItem; the file list is read either way.
            item.applyTo(this)
        }
        fileItems = lObject.getChildArray("file")
    }

    override fun onClick(v: View) {
        if (fileItems.isNotEmpty()) {
            MediaLauncher.openImageList(fileItems, layoutMode)
        }
    }

    fun setLayoutMode(mode: Int) {
        layoutMode = mode
    }
}
