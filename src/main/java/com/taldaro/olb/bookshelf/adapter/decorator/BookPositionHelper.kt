/*
 * Maps flat adapter positions of a sectioned shelf list to collections, books and columns, and
 * maps books back to positions. rebuildHeaders must run first: it fills headers with each
 * collection's starting position, and most lookups here search that list. A position belongs to
 * the last collection whose header is at or before it, and the offset past that header gives the
 * book index or column.
 */
package com.taldaro.olb.bookshelf.adapter.decorator

import com.cyvenex.data.library.model.LibraryBook
import com.cyvenex.data.library.model.LibraryCollection
import com.cyvenex.data.library.model.LibraryCollections
import com.taldaro.olb.bookshelf.BaseBookshelfView

/**
 * Helper class for book view responsible of finding specific target location.
 */
object BookPositionHelper {

    private const val headerRowSize = 1

    private fun headerAt(collections: LibraryCollections, index: Int): Int {
        return collections.headers[index]
    }

    /**
     * Walks back from the last header while it lies past the position, so headers [0, 5, 9] and
     * position 7 give index 1; an empty list or a position before every header yields 0.
     */
    private fun collectionIndexForRow(collections: LibraryCollections, adapterPosition: Int): Int {
        var index = collections.headers.size - 1
        while (index > 0) {
            if (collections.headers[index] > adapterPosition) {
                index--
            } else {
                break
            }
        }
        return maxOf(0, index)
    }

    private fun headerForRow(collections: LibraryCollections, adapterPosition: Int): Int {
        return headerAt(collections, collectionIndexForRow(collections, adapterPosition))
    }

    fun bookAt(collections: LibraryCollections, adapterPosition: Int): LibraryBook? {
        val index = collectionIndexForRow(collections, adapterPosition)
        val collection = collections.collections[index]
        // My Bookshelf has one more row before its books, so 2 is subtracted: header 5 and
        // position 7 give book 1 elsewhere but book 0 there. Header and padding rows fall outside
        // the range and give null.
        val bookIndex = adapterPosition - headerAt(collections, index) -
                (if (collection.isMyBookshelf) 2 else headerRowSize)
        return if (collection.books.size > bookIndex && bookIndex >= 0) {
            collection.books[bookIndex]
        } else null
    }

    fun positionsOfBook(collections: LibraryCollections, bookId: String): List<Int> {
        // Gives one position per collection holding the book: that collection's header plus the
        // book's offset within it.
        return collections.collections
                .filter { it.hasBook(bookId) }
                .map { collection ->
                    headerAt(collections, collections.collections.indexOf(collection)) +
                            CollectionListHelper.indexOfBook(collection, bookId)
                }
    }

    fun findBookPositions(
            collections: LibraryCollections,
            collectionId: String,
            bookId: String): IntArray? {
        val collection = collections.collections.firstOrNull {
            it.id == collectionId && it.getBook(bookId) != null
        } ?: return null
        // bookRowRange gives the book's row and the first book row, both relative to the header;
        // adding the header turns them into adapter positions.
        val rows = CollectionListHelper.bookRowRange(collection, bookId) ?: return null
        rows[0] = rows[0] + headerAt(collections, collections.collections.indexOf(collection))
        rows[1] = rows[1] + headerAt(collections, collections.collections.indexOf(collection))
        return rows
    }

    fun columnAt(collections: LibraryCollections, adapterPosition: Int): Int {
        // This is the offset past the header row, modulo columnCount: with 2 columns, header 5 and
        // position 8 give column 0.
        return (adapterPosition - headerForRow(collections, adapterPosition) - headerRowSize) %
                BaseBookshelfView.columnCount
    }

    fun collectionAt(collections: LibraryCollections, adapterPosition: Int): LibraryCollection {
        return collections.collections[collectionIndexForRow(collections, adapterPosition)]
    }

    fun isExpandedFirstRow(collections: LibraryCollections, adapterPosition: Int): Boolean {
        if (collections.collections.isEmpty()) return false
        val firstCollection = collections.collections[0]
        // Position 1 is the row just after the first header, which rebuildHeaders places at 0.
        return firstCollection.isMyBookshelf &&
                firstCollection.expanded &&
                (adapterPosition == 1)
    }

    fun isFirstBookRow(collections: LibraryCollections, adapterPosition: Int): Boolean {
        return headerForRow(collections, adapterPosition) + headerRowSize == adapterPosition
    }

    fun isInHeaderBlock(collections: LibraryCollections, adapterPosition: Int): Boolean {
        val index = headerForRow(collections, adapterPosition)
        // True for the columnCount positions just after the header, but not for the header itself.
        return index < adapterPosition && index + BaseBookshelfView.columnCount >= adapterPosition
    }

    fun isHeaderRow(collections: LibraryCollections, adapterPosition: Int): Boolean {
        return collections.headers.contains(adapterPosition)
    }

    fun rebuildHeaders(collections: LibraryCollections, viewMode: Int) {
        // The casts require both lists to be mutable at runtime. Empty collections other than My
        // Bookshelf are removed before the headers are built, so there is one header per remaining
        // collection, in order. For example, row counts 5, 1 and 3 give headers [0, 5, 6] and a
        // calculatedSize of 9.
        val headers = collections.headers as MutableList<Int>
        headers.clear()
        collections.calculatedSize = 0
        (collections.collections as MutableList<LibraryCollection>).removeIf { it.books.isEmpty() && !it.isMyBookshelf }
        collections.collections.forEach {
            headers.add(collections.calculatedSize)
            collections.calculatedSize += CollectionListHelper.rowCount(it, viewMode)
        }
    }
}
