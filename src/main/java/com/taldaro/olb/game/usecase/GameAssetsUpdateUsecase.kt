/*
 * Downloads each game asset's signed zip on the IO dispatcher, unpacks it into a temporary folder
 * beside it, then moves that folder into the asset's final directory and records an event in the
 * repository. Assets whose download or unzip step reports false come back in the result. Any
 * exception turns the whole call into a failed Result.
 */
package com.taldaro.olb.game.usecase

import android.content.Context
import com.cyvenex.data.game.model.GameAsset
import com.cyvenex.data.game.repository.GameRepository
import com.taldaro.downloader.UnzipContent
import dagger.hilt.android.qualifiers.ApplicationContext
import com.fenvezo.io.FileReader
import com.fenvezo.io.FileWriter2
import com.fenvezo.io.UrlWriter
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class GameAssetsUpdateUsecase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gameRepository: GameRepository,
) {

    suspend fun execute(assets: List<GameAsset>): Result<GameAssetsUpdateResult> {
        return withContext(Dispatchers.IO) {
            try {
                // Assets whose download or unzip failed are collected and reported back
                val failed = assets.mapNotNull { asset ->
                    val dir = asset.baseDir
                    // For baseDir "/g" and id "a1" the three paths are "/g/a1.zip", "/g/a1_tmp"
                    // and "/g/a1".
                    val zipPath = "$dir/${asset.id}.zip"
                    val tmpPath = "$dir/${asset.id}_tmp"
                    val extractedPath = "$dir/${asset.id}"
                    if (FileReader.notExist(dir)) {
                        File(dir).mkdirs()
                    }
                    // Unzip runs only after a reported download, and a false from either step
                    // returns the asset, so mapNotNull keeps it as failed.
                    val isDownloaded = fetchAndVerify(url = asset.signedUrl, path = zipPath)
                    val isUnzipped = if (isDownloaded) {
                        unzipArchive(archivePath = zipPath, destinationDir = tmpPath)
                    } else false
                    when {
                        !isUnzipped -> asset
                        else -> {
                            // The old extracted folder is removed only after the new archive
                            // unpacked, so a failed update leaves the previous content in place.
                            FileWriter2.deleteDirectory(path = extractedPath)
                            FileWriter2.renameFile(oldPath = tmpPath, newPath = extractedPath)
                            // Only assets that were moved into place are recorded, and returning
                            // null drops them from the failed list.
                            gameRepository.recordEvent(type = asset.type, id = asset.id, version = asset.version)
                            null
                        }
                    }
                }
                // result is true only when nothing failed, so an empty asset list also gives true.
                Result.success(GameAssetsUpdateResult(result = failed.isEmpty(), failedAssets = failed))
            } catch (throwable: Throwable) {
                // A throw from any step, including recordEvent, stops the remaining assets and
                // discards the failed list gathered so far.
                Result.failure(throwable)
            }
        }
    }

    private fun fetchAndVerify(url: String, path: String): Boolean {
        // The range from byte 0 asks for the whole file.
        val headers = mapOf("Range" to "bytes=0-", "Accept-Encoding" to "gzip")
        if (FileReader.notExist(path)) {
            File(path).createNewFile()
        }
        UrlWriter.download(url, path, headers)
        return FileReader.exists(path)
    }

    // Unzips the archive and removes it once extraction succeeded
    private fun unzipArchive(archivePath: String, destinationDir: String): Boolean {
        val isUnzipped = UnzipContent(
            context = context,
            zipPath = archivePath,
            unpackDir = destinationDir,
            _mode = UnzipContent.MODE_PLAIN
        ).unzip()
        if (isUnzipped) {
            // On a failed unzip the zip stays on disk and is overwritten by the next download to
            // the same path.
            File(archivePath).delete()
        }
        return isUnzipped
    }
}
