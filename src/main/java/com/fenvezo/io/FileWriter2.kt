/*
 * Creates, writes, concatenates, renames and deletes files and directories on the local file
 * system, given path strings or File objects. Creating folders is shared: ensureDirectory makes
 * any missing parents, and ensureFile and writeStream call it before creating a file, so writes
 * into new folders work. deleteDirectory, createNoMedia and writeStream catch IOException and only
 * print it, while writeText and concatenate let it reach the caller.
 */
package com.fenvezo.io

import java.io.BufferedInputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import org.apache.commons.io.FileUtils

object FileWriter2 {

    /**
     * Copy buffer for writeStream: 24 * 1024 = 24576 bytes per read.
     */
    private val BUFFER_SIZE = 24 * 1024
    /**
     * Value that InputStream.read returns at end of stream; writeStream ends its loop when it sees
     * it.
     */
    const val NOT_FOUND = -1

    @JvmStatic
    fun ensureDirectory(path: String?) {
        // A null path is ignored and nothing is created.
        if (path != null) ensureDirectory(File(path))
    }

    @JvmStatic
    fun ensureDirectory(file: File?) {
        // mkdirs also creates missing parents; an existing path, whether file or folder, is left
        // alone.
        if (file != null && !file.exists()) file.mkdirs()
    }

    @JvmStatic
    fun createNoMedia(path: String?) {
        // A null or empty path does nothing.
        if (path == null || path.isEmpty()) return

        var path: String = path
        // The trailing separator lets the marker path be built by concatenation: "/a/b" becomes
        // "/a/b/.nomedia".
        if (!path.endsWith(File.separator)) path += File.separator

        try {
            val dir = File(path)
            val noMedia = File(path + ".nomedia")
            // If the marker already exists, nothing is created, so repeated calls have no further
            // effect.
            if (noMedia.exists()) return

            // The folder must exist before createNewFile, which throws IOException if the parent
            // is missing.
            ensureDirectory(dir)
            noMedia.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    @JvmStatic
    fun deleteDirectory(path: String) {
        try {
            val directory = File(path)
            // FileUtils.deleteDirectory removes the folder and everything in it; a missing path is
            // skipped.
            if (directory.exists()) FileUtils.deleteDirectory(directory)
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    @JvmStatic
    fun deleteFile(path: String) {
        deleteFile(File(path))
    }

    @JvmStatic
    fun deleteFile(file: File?) {
        if (file != null && file.exists()) file.delete()
    }

    @JvmStatic
    fun createFile(path: String) {
        val file = File(path)
        ensureFile(file)
    }

    private fun ensureFile(file: File) {
        // An existing file is kept as it is, and its contents are not truncated here.
        if (file.exists()) return
        // file.parent is null for a bare file name, and ensureDirectory(String?) then does
        // nothing.
        ensureDirectory(file.parent)
        file.createNewFile()
    }

    @JvmStatic
    fun writeStream(path: String, stream: InputStream) {
        try {
            val file = File(path)
            ensureDirectory(file.parentFile)
            ensureFile(file)

            // use closes both streams even when a read or write throws; closing the
            // BufferedInputStream also closes the caller's stream that it wraps.
            BufferedInputStream(stream).use { bis ->
            FileOutputStream(file).use { os ->

            var siz: Int
            val tmp = ByteArray(BUFFER_SIZE)
            while (true) {
                // read returns up to BUFFER_SIZE bytes, or -1 at the end; only the siz bytes read
                // are written, so a final chunk of 1000 bytes writes exactly 1000.
                siz = bis.read(tmp)
                if (siz == NOT_FOUND) break
                // An IOException is only printed, so a write can fail with nothing reported to
                // the caller.
                os.write(tmp, 0, siz)
            }
            }
            }
        } catch (ioe: IOException) {
            ioe.printStackTrace()
        }

    }

    /**
     * Writes a string to a local file
     *
     * @param path the full path to the file
     * @param data the string to write
     * @throws IOException when there is an IO error
     * saving to the file
     */
    @JvmStatic
    fun writeText(path: String, data: String) {
        val f = File(path)
        // FileWriter replaces any existing contents and encodes with the platform default charset;
        // the parent folder is not created here, so a missing folder makes FileWriter throw.
        BufferedWriter(FileWriter(f)).use { fw -> fw.write(data) }
    }

    @Throws(IOException::class)
    fun concatenate(files: List<String>, outputFilepath: String) {
        // The output is created or truncated once, and then each input is appended in list order;
        // an empty list leaves an empty file, and a missing input throws after the earlier files
        // have been written.
        FileOutputStream(outputFilepath).use { out ->
            for (file in files) {
                FileInputStream(file).use { `in` ->
                    val buffer = ByteArray(128)
                    var length: Int
                    while (true) {
                        length = `in`.read(buffer)
                        if (length == -1) break
                        out.write(buffer, 0, length)
                    }
                }
            }
        }
    }

    fun renameFile(oldPath: String, newPath: String) {
        val oldFile = File(oldPath)
        val newFile = File(newPath)

        if (oldFile.exists()) {
            // Nothing happens when the source file does not exist.
            oldFile.renameTo(newFile)
        }
    }

}
