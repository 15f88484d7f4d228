/*
 * Sets collection sort options, either for one collection found by id or for every collection from
 * stored integer preferences, and builds the per-collection preference key.
 */
package com.taldaro.olb.bookshelf.adapter.decorator

import android.content.Context
import com.cyvenex.data.library.model.LibraryCollections
import app.defaults.IntPreference

object BookHighlighter {

    fun sortOptionKey(collectionId: String): String {
        // For id "abc" this gives "abc-sort-option".
        return "$collectionId-sort-option"
    }

    fun applySortOption(collections: LibraryCollections, collectionId: String, option: Int): Unit? {
        // Null means no collection has that id; only the first match is changed.
        return collections.collections.firstOrNull { it.id == collectionId }?.let {
            it.sortOption = option
        }
    }

    /**
     * Get book sort option from user preference and apply it of existing collections.
     */
    fun restoreSortOptions(collections: LibraryCollections, context: Context) {
        collections.collections.forEach { collection ->
            val key = collection.sortOptionKey
            // A key with no stored value falls back to option 1.
            collection.sortOption = IntPreference.getInt(context, "settings", key, 1)
        }
    }
}
