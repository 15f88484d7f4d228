/*
 * Binds one featured group of a bookshop into a row made of a title and a horizontal list of that
 * group's products. bind looks the group up by index in bookshop.featuredBooks. It filters
 * bookshop.products down to the group's ids, keeping the group's order, and hands them to a fresh
 * ProductListAdapter. The group's featured flag picks the list's background and height, and the
 * index picks the title's top padding. A tap on the title reports the bookshop and index back
 * through the callback.
 */
package com.taldaro.olb.bookshop.adapter.holder

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvezo.widget.ViewAnimations
import com.cyvenex.data.bookshop.model.Bookshop
import com.cyvenex.data.library.model.LibraryCollections
import com.taldaro.olb.bookshop.adapter.ProductListAdapter

import oxford.learners.bookshelf.R

internal class FeaturedGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.groupTitle)
    private val bookList: RecyclerView = itemView.findViewById(R.id.groupBookList)

    init {
        // The layout manager is set once per holder, so each bind only has to swap the adapter.
        bookList.layoutManager = LinearLayoutManager(resolveContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    private fun resolveContext(): Context {
        return itemView.context
    }

    fun bind(
        i: Int,
        bookshop: Bookshop,
        onTitleListener: (Bookshop, Int) -> Unit,
        collections: LibraryCollections?,
    ) {
        // Only index 0 uses firstGroupPaddingTop and every later group uses groupPaddingTop. The
        // title's existing bottom padding is kept.
        val topPaddingId = if (i == 0) {
            R.dimen.firstGroupPaddingTop
        } else {
            R.dimen.groupPaddingTop
        }
        val topPadding = resources2.ContextResources.getDimension(resolveContext(), topPaddingId).toInt()
        titleView.setPadding(0, topPadding, 0, titleView.paddingBottom)

        // i must be a valid index into featuredBooks, since it is also used to reach the group's
        // ids and featured flag.
        titleView.text = bookshop.featuredBooks[i].title
        val featured = bookshop.featuredBooks[i].featured
        val filteredBooks = bookshop.products.filterProductsByIds(
            bookshop.featuredBooks[i].bookIds,
        )
        bookList.adapter = ProductListAdapter(
            filteredBooks,
            featured,
            collections,
        )
        bookList.setBackgroundResource(
            if (featured) R.drawable.featuredBackground else R.drawable.groupBackground,
        )
        ViewAnimations.setHeight(
            bookList,
            resources2.ContextResources.getDimension(
                resolveContext(),
                if (featured) R.dimen.featuredListHeight else R.dimen.listHeight,
            ).toInt(),
        )

        // The listener is replaced on every bind, so it reports the bookshop and index of the
        // latest bind.
        titleView.setOnClickListener {
            onTitleListener.invoke(bookshop, i)
        }
    }
}
