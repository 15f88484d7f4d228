/*
 * Gson model pairing a bookshop category's "category_id" key with its title.
 */
package com.cyvenex.middleware.content.scheme.response

import com.google.gson.annotations.SerializedName

data class BookshopCategory(
    @SerializedName("category_id")
    val categoryId: String,
    val title: String
)
