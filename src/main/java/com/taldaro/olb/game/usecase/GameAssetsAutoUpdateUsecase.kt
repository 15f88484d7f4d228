/*
 * Builds the list of engine and content assets whose version differs from the version held in the
 * repository's id-to-version maps. It reads each map, fetches details for its ids, and keeps the
 * mismatches. Any thrown error becomes a failure Result.
 */
package com.taldaro.olb.game.usecase

import com.cyvenex.data.game.model.GameAsset
import com.cyvenex.data.game.repository.GameRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameAssetsAutoUpdateUsecase @Inject constructor(
    private val gameRepository: GameRepository,
) {
    suspend fun execute(): Result<List<GameAsset>> =
        try {
            val remoteAssets = gameRepository
                .run {
                    mutableListOf<GameAsset>().apply {
                        val enginesAssets = getAssetCounts()
                        val contentsAssets = getEntryCounts()

                        // Skipping an empty map avoids a details request with an empty id list.
                        if (enginesAssets.isNotEmpty()) {
                            val engines = getEngineDetails(enginesAssets.keys.toList())

                            enginesAssets.forEach { (gameId, version) ->
                                val assets = engines.firstOrNull { it.id == gameId && it.version != version }
                                assets?.let { add(it) }
                            }
                        }

                        if (contentsAssets.isNotEmpty()) {
                            val contents = getContentDetails(contentsAssets.keys.toList())
                            contentsAssets.forEach { (gameId, version) ->
                                val assets = contents.firstOrNull { it.id == gameId && it.version != version }
                                assets?.let { add(it) }
                            }
                        }
                    }
                }

            Result.success(remoteAssets)
        } catch (e: Throwable) {
            Result.failure(e)
        }
}
