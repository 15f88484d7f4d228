/*
 * @JvmStatic lets Java call ImageRecycler.recycle directly; a null view is ignored.
 */
package com.fenvezo.widget

import android.widget.ImageView

/**
 * Lets an ImageView go of its image when its page is recycled. The bitmap itself is not recycled:
 * the page cache may still hand it to another page.
 */
object ImageRecycler {

    @JvmStatic
    fun recycle(imageView: ImageView?) {
        imageView?.setImageDrawable(null)
    }
}
