/*
 * Holds one engine entry decoded by Gson, with SerializedName mapping the snake_case JSON keys;
 * unannotated fields use their own names as keys.
 */
package com.cyvenex.middleware.game.scheme.response

import com.google.gson.annotations.SerializedName

/**
 * Has the same fields as Content except engineId; dates stay unparsed strings, and the Long length
 * holds sizes past the Int range.
 */
data class Engine(
    @SerializedName("engine_id")
    val engineId: String,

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
