package com.cyvenex.middleware.content.scheme.response

import com.google.gson.annotations.SerializedName

/**
 * Common data model container of a list of collection metadata.
 */
data class CollectionMetadataList(
    @field:SerializedName("content_list")
    val collections: List<CollectionMetadata>,
)
