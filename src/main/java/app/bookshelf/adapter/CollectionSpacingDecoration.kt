/*
 * Sets the top offset of each row in a collection list, choosing it from whether the child's
 * holder is a CollectionHeaderHolder, its adapter position and the current spacing mode. The
 * constructor and configure read three pixel sizes from resources. setCollections and
 * setSpacingMode change the state that getItemOffsets reads on each layout pass.
 */
package app.bookshelf.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvenex.data.library.model.LibraryCollections
import com.taldaro.olb.bookshelf.adapter.decorator.BookPositionHelper
import com.taldaro.olb.bookshelf.adapter.holder.CollectionHeaderHolder
import oxford.learners.bookshelf.R

internal class CollectionSpacingDecoration(context: Context, spacingMode: Int) : RecyclerView.ItemDecoration() {

    private var collections: LibraryCollections? = null
    private var topSpacing = 0
    private var spacing = 0
    private var bottomSpacing = 0
    private var spacingMode = 0

    /**
     * Defaults the mode to 1, the row-based spacing branch.
     */
    constructor(context: Context) : this(context, 1)

    fun configure(context: Context, spacingMode: Int) {
        this.spacingMode = spacingMode
        // getDimension yields pixels as a Float and toInt truncates it, so 12.7 px becomes 12.
        topSpacing = context.resources.getDimension(R.dimen.collection_top_spacing).toInt()
        spacing = context.resources.getDimension(R.dimen.collection_item_spacing).toInt()
        bottomSpacing = context.resources.getDimension(R.dimen.collection_bottom_spacing).toInt()
    }

    fun setCollections(collections: LibraryCollections?) {
        this.collections = collections
    }

    fun setSpacingMode(spacingMode: Int) {
        this.spacingMode = spacingMode
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val isHeader = parent.getChildViewHolder(view) is CollectionHeaderHolder
        if (isHeader) {
            // The header at position 0 sits flush with the list top. Every later header is pushed
            // down by topSpacing.
            if (position == 0) {
                outRect.top = 0
            } else {
                outRect.top = topSpacing
            }
        } else {
            // The property is copied to a local because a mutable property cannot be smart-cast
            // after the null check.
            val current = collections
            if (current != null) {
                // Modes other than 1 and 2 leave outRect as RecyclerView passed it in. Every
                // branch here sets only the top edge.
                when (spacingMode) {
                    1 -> {
                        outRect.top = if (!BookPositionHelper.isFirstBookRow(current, position)) {
                            spacing
                        } else {
                            0
                        }
                    }
                    2 -> {
                        outRect.top = if (!BookPositionHelper.isInHeaderBlock(current, position)) {
                            bottomSpacing
                        } else {
                            0
                        }
                    }
                }
            } else {
                outRect.top = spacing
            }
        }
    }

    /**
     * This block must stay below the field initializers. Kotlin runs them in order, so an earlier
     * block would have its configured sizes reset to 0.
     */
    init {
        configure(context, spacingMode)
    }
}
