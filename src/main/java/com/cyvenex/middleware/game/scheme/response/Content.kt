/*
 * Holds one content entry decoded by Gson, with SerializedName mapping the snake_case JSON keys;
 * unannotated fields use their own names as keys.
 */
package com.cyvenex.middleware.game.scheme.response

import com.google.gson.annotations.SerializedName

/**
 * Dates stay raw strings and are not parsed; contentLength is a Long, so sizes past the Int range
 * still fit.
 */
data class Content(
    @SerializedName("content_id")
    val contentId: String,

    val name: String,

    val version: Int,

    val description: String,

    @SerializedName("created_date")
    val created: String,

    @SerializedName("updated_date")
    val updated: String,

    @SerializedName("signed_url")
    val signedUrl: String,

    @SerializedName("content_length")
    val contentLength: Long
)
