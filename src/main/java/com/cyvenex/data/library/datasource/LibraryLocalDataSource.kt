/*
 * Keeps each user's library collections in a file-backed store keyed by user id. A read that fails
 * or finds nothing yields an empty set of collections instead of throwing.
 */
package com.cyvenex.data.library.datasource

import android.content.Context
import com.cyvenex.data.library.model.LibraryCollections
import com.cyvenex.io.CacheKey
import com.cyvenex.io.FileStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LibraryLocalDataSource @Inject constructor(
    @ApplicationContext context: Context
) : LibraryDataSource<LibraryCollections> {

    private val store = FileStore<LibraryCollections>(context, CacheKey.LIBRARY)

    override suspend fun getLibraryCollections(userId: String): LibraryCollections {
        // runCatching turns any read exception into null, and a null read falls through too. A
        // missing or unreadable file therefore gives emptyCollections.
        return runCatching {
            store.read(userId, LibraryCollections::class.java)
        }.getOrNull() ?: LibraryCollections.emptyCollections
    }

    /**
     * Returns whatever store.write returns, and write failures are not caught here.
     */
    fun saveLibraryCollections(userId: String, libraryCollections: LibraryCollections) =
        store.write(userId, libraryCollections)
}
