/*
 * Fetches a user's library from the catalog API using an ID token and converts the response types
 * into library model types. getLibraryCollections first gets a token, renewing it at most once,
 * then builds a leading collection from the loose books, followed by each server collection. The
 * extension mappers replace several nullable response fields with empty strings, empty lists or
 * false.
 */
package com.cyvenex.data.library.datasource

import android.content.Context
import com.cyvenex.data.library.model.Assignment
import com.cyvenex.data.library.model.LibraryBook
import com.cyvenex.data.library.model.LibraryBookType
import com.cyvenex.data.library.model.LibraryCollection
import com.cyvenex.data.library.model.LibraryCollections
import com.cyvenex.data.library.model.Retirement
import com.cyvenex.middleware.library.scheme.response.Book
import com.cyvenex.middleware.library.scheme.response.BookAssignment
import com.cyvenex.middleware.library.scheme.response.BookType
import com.cyvenex.middleware.library.scheme.response.Collection
import com.cyvenex.middleware.library.scheme.response.AlbeVio
import dagger.hilt.android.qualifiers.ApplicationContext
import catalog.CatalogApi
import javax.inject.Inject
import javax.inject.Singleton
import token.ApiTokenProvider

@Singleton
class LibraryRemoteDataSource @Inject constructor(
    @param:ApplicationContext val context: Context,
    private val tokenProvider: ApiTokenProvider,
    private val service: CatalogApi
) : LibraryDataSource<LibraryCollections> {

    private suspend fun getIdToken(): String {
        // The cached token is used when present. Otherwise renewIdToken is called once and the
        // token re-read, and error() throws IllegalStateException if it is still null.
        return tokenProvider.idToken ?: run {
            tokenProvider.renewIdToken()
            tokenProvider.idToken ?: error("Failed to obtain ID token after renewal.")
        }
    }

    /**
     * Missing fields become empty strings or an empty list, so Assignment receives no nulls.
     */
    private fun BookAssignment.toLibAssignment() = Assignment(
        type ?: "",
        assignmentId ?: "",
        assignmentGroupId ?: "",
        assignmentGroupName ?: emptyList(),
        activationCode ?: ""
    )

    /**
     * Arguments are positional, so their order must match LibraryBook's constructor. Retirement
     * merges two optional objects, with false as the flag whenever either one is absent.
     */
    private fun Book.toLibBook() = LibraryBook(
        id,
        status,
        title,
        author,
        description,
        thumbnailUrl,
        isbn,
        wordCount,
        version,
        size,
        startPage,
        endPage,
        teacherResourceId ?: "",
        eCommerceUrl,
        assignment.map { it.toLibAssignment() },
        zipDownloadUrl,
        cefrLevel,
        productId,
        updatedDate,
        publishDate,
        type.toLibBookType(),
        accessible,
        license.expired,
        license.expiryDate ?: "",
        albeVio?.toRemoteAlbeVio(),
        Retirement(
            retirement?.retired ?: false,
            retirement?.endDate,
            codeRedeem?.redeemable ?: false,
            codeRedeem?.endDate
        )
    )

    /**
     * The four BookType flags are copied positionally into LibraryBookType.
     */
    private fun BookType.toLibBookType() = LibraryBookType(
        readers,
        gradebook,
        gradebookAnswerRevealable,
        classroomPresentation
    )

    /**
     * The books are mapped twice, once into full models and once into ids only, and both keep
     * response order.
     */
    private fun Collection.toLibCollection() = LibraryCollection(
        id,
        title,
        description,
        thumbnailUrl,
        eCommerceUrl,
        productId,
        books.map { it.toLibBook() },
        books.map { it.id },
        license.expired,
        license.expiryDate ?: ""
    )

    /**
     * The full name is needed because the response AlbeVio is imported under the same simple name.
     */
    private fun AlbeVio.toRemoteAlbeVio() = com.cyvenex.data.library.model.AlbeVio(
        progress,
        complete
    )

    override suspend fun getLibraryCollections(userId: String): LibraryCollections {
        // Failures here or in fetchLibrary propagate to the caller. The local source falls back to
        // empty collections instead.
        val idToken = getIdToken()
        val library = service.fetchLibrary(idToken)

        // Transform library data
        val remoteBooks = library.books.map { it.toLibBook() }
        // The collection built from the top-level books sits at index 0, even when library.books
        // is empty. The response collections follow it in their original order.
        val collections = mutableListOf(LibraryCollection.getMyBooksCollection(remoteBooks))
        collections.addAll(library.collections.map { it.toLibCollection() })
        return LibraryCollections(collections)
    }
}
