package app.migration

import android.content.Context
import app.db.entity.GameAssetEntity
import com.cyvenex.database.dao.GameAssetDao
import com.taldaro.database.AppDatabase
import com.taldaro.database.GameAsset

object GameAssetMigration {
    fun migrate(context: Context) {
        // All rows are gathered first and handed to the dao in a single insert call.
        val resources = ArrayList<GameAssetEntity>()
        val dao = GameAssetDao.getInstance(context)
        val kids = AppDatabase.getInstance(context).allData
        for (kid: GameAsset in kids) with(kid) {
            // The argument order bid, type, id, version must match the GameAssetEntity
            // constructor.
            resources.add(GameAssetEntity(bid, type, id, version))
        }
        dao.insert(resources)
    }
}
