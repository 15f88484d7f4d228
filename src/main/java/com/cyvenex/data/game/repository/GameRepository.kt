/*
 * Combines a local and a remote game data source. Remote lookups of content, engine and embedded
 * asset details are suspend calls moved onto Dispatchers.IO. Locally stored asset records are read
 * synchronously on the caller's thread into gameId-to-version maps. Writes pass straight to insert
 * or update calls on the local source.
 */
package com.cyvenex.data.game.repository

import com.cyvenex.data.game.datasource.GameLocalDataSource
import com.cyvenex.data.game.datasource.GameRemoteDataSource
import com.cyvenex.data.game.model.EmbeddedAssets
import com.cyvenex.data.game.model.GameContent
import com.cyvenex.data.game.model.GameEngine
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class GameRepository @Inject constructor(
    private val localDataSource: GameLocalDataSource,
    private val remoteDataSource: GameRemoteDataSource
) {

    suspend fun getContentDetails(contentIds: List<String>): List<GameContent> {
        // Switching to Dispatchers.IO lets callers use this from any dispatcher, because the
        // remote call then runs on an IO worker.
        return withContext(Dispatchers.IO) {
            remoteDataSource.getContentDetails(contentIds)
        }
    }

    fun getEntryCounts(): Map<String, Int> {
        // Keys each content asset by gameId with its version as the value. If two assets share a
        // gameId, associate keeps the later one, so [(g1,1),(g1,3)] gives {g1=3}.
        return localDataSource.getContentAssets().associate {
            it.gameId to it.version
        }
    }

    fun getAssetCounts(): Map<String, Int> {
        // This is not a suspend function, so the engine assets are read on whichever thread calls
        // it.
        return localDataSource.getEngineAssets().associate {
            it.gameId to it.version
        }
    }

    suspend fun getEmbeddedAssets(gameId: String): EmbeddedAssets {
        return withContext(Dispatchers.IO) {
            remoteDataSource.getEmbeddedAssets(gameId)
        }
    }

    suspend fun getEngineDetails(engineIds: List<String>): List<GameEngine> {
        return withContext(Dispatchers.IO) {
            remoteDataSource.getEngineDetails(engineIds)
        }
    }

    fun recordBookEvent(bid: String, type: String, id: String, version: Int) {
        // The insert path carries bid, while recordEvent below goes to updateAsset without it.
        localDataSource.insertAsset(bid, type, id, version)
    }

    fun recordEvent(type: String, id: String, version: Int) {
        localDataSource.updateAsset(type, id, version)
    }

}
