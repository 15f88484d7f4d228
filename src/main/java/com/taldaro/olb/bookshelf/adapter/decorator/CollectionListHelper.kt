/*
 * Counts the adapter rows a collection occupies and finds a book's row relative to the
 * collection's header. Books start at offset 2 in My Bookshelf and at 1 elsewhere.
 */
package com.taldaro.olb.bookshelf.adapter.decorator

import com.cyvenex.data.library.model.LibraryCollection
import com.taldaro.olb.bookshelf.BaseBookshelfView

object CollectionListHelper {

    private const val headerRows = 1
    private const val footerRows = 1

    private fun isPackCollection(collection: LibraryCollection): Boolean {
        return "packid" == collection.id
    }

    fun rowCount(collection: LibraryCollection, viewMode: Int): Int {
        // A collapsed collection shows only its header row; the "packid" collection gets one extra
        // item before padding.
        if (!collection.expanded) return 1
        var rows = collection.books.size
        if (isPackCollection(collection)) {
            rows++
        }

        // In grid mode, pad the items up to a full last row.
        if (viewMode == 2) {
            // With two columns, five book rows pad to six, so the total is seven.
            if (rows % BaseBookshelfView.columnCount != 0) {
                rows += (BaseBookshelfView.columnCount - rows % BaseBookshelfView.columnCount)
            }
        }
        return headerRows + rows
    }

    fun indexOfBook(collection: LibraryCollection, bookId: String): Int {
        // An empty or unknown id gives -1; otherwise the third book (index 2) is at offset 4 in My
        // Bookshelf and 3 elsewhere.
        if (bookId.isEmpty()) return -1
        val bookIndex = collection.books.indexOfFirst { it.id == bookId }
        if (bookIndex < 0) return -1
        return if (collection.isMyBookshelf)
            bookIndex + 2 else
            bookIndex + 1
    }

    fun bookRowRange(collection: LibraryCollection, bookId: String): IntArray? {
        val firstBookRow = if (collection.isMyBookshelf) 2 else 1
        val index = collection.books.indexOfFirst { it.id == bookId }
        // Index 3 outside My Bookshelf gives [4, 1]. A new array is built on each call.
        return if (index >= 0) intArrayOf(firstBookRow + index, firstBookRow) else null
    }
}
