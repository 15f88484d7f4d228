/*
 * Value holder carrying only a book's bid, compared by value as a data class.
 */
package library

data class BookDownloadStatusChanged(val bid: String)
