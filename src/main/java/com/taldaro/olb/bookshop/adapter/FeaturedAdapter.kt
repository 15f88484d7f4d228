/*
 * Lists a bookshop's featured groups in a RecyclerView, followed by one trailing empty row. Each
 * featured position gets a FeaturedGroupHolder, bound with its position, the bookshop, the
 * title-click callback and the collections. The last position gets an EmptyHolder that is never
 * bound. setBookshop only stores the value and sends no change notification.
 */
package com.taldaro.olb.bookshop.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.widget.inflateChildView as inflate
import com.cyvenex.data.bookshop.model.Bookshop
import com.cyvenex.data.library.model.LibraryCollections
import com.taldaro.olb.bookshop.adapter.holder.EmptyHolder
import com.taldaro.olb.bookshop.adapter.holder.FeaturedGroupHolder
import oxford.learners.bookshelf.R

internal class FeaturedAdapter(
    private val collections: LibraryCollections?,
    private val onTitleClickListener: (Bookshop, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var bookshop: Bookshop? = null

    fun setBookshop(bookshop: Bookshop?) {
        this.bookshop = bookshop
    }

    /**
     * For example, 3 featured books give 4 items. A null bookshop or a null featuredBooks gives 0
     * items, so no rows at all.
     */
    override fun getItemCount(): Int = bookshop?.featuredBooks?.size?.plus(1) ?: 0

    override fun getItemViewType(position: Int): Int {
        // Positions 0 to size-1 are type 1, and the trailing position equal to size is type 2,
        // which onCreateViewHolder turns into an EmptyHolder.
        return if (position < (bookshop?.featuredBooks?.size ?: 0)) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only featured holders are bound; EmptyHolder rows stay as inflated.
        if (holder is FeaturedGroupHolder) {
            bookshop?.let {
                holder.bind(position, it, onTitleClickListener, collections)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 2) {
            return EmptyHolder(parent.inflate(R.layout.list_item_empty))
        }

        return FeaturedGroupHolder(parent.inflate(R.layout.list_item_bookshop_group))
    }
}
