/*
 * Describes one collection by its text, thumbnail, product id, nested books and license; the
 * e-commerce link may be null.
 */
package com.cyvenex.middleware.library.scheme.response

data class Collection(
    val id: String,
    val title: String,
    val description: String,
    val eCommerceUrl: String?,
    val thumbnailUrl: String,
    val productId: String,
    val books: List<Book>,
    val license: LicenseScheme
)
