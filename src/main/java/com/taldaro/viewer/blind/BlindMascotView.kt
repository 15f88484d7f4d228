/*
 * Fills a blind-mode cover with a background and a centered mascot image, showing the mascot only
 * when visible is true. The image is built and added when the view attaches to a window. It is
 * sized from this view's own layout params, so those params must be set before attaching.
 */
package com.taldaro.viewer.blind

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import oxford.learners.bookshelf.R
import math.MathUtils

@SuppressLint("ViewConstructor")
class BlindMascotView(
    context: Context,
    private val visible: Boolean
) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setBackgroundResource(if (visible) R.drawable.blind_background_with_mascot else R.drawable.blind_background)
        addView(mascotView)
    }

    private val mascotView: ImageView
        get() {
            val width = mascotWidth
            return ImageView(context).apply {
                setImageResource(R.drawable.blind_mascot)
                layoutParams = FrameLayout.LayoutParams(width, width / 2).apply { gravity = Gravity.CENTER }
                visibility = if (visible) View.VISIBLE else View.GONE
            }
        }

    private val mascotWidth: Int
        get() {
            val min = resources.getDimension(R.dimen.blind_mascot_min_width).toInt()
            val max = resources.getDimension(R.dimen.blind_mascot_max_width).toInt()
            // Half the shorter side of the layout params, e.g. 800x600 gives 300. A MATCH_PARENT
            // side (-1) gives a negative value.
            val len = layoutParams.width.coerceAtMost(layoutParams.height) / 2
            return MathUtils.clamp(min, len, max)
        }
}
