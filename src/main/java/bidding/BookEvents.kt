package bidding

import app.db.lastpage.BookEntity
import com.cyvenex.data.library.model.LibraryBook

/** Bus events about the books on the shelf. */
class BookEvents {
    /** Asks the shelf to prepare the download of a book, by its id. */
    class OpenBookEvent(val bid: String)

    /** Asks the shelf to show its "All" tab. */
    class SelectAllTabEvent

    /** A book without a licence asks for an access code. */
    class AccessCodeActivation(val book: LibraryBook)

    /** A downloaded book has been deleted from the device. */
    class BookDeleted(val book: BookEntity)

    /** The retiring-books banner of a book was closed. */
    class RetiringBannerClosedEvent(val bid: String)
}
