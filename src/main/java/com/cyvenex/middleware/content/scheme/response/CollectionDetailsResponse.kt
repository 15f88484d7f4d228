package com.cyvenex.middleware.content.scheme.response

import S1.c_2

/**
 * Data model for the collection details response.
 */
data class CollectionDetailsResponse(
    val result: String,

    @field:c_2("msg")
    val contents: CollectionMetadataList,
)
