/*
 * Stores and reads game asset rows through the DAO, telling content assets apart from engine
 * assets by the type string passed to it.
 */
package com.cyvenex.data.game.datasource

import com.cyvenex.database.dao.GameAssetDao
import app.db.entity.GameAssetEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameLocalDataSource @Inject constructor( private val gameAssetDao: GameAssetDao) {

    fun getContentAssets(): List<GameAssetEntity> {
        return gameAssetDao.get("content")
    }

    fun getEngineAssets(): List<GameAssetEntity> {
        return gameAssetDao.get("engine")
    }

    /**
     * Builds the entity from bid, type, id and version in that constructor order.
     */
    fun insertAsset(bid: String, type: String, id: String, version: Int) {
        gameAssetDao.insert(GameAssetEntity(bid, type, id, version))
    }

    fun updateAsset(type: String, id: String, version: Int) {
        gameAssetDao.updateGameVersion(type, id, version)
    }
}
