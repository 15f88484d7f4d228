/*
 * Feeds a flat list of search results to the shared book adapter, reading each row's book and
 * collection from the result at that position. Download progress, download status and read-state
 * events are matched to rows by book id. Each match becomes an item-change notification, and
 * progress and read-state changes carry the event as a payload so holders can update in part.
 */
package app.bookshelf.adapter

import android.content.Context
import com.cyvenex.data.library.model.LibraryBook
import com.cyvenex.data.library.model.LibraryCollection
import com.cyvenex.data.albevio.model.ReadBook
import library.BookDownloadProgress
import library.BookDownloadStatusChanged
import library.BookSearchResult

internal class SearchAdapter(
    context: Context,
    onLaunchBookListener: (LibraryBook, LibraryCollection) -> Unit,
    onProgressListener: ((String, Int) -> Unit)? = null,
    onSortOptionChangedListener: ((String, Boolean) -> Unit)? = null,
) : AbsBooksAdapter(
    context = context,
    columnCount = 3,
    onLaunchBookListener = onLaunchBookListener,
    onSortOptionChangedListener = onProgressListener,
    onExpandStatusChangedListener = onSortOptionChangedListener,
) {

    private var searchResults = emptyList<BookSearchResult>()

    override fun getRowType(position: Int): Int = 1

    // Every result is a list row (the tab lays them out in one column).
    override fun getItemViewType(position: Int): Int = LIST

    fun getSpanSize(position: Int): Int = 1

    override fun getBook(position: Int): LibraryBook = searchResults[position].book

    override fun getCollection(position: Int): LibraryCollection = searchResults[position].collection

    override fun getItemCount(): Int = searchResults.size

    /**
     * This scans every result rather than stopping at the first match. A book that appears at
     * indices 2 and 7 therefore refreshes both rows.
     */
    override fun onProgressChanged(event: BookDownloadProgress) {
        searchResults.forEachIndexed { index, searchResult ->
            if (searchResult.book.id == event.bid) {
                notifyItemChanged(index, event)
            }
        }
    }

    /**
     * No payload is passed, so each matching row is fully rebound.
     */
    override fun onBookEvent(event: BookDownloadStatusChanged) {
        searchResults.forEachIndexed { index, searchResult ->
            if (searchResult.book.id == event.bid) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Matched on readBook.bid, the same id the download events use.
     */
    override fun onReadBookUpdated(readBook: ReadBook) {
        searchResults.forEachIndexed { index, searchResult ->
            if (searchResult.book.id == readBook.bid) {
                notifyItemChanged(index, readBook)
            }
        }
    }

    /**
     * Swaps the list that every lookup and getItemCount read. This method issues no change
     * notification itself.
     */
    fun setSearchResults(newSearchResult: List<BookSearchResult>) {
        searchResults = newSearchResult
    }
}
