package com.fenvezo.io

import java.io.File
import java.io.FileInputStream
import org.apache.commons.io.IOUtils

object FileReader {

    @JvmStatic
    fun exists(path: String?): Boolean {
        return path != null && File(path).exists()
    }

    fun notExist(path: String): Boolean {
        return !exists(path)
    }

    /**
     * Gets the size of a local file
     *
     * @param path the full path to the file
     * @return the size in bytes of the file or 0
     * if the file doesn't exist
     */
    @JvmStatic
    fun sizeOf(path: String): Long {
        val f = File(path)
        return if (f.exists()) f.length() else 0
    }

    /**
     * Gets a list of all files inside a folder
     *
     * @param path the full path to the folder
     * @return the list of the full paths of every file in the folder
     */
    @JvmStatic
    fun listPaths(path: String): Array<String> {
        val list = ArrayList<String>()
        val dir = File(path)

        if (dir.isDirectory && dir.exists()) {
            // Returns an empty array when list() gives null, which happens if the directory cannot
            // be read.
            if (dir.list() == null || dir.list().isEmpty()) return list.toTypedArray()

            for (nxt in dir.list()) {
                // The folder path is joined as given, so "/a" with child "b" yields "/a/b" and
                // "/a/" yields "/a//b".
                list.add(path + File.separator + nxt)
            }

            // Sorted by plain string order, so "10.txt" comes before "9.txt".
            list.sort()
        }

        return list.toTypedArray()
    }

    @JvmStatic
    fun readText(path: String): String? {
        return readText(File(path))
    }
    @JvmStatic
    fun readText(file: File): String? {
        if (!file.exists()) {
            return null
        } else {
            // The stream is closed by use even if reading throws; a missing file gives null
            // instead of an exception.
            return FileInputStream(file).use { IOUtils.toString(it, Charsets.UTF_8) }
        }
    }

    /**
     * Gets the total size in bytes of a file, or of all
     * files inside a directory and its subdirectories
     *
     * @param file the file to compute the size in bytes
     * @return the total size in bytes
     */
    fun directorySize(file: File): Long {
        var size: Long = 0

        if (file.isDirectory) {
            // A null listing, such as an unreadable folder, counts as zero bytes.
            for (sub in file.listFiles() ?: arrayOf()) {
                size += directorySize(sub)
            }
        } else if (file.isFile) {
            // Anything that is neither a directory nor a regular file adds nothing to the total.
            size = file.length()
        }

        return size
    }

}
