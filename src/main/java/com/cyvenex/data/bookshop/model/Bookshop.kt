/*
 * Immutable value bundling country and store with groups, featured lists and products.
 */
package com.cyvenex.data.bookshop.model

data class Bookshop(
    val country: String,
    val store: String,
    val groups: List<BookshopGroup>,
    val featuredBooks: List<BookshopFeatured>,
    val products: List<BookshopProduct>
) {
    companion object {
        fun getEmptyBookshop(): Bookshop {
            // Placeholder country and store, with every list starting empty.
            return Bookshop("US", "Global", emptyList(), emptyList(), emptyList())
        }
    }
}
