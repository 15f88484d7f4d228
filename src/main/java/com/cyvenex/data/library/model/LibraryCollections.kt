/*
 * Holds the user's library as a list of book collections and offers lookups and in-place updates
 * of a book by id across every collection that holds it. Updates go through each collection's
 * getBook, so each copy of a book in any collection is changed. Parceling writes the collection
 * count and then each collection in order, and the creator reads them back in that same order.
 */
package com.cyvenex.data.library.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ClassAnnotation
import kotlinx.parcelize.parcelableCreator
import com.cyvenex.data.albevio.model.ReadBook

/**
 * Only collections go into the parcel, so headers and calculatedSize come back as their defaults
 * after unparceling.
 */
@ClassAnnotation data class LibraryCollections(val collections: List<LibraryCollection>, val headers: List<Int> = ArrayList(), var calculatedSize: Int = 0) : Parcelable {


    /**
     * Returns a new instance with collections kept when they are the user's bookshelf or hold a
     * downloaded book, each trimmed to books that have a download entity; headers and
     * calculatedSize reset to defaults.
     */
    fun filterLocalCollections(): LibraryCollections {
        val newCollections = collections
            .filter { it.isMyBookshelf || it.hasDownloadedBook() }
            .map {
                val newBooks = it.books.filter { it.hasDownloadEntity }
                // bookOrders is rebuilt from the same filter so it lists only the ids of the kept
                // books, in their existing order.
                val newBookIds = it.books.filter { it.hasDownloadEntity }.map { it.id }
                val newCollection = it.copy(books = newBooks, bookOrders = newBookIds)
                // sortOption is set after copy so the trimmed collection keeps the source
                // collection's sort setting.
                newCollection.sortOption = it.sortOption
                newCollection
            }
        return LibraryCollections(newCollections)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LibraryCollections> = object : Parcelable.Creator<LibraryCollections> {
            override fun createFromParcel(parcel: Parcel): LibraryCollections {
                val size = parcel.readInt()
                val collections = ArrayList<LibraryCollection>(size)
                for (i in 0 until size) collections.add(parcelableCreator<LibraryCollection>().createFromParcel(parcel))
                return LibraryCollections(collections)
            }
            override fun newArray(size: Int) = arrayOfNulls<LibraryCollections>(size)
        }

        /**
         * Each access builds a fresh instance holding only the default my-books collection.
         */
        val emptyCollections get() = LibraryCollections(mutableListOf(LibraryCollection.getMyBooksCollection()))

        /**
         * True if any book in any collection has a gradebook type.
         */
        fun LibraryCollections.hasLicensedGradebook() = collections.any { it.books.any { book -> book.type.gradebook } }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(collections.size)
            collections.forEach { it.writeToParcel(out, flags) }
        }
    }



    /**
     * Returns the first match in collection order, or null if no collection holds the id.
     */
    fun getBook(bookId: String) = collections.firstNotNullOfOrNull { it.getBook(bookId) }
    fun getCollection(collectionId: String) = collections.firstOrNull { it.id == collectionId }
    /**
     * A null book or a null expired value both count as unlicensed, since only an explicit false
     * passes.
     */
    fun hasLicense(bookId: String) = collections.any { it.getBook(bookId)?.expired == false }
    /**
     * A book counts as retiring only when its retirement exists and has a non-null, non-empty
     * retireDate.
     */
    fun hasRetiringBook() = collections.any { it.books.any { !it.retirement?.retireDate.isNullOrEmpty() } }

    fun markAsDeleted(bookId: String) = collections.forEach { it.getBook(bookId)?.markAsDeleted() }
    fun removeBook(bookId: String) = collections.forEach { it.removeBook(bookId) }
    fun updateDownloadProgress(bookId: String, downloadedBytes: Long) = collections.forEach { it.getBook(bookId)?.setDownloadedBytes(downloadedBytes) }
    fun updateDownloadStatus(bookId: String, downloadStatus: Int) = collections.forEach { it.getBook(bookId)?.setDownloadStatus(downloadStatus) }
    fun updateLastRead(bookId: String) = collections.forEach { it.getBook(bookId)?.updateLastRead() }
    /**
     * The progress is truncated to an Int before it is stored.
     */
    fun updateReadingStats(stat: ReadBook) = collections.forEach { it.getBook(stat.bid)?.updateReadingStatus(stat.readProgress.toInt(), stat.readComplete) }
}
