package com.cyvenex.middleware.content.scheme.response

import S1.c_2

/**
 * Data model for the online bookshop response.
 */
data class BookshopResponse(
    val country: String,

    val store: String,

    @field:c_2("group_list")
    val groups: List<BookshopGroup>,

    @field:c_2("content_list")
    val contents: List<BookshopContent>,

    @field:c_2("managed_list")
    val managedList: List<BookshopManaged>,
)
