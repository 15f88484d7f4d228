/*
 * Gives callers suspend functions that fetch books and signed URLs from BookRemoteDataSource, each
 * switched onto Dispatchers.IO so the network call leaves the caller's thread.
 */
package com.cyvenex.data.book.repository

import com.cyvenex.data.book.datasource.BookRemoteDataSource
import com.cyvenex.data.book.datasource.LocalBookDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BookRepository @Inject constructor(
    private val localDataSource: LocalBookDataSource,
    private val remoteDataSource: BookRemoteDataSource
) {
    private fun getLocalBook(userId: String, bookId: String) =
        localDataSource.getLocalBook(userId, bookId)

    suspend fun getBook(bookId: String) = withContext(Dispatchers.IO) {
        remoteDataSource.getBook(bookId)
    }

    suspend fun getLatestBooks(bookIds: List<String>) = withContext(Dispatchers.IO) {
        // The ids go out as one comma-joined string, so listOf("a", "b") becomes "a,b" in a single
        // getBookDetails request.
        remoteDataSource.getBooks(bookIds.joinToString(","))
    }

    suspend fun getSignedUrl(bookId: String) = withContext(Dispatchers.IO) {
        remoteDataSource.getSignedUrl(bookId)
    }
}
