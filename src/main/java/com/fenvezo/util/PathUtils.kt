package com.fenvezo.util

import java.net.URI
import java.util.Locale

object PathUtils {
    @JvmStatic
    fun getInfoId(uri: String?): String {
        var infoId = ""
        try {
            val path =
                URI.create(uri).path!!
            val pathSplits: Array<String> =
                path.split("/info".toRegex()).toTypedArray()
            if (pathSplits.isNotEmpty()) {
                infoId = pathSplits[0].replace("/".toRegex(), "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return infoId
    }

    @JvmStatic
    fun getExtension(path: String): String? {
        var extension: String? = null
        // The extension starts at the last dot, e.g. "/dir/a.mp3" gives ".mp3".
        if (path.contains(".")) {
            val indicePonto = path.lastIndexOf(".")
            if (indicePonto > 0 && indicePonto < path.length) {
                extension = path.substring(indicePonto)
            }
        }
        return extension
    }

    @JvmStatic
    fun getFileName(path: String): String {
        // Returns the last segment, e.g. "/dir/a.mp3" gives "a.mp3"; a path without a leading
        // slash gives "".
        if (path.startsWith("/")) {
            val indiceBarra = path.lastIndexOf("/") + 1
            return if (indiceBarra < path.length) {
                path.substring(indiceBarra)
            } else ""
        }
        return ""
    }

    @JvmStatic
    fun isAudioFile(path: String): Boolean {
        // Matching is by file name ending only, case-insensitive; file contents are not examined.
        if (path.length > 0) {
            val audioExtensions =
                arrayOf(".mp3", ".ogg", ".wma", ".wav", ".m4a")
            val pathLower = path.lowercase(Locale.US)
            for (extension in audioExtensions) {
                if (pathLower.endsWith(extension)) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun isImageFile(path: String): Boolean {
        if (path.length > 0) {
            val imageExtensions =
                arrayOf(".jpg", ".jpeg", ".png", ".gif")
            val pathLower = path.lowercase(Locale.US)
            for (extension in imageExtensions) {
                if (pathLower.endsWith(extension)) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun isVideoFile(path: String): Boolean {
        if (path.length > 0) {
            val audioExtensions =
                arrayOf(".mp4", ".avi", ".3gp", ".ogm", ".mkv")
            val pathLower = path.lowercase(Locale.US)
            for (extension in audioExtensions) {
                if (pathLower.endsWith(extension)) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun isZipFile(path: String): Boolean {
        if (path.length > 0) {
            val pathLower = path.lowercase(Locale.US)
            if (pathLower.endsWith(".zip")) {
                return true
            }
        }
        return false
    }

    /**
     * Remove the file extension from a filename, that may include a path.
     *
     * e.g. /path/to/myfile.jpg -> /path/to/myfile
     *
     * @param path The filename to chop the extension off of.
     *
     * @return The filename with the extension chopped off.
     */
    @JvmStatic
    fun removeExtension(path: String): String {
        // Cuts at the last dot of the file name, so "/a.b/c.jpg" gives "/a.b/c"; a name with no
        // dot is returned whole.
        val indicePonto = path.lastIndexOf(".")
        return if (indicePonto > path.lastIndexOf("/")) path.substring(0, indicePonto) else path
    }

    @JvmStatic
    fun replaceExtension(path: String, extension: String): String {
        return removeExtension(path) + extension
    }
}
