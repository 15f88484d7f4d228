/*
 * Builds dictionary lookup URLs for a word, tagged with one CEFR level shared by all callers of
 * this object. setCefrLevel keeps only the first comma-separated entry, trimmed. It falls back to
 * A1 for null or empty input, or when that first entry is empty.
 */
package com.taldaro.viewer.dictionary

import android.content.Context
import android.net.Uri
import oxford.learners.bookshelf.R

object Dictionary {
    const val DEFAULT_LEVEL: String = "A1"

    var cefrLevel: String? = DEFAULT_LEVEL
        private set

    fun setCefrLevel(level: String?) {
        cefrLevel = if (!level.isNullOrEmpty()) {
            val splits: Array<String> = level.split(",".toRegex()).toTypedArray()

            // "B1, B2" gives B1; ",B2" gives A1.
            if (splits.isNotEmpty() && splits[0].isNotEmpty()) splits[0].trim { it <= ' ' } else DEFAULT_LEVEL
        } else {
            DEFAULT_LEVEL
        }
    }

    fun getWordUrl(context: Context, word: String): String {
        return buildUrl(context, word, cefrLevel ?: DEFAULT_LEVEL);
    }

    private fun buildUrl(context: Context, word: String, cefr: String): String {
        // The word is URL encoded before it is appended.
        return (context.getString(R.string.dictionary_url) + "word=" + Uri.encode(word)
                + "&cefr=" + cefr)
    }
}
