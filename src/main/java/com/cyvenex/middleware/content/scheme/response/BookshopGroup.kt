/*
 * Holds a Gson-decoded bookshop group whose category_list array becomes a list of BookshopCategory
 * objects.
 */
package com.cyvenex.middleware.content.scheme.response

import com.google.gson.annotations.SerializedName

data class BookshopGroup(
    @SerializedName("group_id") val groupId: String,
    val title: String,
    @SerializedName("category_list") val categories: List<BookshopCategory>
)
