/*
 * Gives each cached data kind its own private app directory and builds per-user JSON file paths in
 * it, plus a temporary sibling path that FileStore writes to before renaming.
 */
package com.cyvenex.io

import android.content.Context
import java.io.File
import java.util.Locale

enum class CacheKey {
    USER_DETAIL, LIBRARY, BOOKSHOP, READING_DIARY_STATS;

    /**
     * For example, user 42 gives 42-v3.json, and the temp path becomes tmp-42-v3.json in the same
     * directory.
     */
    private fun suffixedFileName(userId: String): String = "$userId-v3.json"

    fun getDirectory(context: Context): String = context.getDir(this.name.lowercase(Locale.US), Context.MODE_PRIVATE).absolutePath

    fun getFilePath(context: Context, userId: String): String {
        return getDirectory(context) + File.separator + suffixedFileName(userId)
    }

    fun getTempFilePath(context: Context, userId: String): String {
        return getDirectory(context) + File.separator + "tmp-" + suffixedFileName(userId)
    }
}
