/*
 * Groups a list of books with a list of collections, each carrying its own books.
 */
package com.cyvenex.middleware.library.scheme.response

data class LibraryResponse(
    val books: List<Book>,
    val collections: List<Collection>
)
