package com.cyvenex.middleware.content.scheme.response

import S1.c_2

/**
 * Each field maps to a key under managed_list; bid holds a list of strings.
 */
data class BookshopManaged(
    @field:c_2("bid")
    val bids: List<String>,

    @field:c_2("show_description")
    val showDescription: String,

    val title: String,
)
