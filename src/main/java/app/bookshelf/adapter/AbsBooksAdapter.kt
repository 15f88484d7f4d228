/*
 * Serves as the base RecyclerView adapter for bookshelf rows. Subclasses map each position to a
 * row type, book and collection, and turn download and reading events into item updates. This
 * class inflates one holder type per view-type constant and routes full binds by holder class.
 * Partial binds with payloads only refresh download or reading progress on AbsBookHolder rows.
 */
package app.bookshelf.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.fenvezo.widget.inflateChildView
import com.cyvenex.data.library.model.LibraryBook
import com.cyvenex.data.library.model.LibraryCollection
import com.cyvenex.data.albevio.model.ReadBook
import com.taldaro.olb.bookshelf.adapter.holder.AbsBookHolder
import com.taldaro.olb.bookshelf.adapter.holder.BookItemHolder
import com.taldaro.olb.bookshelf.adapter.holder.BookshelfViewHolder
import com.taldaro.olb.bookshelf.adapter.holder.CollectionHeaderHolder
import com.taldaro.olb.bookshelf.adapter.holder.CollectionItemHolder
import com.taldaro.olb.bookshelf.adapter.holder.CoverMarginHelper
import com.taldaro.olb.bookshelf.adapter.holder.LibraryBookHolder
import library.BookDownloadProgress
import library.BookDownloadStatusChanged
import oxford.learners.bookshelf.R

abstract class AbsBooksAdapter(
    val context: Context,
    val columnCount: Int,
    private val onLaunchBookListener: (LibraryBook, LibraryCollection) -> Unit,
    private val onSortOptionChangedListener: ((String, Int) -> Unit)?,
    private val onExpandStatusChangedListener: ((String, Boolean) -> Unit)?
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Applies margins from the value that getRowType returns for a position.
     */
    private val itemBinder = CoverMarginHelper(context)
    /**
     * Assigned from outside. List holders receive it, possibly null, for their description
     * scrolling.
     */
    var recyclerView: RecyclerView? = null

    /**
     * The result is passed to CoverMarginHelper.applyMargins as its position argument, not used as
     * a view type.
     */
    abstract fun getRowType(position: Int): Int

    /**
     * Null means the position has no book. bindCollection then falls back to a placeholder for the
     * collection.
     */
    abstract fun getBook(position: Int): LibraryBook?

    abstract fun getCollection(position: Int): LibraryCollection?

    abstract fun onBookEvent(event: BookDownloadStatusChanged)

    abstract fun onProgressChanged(event: BookDownloadProgress)

    abstract fun onReadBookUpdated(readBook: ReadBook)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is CollectionHeaderHolder) {
            // Header positions must have a collection, or the !! throws NullPointerException.
            holder.bind(getCollection(position)!!)
        } else if (holder is BookshelfViewHolder) {
            bindBook(holder, position)
        } else if (holder is LibraryBookHolder) {
            bindCollection(holder, position)
        } else if (holder is BookItemHolder) {
            bindHeader(holder, position)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads, the base three-argument call forwards to the two-argument
        // onBindViewHolder for a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // One payload list can hold several events gathered for the same position. Each is
            // applied in list order.
            payloads.filterIsInstance<BookDownloadProgress>().forEach { event ->
                if (holder is AbsBookHolder) {
                    holder.updateDownloadProgress(event.progress)
                }
            }
            payloads.filterIsInstance<ReadBook>().forEach { readBook ->
                if (holder is AbsBookHolder) {
                    // The read progress is converted to Int before the holder shows it.
                    holder.updateReadingProgress(readBook.readProgress.toInt(), readBook.readComplete)
                }
            }
        }
    }

    /**
     * The view-type constants map to layouts and holders. Any other value throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            LIST -> {
                val view = parent.inflateChildView(R.layout.item_book_list)
                BookshelfViewHolder(context, view, columnCount, onLaunchBookListener)
            }
            GRID -> {
                val view = parent.inflateChildView(R.layout.item_book_grid)
                LibraryBookHolder(context, view, columnCount, onLaunchBookListener)
            }
            GRID_TEXT -> {
                val view = parent.inflateChildView(R.layout.item_book_grid_text)
                BookItemHolder(view)
            }
            ROW -> {
                val view = parent.inflateChildView(R.layout.item_book_row)
                CollectionItemHolder(view)
            }
            COLLECTION_HEADER -> {
                val view = parent.inflateChildView(R.layout.item_collection_header)
                CollectionHeaderHolder(context, view, onSortOptionChangedListener, onExpandStatusChangedListener)
            }
            else -> {
                throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }
    }

    private fun bindHeader(holder: BookItemHolder, position: Int) {
        // A row of this type only gets margins and binds no book data.
        itemBinder.applyMargins(holder.itemView, position = getRowType(position))
    }

    private fun bindCollection(holder: LibraryBookHolder, position: Int) {
        val book = getBook(position)
        val collection = getCollection(position)

        // A book takes priority over its collection. With neither, no bind call is made and only
        // the margins are applied.
        if (book != null) {
            holder.bind(book, collection)
        } else if (collection != null) {
            holder.bindPlaceholder(collection.id, collection.expired)
        }
        itemBinder.applyMargins(holder.itemView, position = getRowType(position))
    }

    private fun bindBook(holder: BookshelfViewHolder, position: Int) {
        val book = getBook(position)
        if (book != null) {
            holder.bind(book, getCollection(position))
        }
        // Runs even when no book was found, so the holder always gets the current recyclerView.
        holder.setupDescriptionScroll(recyclerView)
    }

    /**
     * LIST and GRID also serve as viewMode values in BookshelfAdapter and are returned directly as
     * view types there.
     */
    companion object {
        const val LIST = 1
        const val GRID = 2
        const val GRID_TEXT = 3
        const val ROW = 4
        const val COLLECTION_HEADER = 5
    }
}
