package com.taldaro.downloader

import android.content.Context
import com.fenvezo.util.PathUtils
import com.fenvezo.util.UrlUtils
import app.db.lastpage.BookEntity

/**
 * Runs unzip tasks
 *
 */
object UnzipRunner {

    /** Unzips the content's zip file into its directory */
    fun unzipEntity(context: Context, content: BookEntity): Boolean {
        val targetDir = content.bookDirectory
        // The archive is expected in the book directory, under the last path segment of bookUrl.
        val zipPath = targetDir + "/" + UrlUtils.getFileNameFromUrl(content.bookUrl!!)
        // Extracts in place with DRM, so images get a header and videos may be protected.
        val task = UnzipContent(context, zipPath, targetDir, UnzipContent.MODE_DRM)

        return task.unzip()
    }

    /** Unzips the zip file downloaded from [url] into a directory named after it */
    fun unzipUrl(context: Context, content: BookEntity, url: String): Boolean {
        val targetDir = content.bookDirectory
        val zipPath = targetDir + "/" + UrlUtils.getFileNameFromUrl(url)
        // Extracts beside the archive into a folder named after it. For example, ".../extra.zip"
        // goes to ".../extra". No DRM is applied.
        val extractDir = targetDir + "/" + PathUtils.removeExtension(UrlUtils.getFileNameFromUrl(url))
        val task = UnzipContent(context, zipPath, extractDir, UnzipContent.MODE_PLAIN)

        return task.unzip()
    }
}
