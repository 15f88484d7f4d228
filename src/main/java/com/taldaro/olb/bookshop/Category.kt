/*
 * Pairs a group name and a category id, which defaults to "All books", with that category's
 * products.
 */
package com.taldaro.olb.bookshop

import com.cyvenex.data.bookshop.model.BookshopProduct

internal data class CategorySelection(
        val name: String,
        val id: String? = "All books",
        val products: List<BookshopProduct>,
) {
    /**
     * Returns id, not name; getGroupName returns name.
     */
    fun getCategoryName() = id

    fun getProductList() = products

    fun getGroupName() = name
}
