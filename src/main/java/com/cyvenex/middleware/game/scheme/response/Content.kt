package com.cyvenex.middleware.game.scheme.response

import S1.c_2

/**
 * Every field is non-nullable, and contentLength is a Long so sizes beyond the Int range still
 * fit.
 */
data class Content(
    @c_2("content_id")
    val contentId: String,

    val name: String,

    val version: Int,

    val description: String,

    @c_2("created_date")
    val created: String,

    @c_2("updated_date")
    val updated: String,

    @c_2("signed_url")
    val signedUrl: String,

    @c_2("content_length")
    val contentLength: Long
)
