/*
 * Wraps a result flag and an Engine list that Gson reads from the JSON key "response".
 */
package com.cyvenex.middleware.game.scheme.response

import com.google.gson.annotations.SerializedName

data class EngineDetailsResponse(
    val result: Boolean,

    @SerializedName("response")
    val engines: List<Engine>
)
