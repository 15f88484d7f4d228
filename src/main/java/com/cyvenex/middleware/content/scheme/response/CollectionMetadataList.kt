package com.cyvenex.middleware.content.scheme.response

import S1.c_2

/**
 * Common data model container of a list of collection metadata.
 */
data class CollectionMetadataList(
    @field:c_2("content_list")
    val collections: List<CollectionMetadata>,
)
