package com.cyvenex.middleware.game.scheme.response

import S1.c_2

/**
 * The contents list is carried under the "response" key, alongside the result flag.
 */
data class ContentDetailsResponse(
    val result: Boolean,

    @c_2("response")
    val contents: List<Content>
)
