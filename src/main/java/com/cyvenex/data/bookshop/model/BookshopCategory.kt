/*
 * Immutable pairing of a numeric category id with its title.
 */
package com.cyvenex.data.bookshop.model

data class BookshopCategory(
    val categoryId: Int,
    val title: String
)
