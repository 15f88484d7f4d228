/*
 * Forms the common base for bookshelf layouts: subclasses supply refresh, filtering, collections,
 * listeners and book binding, while this class tracks whether the view is shown, ties EventBus
 * registration to window attachment and sets the shared column count when constructed.
 */
package com.taldaro.olb.bookshelf

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.wrapper.EventBus
import com.cyvenex.data.library.model.LibraryCollections
import com.cyvenex.data.albevio.model.ReadBook
import com.taldaro.olb.bookshelf.adapter.decorator.BookHighlighter
import com.taldaro.olb.bookshelf.adapter.decorator.BookPositionHelper
import device.DeviceUtils
import kotlin.math.max
import library.BookDownloadProgress
import library.BookDownloadStatusChanged

abstract class BaseBookshelfView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    private var shown = false
    private var pendingUpdate = false

    abstract fun refresh()
    /**
     * An override must still call this, or shown stays false and isEnabled keeps reporting
     * disabled.
     */
    open fun show() {
        shown = true
        visibility = View.VISIBLE
    }

    fun hide() {
        shown = false
        visibility = View.GONE
    }

    fun isPendingUpdate(): Boolean = pendingUpdate
    fun setPendingUpdate(value: Boolean) {
        pendingUpdate = value
    }

    abstract fun setFilter(filter: BookDownloadProgress)

    abstract fun setCollections(collections: LibraryCollections)

    abstract fun setItemListener(event: BookDownloadStatusChanged)


    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Hiding before unregistering leaves a detached view GONE and disabled.
        if (shown) {
            hide()
        }
        EventBus.unregister(this)
    }

    override fun isEnabled(): Boolean = shown

    abstract fun bindReadBook(readBook: ReadBook)

    fun scrollAfterLayout(
        collections: LibraryCollections,
        collectionId: String,
        bookId: String,
        adapter: RecyclerView.Adapter<*>,
        layoutManager: LinearLayoutManager
    ) {
        // Runs 240 ms later so layout can settle first; e.g. positions 7 and 3 move the item from
        // 7 to 3 and scroll to 1, keeping two items above it, while 5 and 1 clamp to 0.
        postDelayed({
            val positions: IntArray? = BookPositionHelper.findBookPositions(collections, collectionId, bookId)
            // A null, wrongly sized or same-position result does nothing.
            if (positions != null && (positions.size == 2) && (positions[0] != positions[1])) {
                BookHighlighter.applySortOption(collections, collectionId, 1)
                adapter.notifyItemMoved(positions[0], positions[1])
                adapter.notifyItemRangeChanged(positions[1], positions[0])
                layoutManager.isSmoothScrollbarEnabled = true
                layoutManager.scrollToPositionWithOffset(max(0, positions[1] - 2), 0)
            }
        }, 240L)
    }

    companion object {
        /**
         * Shared by all instances and rewritten by each one's init, so the most recently built
         * view decides it.
         */
        var columnCount = 4
        const val LAYOUT_NORMAL = 0
        const val LAYOUT_COMPACT = 1
    }

    // picks the grid column count from the screen size and orientation
    private fun calculateColumnCount(context: Context): Int {
        val portrait = DeviceUtils.isPortrait(context)
        // Screen size 2 gives 3 columns in portrait and 4 in landscape; any other size gives 4 and
        // 6.
        return when (DeviceUtils.getScreenSize(context)) {
            2 -> if (portrait) 3 else 4
            else -> if (portrait) 4 else 6
        }
    }

    init {
        columnCount = calculateColumnCount(context)
    }
}
