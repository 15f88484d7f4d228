/*
 * Gson model for one "managed_list" entry of BookshopResponse, renaming the JSON keys "bid" and
 * "show_description".
 */
package com.cyvenex.middleware.content.scheme.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key for title is its own name, since it has no SerializedName annotation.
 */
data class BookshopManaged(
    @field:SerializedName("bid")
    val bids: List<String>,

    @field:SerializedName("show_description")
    val showDescription: String,

    val title: String,
)
