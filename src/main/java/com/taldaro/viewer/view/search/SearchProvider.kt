/*
 * Searches the book's index entries and the user's sticky notes for a keyword and returns the hits
 * as SearchResult rows. search picks the sources from its type code: 101 for notes, 100 for index
 * text and 103 for both. Note hits are added ahead of text hits. Index entries are loaded once
 * when the provider is built, and the account key read then scopes the note query together with
 * BookConfig.bid.
 */
package com.taldaro.viewer.view.search

import android.content.Context
import com.taldaro.room.dao.note.StickyNoteDao
import com.taldaro.util.PageIndexUtil
import com.taldaro.viewer.BookConfig
import com.taldaro.viewer.util.SearchIndex
import database.UserAccount
import lib.xmlparser.LObject
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class SearchProvider(private val context: Context) {

    private val key: String = UserAccount.key(context)

    private val entries: List<LObject> = SearchIndex.getEntries() ?: emptyList()

    private var ignoreCase = false

    /**
     * Yields at most one result per entry, for its first match only, in entry order; newlines are
     * stripped first, so match positions count in the joined text.
     */
    private fun searchText(text: String): MutableList<SearchResult> {
        val items = mutableListOf<SearchResult>()
        entries.forEach {
            val value = it.value.replace("\n", "")
            var pos = if (ignoreCase) {
                value.lowercase(Locale.getDefault()).indexOf(text.lowercase(Locale.getDefault()), 0)
            } else {
                value.indexOf(text, 0)
            }
            if (pos < 0) {
                return@forEach
            }
            // Excerpt of up to 15 characters around the match start
            val from = max(pos - 15, 0)
            // The excerpt spans 15 characters either side of the match start, clamped to the
            // value: a match at 20 in a 100-character value gives substring(5, 35).
            pos += 15
            val to = min(pos, value.length)
            val num = it.getChildObject("num").value
            val pageIndex = PageIndexUtil.toPageIndex(num.toInt())
            val content = value.substring(from, to) + "..."
            items.add(SearchResult(100, pageIndex, content))
        }
        return items
    }

    private fun searchNotes(keyword: String): List<SearchResult> {
        val notes = StickyNoteDao.from(context).searchByKeyword(key, BookConfig.bid, keyword)
        return notes.map {
            SearchResult(101, it.pageIndex, it.text ?: "")
        }
    }

    fun search(type: Int, keyword: String): List<SearchResult> {
        val results = mutableListOf<SearchResult>()
        if (keyword.isBlank()) {
            return results
        }
        if (type == 101 || type == 103) {
            val notes = searchNotes(keyword)
            results.addAll(notes)
        }
        if (type == 100 || type == 103) {
            val items = searchText(keyword)
            results.addAll(items)
        }
        return results
    }
}
