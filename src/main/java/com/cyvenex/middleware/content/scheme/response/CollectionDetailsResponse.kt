package com.cyvenex.middleware.content.scheme.response

import com.google.gson.annotations.SerializedName

/**
 * Data model for the collection details response.
 */
data class CollectionDetailsResponse(
    val result: String,

    @field:SerializedName("msg")
    val contents: CollectionMetadataList,
)
