package com.taldaro.olb.bookshop.adapter.holder

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvezo.IpfResources
import com.fenvezo.widget.ViewAnimations
import com.cyvenex.data.bookshop.model.Bookshop
import com.cyvenex.data.library.model.LibraryCollections
import com.taldaro.olb.bookshop.adapter.ProductListAdapter

import functions.Callback2

import oxford.learners.bookshelf.Resources2

internal class FeaturedGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(Resources2.StringIds.groupTitle)
    private val bookList: RecyclerView = itemView.findViewById(Resources2.StringIds.groupBookList)

    init {
        // Set once here, not in bind(), so each rebind only swaps the adapter.
        bookList.layoutManager = LinearLayoutManager(resolveContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    private fun resolveContext(): Context {
        return itemView.context
    }

    fun bind(
        i: Int,
        bookshop: Bookshop,
        onTitleListener: Callback2<Bookshop, Int, Unit>,
        collections: LibraryCollections?,
    ) {
        // The first group gets its own top padding; later groups share a common value.
        val topPaddingId = if (i == 0) {
            Resources2.DimenIds.firstGroupPaddingTop
        } else {
            Resources2.DimenIds.groupPaddingTop
        }
        val topPadding = resources2.loadDimension(resolveContext(), topPaddingId).toInt()
        // Only the top padding changes; the bottom padding is kept and left and right are reset to
        // zero.
        titleView.setPadding(0, topPadding, 0, titleView.paddingBottom)

        // i must be a valid index into featuredBooks or this throws IndexOutOfBoundsException.
        titleView.text = bookshop.featuredBooks[i].title
        val featured = bookshop.featuredBooks[i].featured
        val filteredBooks = bookshop.products.filterProductsByIds(
            bookshop.featuredBooks[i].bookIds,
        )
        // A fresh adapter on every bind, so nothing from the previous group carries over.
        bookList.adapter = ProductListAdapter(
            filteredBooks,
            featured,
            collections,
        )
        bookList.setBackgroundResource(
            if (featured) IpfResources.DrawableIds.featuredBackground else Resources2.DrawableIds.groupBackground,
        )
        // A featured group uses a different list height and background from a plain group.
        ViewAnimations.setHeight(
            bookList,
            resources2.loadDimension(
                resolveContext(),
                if (featured) Resources2.DimenIds.featuredListHeight else Resources2.DimenIds.listHeight,
            ).toInt(),
        )

        // i and bookshop are captured here, so the callback reports the group this holder was
        // bound to last.
        titleView.setOnClickListener {
            onTitleListener.invoke(bookshop, i)
        }
    }
}
