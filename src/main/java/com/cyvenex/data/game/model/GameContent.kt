/*
 * Maps a Content response DTO into the shared GameAsset model. It copies each field and takes the
 * id from contentId.
 */
package com.cyvenex.data.game.model

import com.cyvenex.middleware.game.scheme.response.Content

data class GameContent(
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
         * is always set to the constant "content".
         */
        fun Content.fromDto(): GameContent {
            return GameContent(
                id = contentId,
                name = name,
                version = version,
                description = description,
                signedUrl = signedUrl,
                contentLength = contentLength,
                type = "content",
            )
        }
    }
}
