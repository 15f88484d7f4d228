/*
 * Value holder pairing a book's bid with its download progress and downloaded size.
 */
package library

data class BookDownloadProgress(val bid: String, val progress: Int, val downloadedSize: Long)
