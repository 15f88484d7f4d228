/*
 * Gives every item in the toast list a 16 dp gap above it and to its left, converted to pixels
 * once at construction.
 */
package com.taldaro.component.toast.group

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import resources2.DensityConverter

class ToastSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing: Int

    init {
        spacing = DensityConverter.dpToPx(context, 16)
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // The base call zeroes the rect first, so the right and bottom offsets stay 0.
        super.getItemOffsets(outRect, view, parent, state)

        outRect.top = spacing
        outRect.left = spacing
    }
}
