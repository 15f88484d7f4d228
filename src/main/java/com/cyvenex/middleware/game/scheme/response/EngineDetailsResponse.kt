package com.cyvenex.middleware.game.scheme.response

import S1.c_2

/**
 * The engines list is carried under the "response" key, alongside the result flag.
 */
data class EngineDetailsResponse(
    val result: Boolean,

    @c_2("response")
    val engines: List<Engine>
)
