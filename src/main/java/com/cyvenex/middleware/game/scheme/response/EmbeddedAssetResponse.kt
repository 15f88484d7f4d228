/*
 * Wraps a result flag and an EmbeddedAssetBody; with no annotation, Gson reads the body from the
 * key "response".
 */
package com.cyvenex.middleware.game.scheme.response

data class EmbeddedAssetResponse(
    val result: Boolean,

    val response: EmbeddedAssetBody
)
