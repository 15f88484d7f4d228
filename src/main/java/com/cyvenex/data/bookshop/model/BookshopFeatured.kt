/*
 * Immutable titled list of book ids, marked by a featured boolean.
 */
package com.cyvenex.data.bookshop.model

data class BookshopFeatured(
    val bookIds: List<String>,
    val title: String,
    val featured: Boolean
)
