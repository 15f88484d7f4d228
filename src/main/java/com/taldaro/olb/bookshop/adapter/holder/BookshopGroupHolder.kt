/*
 * Keeps only the products whose bid is in the given id list, and orders them by each id's position
 * in that list.
 */
package com.taldaro.olb.bookshop.adapter.holder

import com.cyvenex.data.bookshop.model.BookshopProduct

internal fun List<BookshopProduct>.filterProductsByIds(bids: List<String>): List<BookshopProduct> {
    val filteredProducts: MutableList<BookshopProduct> = filterTo(mutableListOf()) {
        bids.contains(it.bid)
    }

    return filteredProducts.sortedBy {
        bids.indexOf(it.bid)
    }
}
