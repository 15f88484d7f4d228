/*
 * Extracts a zip archive into a directory, first through random-access ZipFile and, if that
 * attempt throws IOException, again through a sequential ZipInputStream over the same file. Each
 * entry path is checked against the canonical unpack directory and its parent directories are
 * created before the data is copied. In DRM mode output files may be renamed through DrmFileTypes
 * and image files get a header ahead of their data. Video files may be passed to VideoDrm after
 * writing. unzip is the public entry point: it checks free space first, posts an unzip error on
 * the main thread when space is short, and deletes the archive only after a successful extraction.
 */
package com.taldaro.downloader

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.fenvezo.util.PathUtils
import com.fenvezo.wrapper.EventBus
import com.taldaro.viewer.R
import com.taldaro.viewer.drm.DrmFileTypes
import com.taldaro.viewer.drm.DrmHeaderWriter
import com.taldaro.viewer.drm.VideoDrm
import com.fenvezo.io.FileWriter2
import app.viewer.state.DownloadEvents.DownloadStates.DownloadError
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

/**
 * Unzips downloaded content
 *
 *
 * Tries to unzip with [ZipFile] at first. On failure, tries to unzip with [ZipInputStream].
 *
 *
 */
class UnzipContent(
    private val context: Context,
    private val zipPath: String,
    private val unpackDir: String,
    private val _mode: Int) {

    /**
     * Ignores the message contents and always posts the unzip-failed error; running on the main
     * looper delivers it on the main thread.
     */
    private class UnzipHandler(looper: Looper): Handler(looper) {
        override fun handleMessage(msg: Message) {
            // error type 2: unzip failed
            EventBus.post(DownloadError(2))
        }
    }

    @SuppressLint("HandlerLeak")
    private val handler = UnzipHandler(Looper.getMainLooper())

    private fun isDrmMode(): Boolean = _mode == MODE_DRM

    /**
     * Both paths are canonicalized so ".." segments are resolved before comparison. Example: with
     * unpackDir "/data/b", entry "../x" resolves to "/data/x", which fails the prefix test and
     * throws. That exception makes the current unzip attempt return false.
     */
    private fun resolveEntryPath(entry: ZipEntry): String {
        val target = unpackDir + "/" + entry.name

        val baseDir = File("$unpackDir/").canonicalFile
        val targetFile = File(target).canonicalFile
        // The trailing separator keeps a sibling such as "/data/bx" from passing as inside
        // "/data/b".
        val basePrefix = if (baseDir.path.endsWith(File.separator)) baseDir.path else baseDir.path + File.separator
        if (targetFile.path != baseDir.path && !targetFile.path.startsWith(basePrefix)) {
            throw IOException("Entry is outside of the target directory: " + entry.name)
        }

        // Creates the full parent directory of the entry name.
        val entryDirPath = getEntryDirPath(entry.name)
        if (entryDirPath != null) {
            FileWriter2.ensureDirectory(entryDirPath)
        }

        // Returns the uncanonicalized path; only the check uses canonical forms.
        return target
    }

    private fun unzipWithZipFile(from: String): Boolean {
        try {
            // The per-entry streams are not closed if an exception occurs. A
            // failure falls through to the stream-based attempt.
            val zipFile = ZipFile(from)
            // use closes the ZipFile both on the early return inside the loop and on an exception.
            zipFile.use {
                val enu = zipFile.entries()
                while (enu != null && enu.hasMoreElements()) {
                    val entry = enu.nextElement()
                    val entryPath = resolveEntryPath(entry)
                    if (entry.isDirectory) {
                        FileWriter2.ensureDirectory(entryPath)
                        continue
                    }
                    writeZipEntry(entryPath, zipFile, entry)
                } // end while loop
                return true
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }

        return false
    }

    private fun unzipWithStream(from: String): Boolean {
        try {
            val zipStream = ZipInputStream(FileInputStream(from))
            var entry = zipStream.nextEntry

            while (entry != null) {
                val entryPath = resolveEntryPath(entry)
                if (entry.isDirectory) {
                    FileWriter2.ensureDirectory(entryPath)

                } else {
                    writeStreamEntry(zipStream, entryPath)
                }
                // Skips any unread data of the current entry so nextEntry starts at the following
                // header.
                zipStream.closeEntry()

                entry = zipStream.nextEntry
            }

            zipStream.closeEntry()
            zipStream.close()
            return true

        } catch (e: IOException) {
            e.printStackTrace()
        }

        return false
    }

    fun unzip(): Boolean {
        // The .nomedia marker is created before the space check, so it exists even when extraction
        // does not run.
        FileWriter2.createNoMedia(unpackDir)

        val result: Boolean
        if (hasFreeSpace(zipPath)) { // 다운로드된 컨텐츠의 크기와 남아있는 스페이스를 대비
            // Short-circuit: the stream-based pass runs only when the ZipFile pass returned false.
            // Files from a partial first pass are replaced, because prepareFile deletes existing
            // files.
            result = unzipWithZipFile(zipPath) || unzipWithStream(zipPath)
        } else {
            handler.sendEmptyMessage(0)
            result = false
        }
        if (result) {
            // On failure the zip is kept so extraction can be attempted again.
            FileWriter2.deleteFile(zipPath) // delete zip file
        }
        return result
    }

    private fun writeZipEntry(entryPath: String, zipFile: ZipFile, entry: ZipEntry) {
        val file = prepareFile(entryPath)

        val inStream = BufferedInputStream(zipFile.getInputStream(entry))
        val outStream = BufferedOutputStream(FileOutputStream(file))

        val buffer = ByteArray(BUFFER_SIZE)
        var count: Int

        // The header goes to the output before any entry bytes, so the image data follows it in
        // the file.
        initDrmStream(entryPath, outStream)

        while (inStream.read(buffer).also { count = it } != -1) {
            outStream.write(buffer, 0, count)
        }

        outStream.flush()
        outStream.close()
        inStream.close()

        // Runs after the stream is flushed and closed, so protectVideo sees the complete file.
        if (_mode == MODE_DRM) {
            applyDrm(file, entryPath)
        }
    }

    private fun applyDrm(file: File, entryPath: String) {
        // Both the resource flag and the video-path check must hold for encryption to run.
        if (context.resources.getBoolean(R.bool.enable_video_drm) && PathUtils.isVideoFile(entryPath)) {
            VideoDrm.protectVideo(context, file.absolutePath) // encryption
        }
    }

    private fun writeStreamEntry(inStream: ZipInputStream, entryPath: String) {
        val file = prepareFile(entryPath)

        val outStream = BufferedOutputStream(FileOutputStream(file))
        val buffer = ByteArray(BUFFER_SIZE)
        var count: Int

        initDrmStream(entryPath, outStream)

        while (inStream.read(buffer).also { count = it } != -1) {
            outStream.write(buffer, 0, count)
        }

        outStream.flush()
        outStream.close()

        // Unlike writeZipEntry, this does not check the mode here. applyDrm depends only on the
        // resource flag and the file type; it runs after the close, so it sees the complete file.
        applyDrm(file, entryPath)
    }

    /**
     * In DRM mode the written file path comes from DrmFileTypes.extensionFor, so it can differ
     * from the entry path that resolveEntryPath checked.
     */
    private fun prepareFile(entryPath: String): File {
        var filepath = entryPath

        if (isDrmMode()) {
            filepath = DrmFileTypes.extensionFor(filepath)
        }

        val file = File(filepath)
        if (file.exists()) {
            file.delete()
        }
        return file
    }

    private fun getEntryDirPath(entryName: String): String? {
        // Example: "img/a/p.jpg" gives "<unpackDir>/img/a"; a bare "p.jpg" has no slash and gives
        // null.
        val index = entryName.lastIndexOf("/")
        if (index != -1) {
            val dirName = entryName.substring(0, index)
            return "$unpackDir/$dirName"
        }

        return null
    }

    private fun initDrmStream(entryPath: String, outStream: BufferedOutputStream) {
        // Headers are written only for image paths, and only in DRM mode.
        if (DrmHeaderWriter.isImagePath(entryPath) && isDrmMode()) {
            DrmHeaderWriter.writeHeader(outStream)
        }
    }

    companion object {
        const val MODE_DRM = 1
        const val MODE_PLAIN = 2

        /**
         * 32 shl 10 is 32768 bytes per read.
         */
        private const val BUFFER_SIZE = 32 shl 10;

        /**
         * Checks if content can be unzipped with available device storage
         *
         * @param from file path
         * @return true when storage has free space more than 2 times the file size
         */
        private fun hasFreeSpace(from: String): Boolean {
            val file = File(from)
            // Example: a 50 MB zip needs more than 100 MB free on the zip's partition; a missing
            // zip file fails the check.
            return file.exists() && (file.freeSpace > (file.length() * 2f))
        }
    }
}
