package com.cyvenex.middleware.content.scheme.response

import com.google.gson.annotations.SerializedName

/**
 * Data model for the online bookshop response.
 */
data class BookshopResponse(
    val country: String,

    val store: String,

    @field:SerializedName("group_list")
    val groups: List<BookshopGroup>,

    @field:SerializedName("content_list")
    val contents: List<BookshopContent>,

    @field:SerializedName("managed_list")
    val managedList: List<BookshopManaged>,
)
