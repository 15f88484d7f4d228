/*
 * Searches library collections for books that match a keyword and keeps one result per book id,
 * paired with the collection where it matched. A later match for the same id replaces the stored
 * one only when canTransitionTo allows the newer book's status.
 */
package library

import com.cyvenex.data.library.model.LibraryBook
import com.cyvenex.data.library.model.LibraryCollection
import com.cyvenex.data.library.model.LibraryCollections
import com.cyvenex.middleware.library.scheme.response.BookStatus

data class BookSearchResult(val book: LibraryBook, val collection: LibraryCollection) {

  // True when the current status may be replaced by newStatus
  fun canTransitionTo(newStatus: BookStatus): Boolean {
    // Only stored NEED_ACTIVATION, ASSIGNED_WITHOUT_CODE or EXPIRED results can be replaced; for
    // example, a stored EXPIRED result gives way to any status other than EXPIRED.
    return when (book.status) {
      BookStatus.NEED_ACTIVATION -> newStatus != BookStatus.ASSIGNED_WITHOUT_CODE &&
        newStatus != BookStatus.NEED_ACTIVATION &&
        newStatus != BookStatus.EXPIRED
      BookStatus.ASSIGNED_WITHOUT_CODE -> newStatus != BookStatus.ASSIGNED_WITHOUT_CODE &&
        newStatus != BookStatus.EXPIRED
      BookStatus.EXPIRED -> newStatus != BookStatus.EXPIRED
      else -> false
    }
  }

  companion object {
    fun LibraryCollections.search(keyword: String): List<BookSearchResult> {
      val results = mutableMapOf<String, BookSearchResult>()
      collections.forEach { collection ->
        collection.books
          .filter { book -> book.isMatched(keyword) }
          .forEach { book ->
            if (results[book.id] == null) {
              results[book.id] = BookSearchResult(book, collection)
            } else if (results[book.id]?.canTransitionTo(book.status) == true) {
              results[book.id] = BookSearchResult(book, collection)
            }
          }
      }
      // Results come out in the order each id was first inserted, because replacing a value keeps
      // that id's position in the insertion-ordered map.
      return results.values.toList()
    }
  }
}
