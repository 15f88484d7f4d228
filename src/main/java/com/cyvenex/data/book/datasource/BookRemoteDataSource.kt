/*
 * Fetches book details and signed URLs through BookApi, turning each returned book DTO into a Book
 * with Book.fromDto.
 */
package com.cyvenex.data.book.datasource

import android.content.Context
import content.api.BookApi
import com.cyvenex.data.book.model.Book
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BookRemoteDataSource @Inject constructor(
    @ApplicationContext val context: Context, private val service: BookApi
) {

    suspend fun getBook(bookId: String): Book {
        val response = service.getBookDetails(bookId)
        // first() throws NoSuchElementException when no books come back, and any books after the
        // first are dropped.
        val book = response.contents.books.first()
        return Book.fromDto(book)
    }

    suspend fun getBooks(booksId: String): List<Book> {
        return service.getBookDetails(booksId).contents.books.map {
            Book.fromDto(it)
        }
    }

    suspend fun getSignedUrl(bookId: String): String = service.getBookSignedUrl(bookId)
}
