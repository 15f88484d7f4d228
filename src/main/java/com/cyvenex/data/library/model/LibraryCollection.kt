/*
 * Holds a parcelable progress value and completion flag, both mutable.
 */
package com.cyvenex.data.library.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LibraryCollection(
        val id: String,
        val title: String,
        val description: String,
        val thumbnailUrl: String,
        val eCommerceUrl: String?,
        val productId: String,
        var books: List<LibraryBook>,
        var bookOrders: List<String>,
        val expired: Boolean = false,

        val expiryDate: String = ""
) : Parcelable {

    @IgnoredOnParcel
    var expanded: Boolean = true
        private set

    // 1 = by last read, 2 = by title, 3 = by download date; books are ordered by bookOrders first
    @IgnoredOnParcel
    var sortOption: Int = 1
        set(sortOption) {
            // Any assignment re-sorts the books, even of the current value. The default of 1 never
            // runs this setter, so the books keep their given order until something is assigned.
            field = sortOption
            // Ranks books by their position in bookOrders. Ids missing from bookOrders get index
            // -1, so they sort first.
            val comparator = Comparator<LibraryBook> { first, second ->
                compareValues(this.bookOrders.indexOf(first.id), this.bookOrders.indexOf(second.id))
            }

            when (sortOption) {
                1    -> {
                    // The descending sort is stable, so two books with the same lastRead value
                    // stay in their bookOrders sequence.
                    this.books = this.books.sortedWith(comparator).sortedByDescending { it.lastRead }
                }
                3    -> {
                    this.books = this.books.sortedWith(comparator).sortedByDescending { it.downloadStats.downloadedAt }
                }
                2    -> {
                    this.books = this.books.sortedBy { it.title }
                }
                else -> {
                    this.books = this.books.sortedWith(comparator).sortedByDescending { it.lastRead }
                }
            }
        }


    val isMyBookshelf: Boolean get() {
        return this.id == MY_BOOKS_COLLECTION_ID
    }


    fun hasBook(bookId: String): Boolean {
        return books.any { { it.id == bookId }() }
    }


    fun getBook(bookId: String): LibraryBook? {
        return books.firstOrNull { it.id == bookId }
    }


    fun removeBook(bookId: String) {
        // Assigns books a new list without the first matching book. An unknown id leaves the list
        // unchanged.
        this.getBook(bookId)?.let { books -= it }
    }


    fun hasDownloadedBook(): Boolean {
        return books.any { it.hasDownloadEntity }
    }


    /**
     * For example, id abc gives abc-sort-option.
     */
    val sortOptionKey: String get() {
        return "${this.id}-sort-option"
    }

    fun collapse() {
        this.expanded = false
    }

    fun expand() {
        this.expanded = true
    }

    companion object {
        const val MY_BOOKS_COLLECTION_ID = "packid"
        const val MY_BOOKS_COLLECTION_TITLE = "My books"


        /**
         * bookOrders follows the order of the given books.
         */
        fun getMyBooksCollection(books: List<LibraryBook> = emptyList()): LibraryCollection {
            return LibraryCollection(
                    MY_BOOKS_COLLECTION_ID,
                    MY_BOOKS_COLLECTION_TITLE,
                    description = "",
                    thumbnailUrl = "",
                    eCommerceUrl = null,
                    productId = "",
                    books = books,
                    bookOrders = books.map { it.id }
            )
        }
    }
}
