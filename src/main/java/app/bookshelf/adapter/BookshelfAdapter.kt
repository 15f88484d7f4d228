/*
 * Backs the bookshelf list with one LibraryCollections object and answers every position query
 * through BookPositionHelper. viewMode picks LIST or GRID rows. Header rows and first expanded
 * rows get their own view types. Download and reading events are turned into notifyItemChanged
 * calls for every position that shows the affected book.
 */
package app.bookshelf.adapter

import android.content.Context
import com.cyvenex.data.library.model.LibraryBook
import com.cyvenex.data.library.model.LibraryCollection
import com.cyvenex.data.library.model.LibraryCollections
import com.cyvenex.data.albevio.model.ReadBook
import com.taldaro.olb.bookshelf.adapter.decorator.BookPositionHelper
import library.BookDownloadProgress
import library.BookDownloadStatusChanged

class BookshelfAdapter(
    context: Context,
    var viewMode: Int,
    columnCount: Int,
    onLaunchBookListener: (LibraryBook, LibraryCollection) -> Unit,
    onSortOptionChangedListener: (String, Int) -> Unit,
    onExpandStatusChangedListener: (String, Boolean) -> Unit
) : AbsBooksAdapter(
    context, columnCount, onLaunchBookListener,
    onSortOptionChangedListener,
    onExpandStatusChangedListener
) {

    var collections: LibraryCollections? = null
        set(value) {
            field = value
            value?.let { BookPositionHelper.rebuildHeaders(it, viewMode) }
        }

    override fun getBook(position: Int): LibraryBook? {
        return this@BookshelfAdapter.collections?.let { BookPositionHelper.bookAt(it, position) }
    }

    override fun getCollection(position: Int): LibraryCollection? {
        return this@BookshelfAdapter.collections?.let { BookPositionHelper.collectionAt(it, position) }
    }

    override fun getRowType(position: Int): Int {
        // Returns 0 when no collections are set.
        return this@BookshelfAdapter.collections?.let { BookPositionHelper.columnAt(it, position) } ?: 0
    }

    override fun onProgressChanged(event: BookDownloadProgress) {
        val positions = this.collections?.let { BookPositionHelper.positionsOfBook(it, event.bid) } ?: return
        // Only positions above 0 are notified. Passing the event as payload routes it to the
        // partial bind, which updates only download progress.
        positions.filter { it > 0 }.forEach { notifyItemChanged(it, event) }
    }

    override fun onBookEvent(event: BookDownloadStatusChanged) {
        val positions = this.collections?.let { BookPositionHelper.positionsOfBook(it, event.bid) } ?: return
        // No payload is passed, so each matching row gets a full rebind.
        positions.filter { it > 0 }.forEach { notifyItemChanged(it) }
    }

    override fun onReadBookUpdated(readBook: ReadBook) {
        val positions = this.collections?.let { BookPositionHelper.positionsOfBook(it, readBook.bid) } ?: return
        // The ReadBook payload makes the partial bind update only reading progress.
        positions.filter { it > 0 }.forEach { notifyItemChanged(it, readBook) }
    }

    override fun getItemCount(): Int {
        // calculatedSize is the total row count. It is 0 before any collections are set.
        return this.collections?.calculatedSize ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val collections = this.collections

        return when {
            // Header rows are checked first and win. A first expanded row becomes GRID_TEXT when
            // viewMode is GRID and ROW otherwise, for example when it is LIST.
            collections?.let { BookPositionHelper.isHeaderRow(it, position) } ?: false -> COLLECTION_HEADER
            collections?.let { BookPositionHelper.isExpandedFirstRow(it, position) } ?: false -> { if (viewMode == GRID) GRID_TEXT else ROW }
            else -> viewMode
        }
    }
}
