/*
 * Immutable numbered group holding a title and its list of categories.
 */
package com.cyvenex.data.bookshop.model

data class BookshopGroup(
    val groupId: Int,
    val title: String,
    val categories: List<BookshopCategory>
)
