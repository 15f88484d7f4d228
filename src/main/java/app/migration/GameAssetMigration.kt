package app.migration

import android.content.Context
import app.db.entity.GameAssetEntity
import com.cyvenex.database.dao.GameAssetDao
import com.taldaro.database.GameStore
import com.taldaro.database.ResourceInfo

object GameAssetMigration {
    fun migrate(context: Context) {
        // All rows are gathered first and handed to the dao in a single insert call.
        val resources = ArrayList<GameAssetEntity>()
        val dao = GameAssetDao.create(context)
        val legacyAssets = GameStore.getInstance(context).all
        for (asset: ResourceInfo in legacyAssets) with(asset) {
            // uid holds the legacy row's bid; the order book, type, id, version must match the
            // GameAssetEntity constructor.
            resources.add(GameAssetEntity(uid, type, id, version))
        }
        dao.insertAll(resources)
    }
}
