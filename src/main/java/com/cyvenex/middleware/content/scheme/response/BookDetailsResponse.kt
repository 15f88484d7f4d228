/*
 * Gson model of a book-details reply: a result string plus the "msg" object, which carries the
 * book list.
 */
package com.cyvenex.middleware.content.scheme.response

import com.google.gson.annotations.SerializedName

data class BookDetailsResponse(
    val result: String,
    @SerializedName("msg")
    val contents: BookMetadataList
)
