package com.cyvenex.middleware.content.scheme.response

import S1.c_2

/**
 * Common data model of a collection metadata element.
 */
data class CollectionMetadata(
    val cid: String,
    val title: String,
    val description: String,
    @field:c_2("thumb_url")
    val thumbnailUrl: String,
    @field:c_2("ecommerce_url")
    val ecommerceUrl: String?,
    @field:c_2("product_id")
    val productId: String,
)
