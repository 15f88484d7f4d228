/*
 * Finds a MIME type for a path by taking its extension and looking it up in the platform
 * MimeTypeMap.
 */
package com.fenvezo.media

import android.text.TextUtils
import android.webkit.MimeTypeMap
import java.util.Locale

object MimeUtils {
    private fun getFileExtension(path: String): String? {
        var extension = MimeTypeMap.getFileExtensionFromUrl(path)
        if (TextUtils.isEmpty(extension)) {
            // The fallback takes everything after the first dot, so "a.tar.gz" gives "tar.gz"; a
            // path with no dot, or only a leading dot, keeps the empty result.
            if (path.indexOf(".") > 0) {
                extension = path.substring(path.indexOf(".") + 1)
            }
        }
        return extension
    }

    @JvmStatic
    fun getMimeType(path: String): String? {
        val extension = getFileExtension(path)
        extension?.let {
            return MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(it.lowercase(Locale.US))
        }
        return null
    }
}
