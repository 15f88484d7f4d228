package com.cyvenex.middleware.content.scheme.response

import S1.c_2

/**
 * Groups categories under one groupId, keyed by "category_list" in the payload.
 */
data class BookshopGroup(
    @c_2("group_id") val groupId: String,
    val title: String,
    @c_2("category_list") val categories: List<BookshopCategory>
)
