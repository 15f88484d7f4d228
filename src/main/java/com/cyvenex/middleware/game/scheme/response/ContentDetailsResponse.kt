/*
 * Wraps a result flag and a Content list that Gson reads from the JSON key "response".
 */
package com.cyvenex.middleware.game.scheme.response

import com.google.gson.annotations.SerializedName

data class ContentDetailsResponse(
    val result: Boolean,

    @SerializedName("response")
    val contents: List<Content>
)
