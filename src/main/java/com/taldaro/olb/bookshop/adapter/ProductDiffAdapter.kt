/*
 * Shows bookshop products as cards through a ListAdapter, which diffs each submitted list against
 * the previous one and updates only the rows that differ. Each card is bound with its product and
 * with whether the collections hold a license for that product's bid. When collections is null,
 * every product counts as unlicensed.
 */
package com.taldaro.olb.bookshop.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.fenvezo.widget.inflateChildView as inflate
import com.cyvenex.data.bookshop.model.BookshopProduct
import com.cyvenex.data.library.model.LibraryCollections
import com.taldaro.olb.bookshop.adapter.holder.ProductCardHolder
import oxford.learners.bookshelf.R

internal class ProductDiffAdapter(
    private val collections: LibraryCollections?
) : ListAdapter<BookshopProduct, ProductCardHolder>(DiffCallback()) {

    private class DiffCallback : DiffUtil.ItemCallback<BookshopProduct>() {
        /**
         * Both checks use equals, so a product whose fields changed counts as a different item,
         * and DiffUtil handles it as a removal plus an insertion rather than an in-place change.
         */
        override fun areItemsTheSame(oldItem: BookshopProduct, newItem: BookshopProduct): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: BookshopProduct, newItem: BookshopProduct): Boolean = oldItem == newItem
    }

    private fun isLicensed(bid: String): Boolean {
        return collections?.hasLicense(bookId = bid) ?: false
    }

    override fun onBindViewHolder(holder: ProductCardHolder, position: Int) {
        holder.bind(getItem(position), isLicensed(getItem(position).bid))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCardHolder {
        return ProductCardHolder(
            parent.inflate(R.layout.bookshop_item_collection)
        )
    }

    /**
     * The id equals the position, so it follows row order rather than any product.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
