package com.taldaro.olb.bookshop

import com.cyvenex.data.bookshop.model.BookshopProduct

/**
 * The "All books" default applies only when category is omitted; an explicit null stays null.
 */
internal data class Category(
        val group: String,
        val category: String? = "All books",
        val contents: List<BookshopProduct>,
) {
    fun getCategoryName() = category

    fun getProductList() = contents

    fun getGroupName() = group
}
