/*
 * Fetches game content and engine details from the API and maps each returned DTO to its model. Id
 * lists go out as one comma-joined string, and the embedded-asset call returns both kinds
 * together.
 */
package com.cyvenex.data.game.datasource

import game.api.GameApi
import com.cyvenex.data.game.model.EmbeddedAssets
import com.cyvenex.data.game.model.GameContent
import com.cyvenex.data.game.model.GameEngine
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameRemoteDataSource @Inject constructor(
    private val service: GameApi,
) {

    suspend fun getContentDetails(contentIds: List<String>): List<GameContent> {
        // Joins ids with commas, so listOf("a", "b") is sent as "a,b".
        val response = service.getContentDetails(contentIds.joinToString(","))
        // with(GameContent) brings its scope into reach so fromDto, an extension declared there,
        // can be called on each DTO.
        return response.contents.map { with(GameContent) { it.fromDto() } }
    }


    suspend fun getEngineDetails(engineIds: List<String>): List<GameEngine> {
        val response = service.getEngineDetails(engineIds.joinToString(","))
        return response.engines.map { with(GameEngine) { it.fromDto() } }
    }

    suspend fun getEmbeddedAssets(bookId: String): EmbeddedAssets {
        // The second request parameter keeps its default value
        val response = service.getEmbeddedAsset(bookId, "true")
        return EmbeddedAssets(
            engines = response.response.engines.map { with(GameEngine) { it.fromDto() } },
            contents = response.response.contents.map { with(GameContent) { it.fromDto() } },
        )
    }

}
