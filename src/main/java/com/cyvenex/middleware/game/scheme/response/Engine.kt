package com.cyvenex.middleware.game.scheme.response

import S1.c_2

/**
 * Same shape as Content, but keyed by engineId; contentLength is a Long for sizes beyond Int.
 */
data class Engine(
    @c_2("engine_id")
    val engineId: String,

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
