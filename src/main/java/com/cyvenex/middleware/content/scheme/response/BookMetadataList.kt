/*
 * Wraps the "content_list" JSON array so Gson can read the books held inside the "msg" object.
 */
package com.cyvenex.middleware.content.scheme.response

import com.google.gson.annotations.SerializedName

data class BookMetadataList(
    @SerializedName("content_list")
    val books: List<BookMetadata>
)
