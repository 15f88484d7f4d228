/*
 * Shows a fixed list of products, given at construction, with one ProductDetailHolder per row.
 * Licenses are checked through collections by the product's bid; the result is false when
 * collections is null.
 */
package com.taldaro.olb.bookshop.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.widget.inflateChildView as inflate
import com.cyvenex.data.bookshop.model.BookshopProduct
import com.cyvenex.data.library.model.LibraryCollections
import com.taldaro.olb.bookshop.adapter.holder.ProductDetailHolder
import oxford.learners.bookshelf.R

/**
 * Product list whose row layout depends on compact; each holder gets the extras flag, which is its negation.
 */
internal class ProductListAdapter(
    private val contents: List<BookshopProduct>,
    private val compact: Boolean,
    private val collections: LibraryCollections?
) : RecyclerView.Adapter<ProductDetailHolder>() {

    private fun isLicensed(bid: String): Boolean {
        return collections?.hasLicense(bookId = bid) ?: false
    }

    override fun onBindViewHolder(holder: ProductDetailHolder, position: Int) {
        // The holder's showPriceLabel receives the license result, so it is true only for products
        // the collections hold a license for.
        holder.bind(contents[position], showPriceLabel = isLicensed(contents[position].bid))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailHolder {
        // compact selects the narrow book layout, and false selects the wide one.
        val layout = if (compact) R.layout.bookshop_item_book else R.layout.bookshop_item_book_wide
        val itemView = parent.inflate(layout)

        return ProductDetailHolder(itemView, !compact)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    /**
     * The id is the row position, so it identifies rows by order and not by product.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
