/*
 * Carries an Engine list and a Content list together in one body.
 */
package com.cyvenex.middleware.game.scheme.response

data class EmbeddedAssetBody(
    val engines: List<Engine>,

    val contents: List<Content>
)
