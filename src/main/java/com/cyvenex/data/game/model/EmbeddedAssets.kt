/*
 * Groups the engine assets and the content assets as two separate lists.
 */
package com.cyvenex.data.game.model

data class EmbeddedAssets(
    val engines: List<GameEngine>,
    val contents: List<GameContent>,
)
