/*
 * Maps an Engine response DTO into the shared GameAsset model. It copies each field and takes the
 * id from engineId.
 */
package com.cyvenex.data.game.model

import com.cyvenex.middleware.game.scheme.response.Engine

data class GameEngine(
    override val id: String,
    override val name: String,
    override val version: Int,
    override val description: String,
    override val signedUrl: String,
    override val contentLength: Long,
    override val type: String,
) : GameAsset() {

    companion object {
        /**
         * Declared as an extension inside the companion, so callers must import it to use it; type
         * is always set to the constant "engine".
         */
        fun Engine.fromDto(): GameEngine {
            return GameEngine(
                id = engineId,
                name = name,
                version = version,
                description = description,
                signedUrl = signedUrl,
                contentLength = contentLength,
                type = "engine",
            )
        }
    }
}
