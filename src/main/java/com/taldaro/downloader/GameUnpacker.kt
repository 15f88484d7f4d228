package com.taldaro.downloader

import android.content.Context
import com.taldaro.StoragePaths
import com.fenvezo.io.FileWriter2
import java.io.File

object GameUnpacker {
  /**
   * Unzip an archive, then delete it.
   *
   * @param dest       directory to which archive should be extracted
   * @param zipPath    archive to unzip
   */
  private fun extractAndDelete(context: Context, dest: String, zipPath: String): Boolean {
    // The archive is deleted only if unzip succeeds, because && short-circuits.
    return UnzipContent(context, zipPath, dest, 2).unzip() && File(zipPath).delete()
  }

  fun unpackGame(context: Context, uri: String, filepath: String) {
    val gameEndpoint = uri.removePrefix("game://").split("/")
    val gameId = gameEndpoint[0]
    val packageId = gameEndpoint[1]

    // Always uses storage base 0.
    val baseDir = File(StoragePaths.getStorageBase(0) + "game/$gameId")
    if (!baseDir.exists()) {
      baseDir.mkdirs()
    }

    val destination = baseDir.absolutePath + "/" + packageId + ".zip"
    val dest = baseDir.absolutePath + "/" + packageId

    // The download is moved to <packageId>.zip and then extracted into the <packageId> directory.
    FileWriter2.renameFile(filepath, destination)
    extractAndDelete(context, dest, destination)
  }
}
