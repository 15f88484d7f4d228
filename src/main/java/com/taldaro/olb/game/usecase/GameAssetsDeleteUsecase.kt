/*
 * For both the engine and content types, deletes every folder under that type's game path whose
 * name is not a gameId stored in GameAssetDao. Any thrown error, including one partway through,
 * returns a failure Result.
 */
package com.taldaro.olb.game.usecase

import android.content.Context
import app.game.GamePaths
import com.fenvezo.io.FileWriter2
import com.cyvenex.database.dao.GameAssetDao
import java.io.File

class GameAssetsDeleteUsecase {
    fun deleteAssets(context: Context): Result<Unit> =
        try {
            val types = arrayOf("engine", "content")

            types.forEach { type ->
                val localGameIds =
                    GameAssetDao.create(context).get(type)
                        .map { it.gameId }

                val localFolders =
                    File(GamePaths.toGamePath(type))
                        .list()

                // File.list() gives null for a missing path or a non-directory, so that type is
                // skipped.
                if (localFolders.isNullOrEmpty().not()) {
                    localFolders
                        .filter { !localGameIds.contains(it) }
                        .forEach { folderInDiskNotInDB ->
                            FileWriter2.deleteDirectory((GamePaths.toGamePath(type) + "/$folderInDiskNotInDB"))
                        }
                }
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
}
