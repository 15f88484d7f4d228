package com.cyvenex.middleware.content.scheme.response

import com.google.gson.annotations.SerializedName

/**
 * Common data model of a collection metadata element.
 */
data class CollectionMetadata(
    val cid: String,
    val title: String,
    val description: String,
    @field:SerializedName("thumb_url")
    val thumbnailUrl: String,
    @field:SerializedName("ecommerce_url")
    val ecommerceUrl: String?,
    @field:SerializedName("product_id")
    val productId: String,
)
