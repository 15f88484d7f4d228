/*
 * Serves the bookshop from a per-user file cache, keyed by user id under the bookshop cache key.
 * Reads never fail outward: any read error yields the empty bookshop.
 */
package com.cyvenex.data.bookshop.datasource

import android.content.Context
import com.cyvenex.data.bookshop.model.Bookshop
import com.cyvenex.io.CacheKey
import com.cyvenex.io.FileStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BookshopLocalDataSource @Inject constructor(
    @ApplicationContext context: Context
) : BookshopDataSource<Bookshop> {

    private val store = FileStore<Bookshop>(context, CacheKey.BOOKSHOP)

    override suspend fun getProducts(userId: String): Bookshop {
        // A missing or unreadable cache falls back to the empty bookshop
        return runCatching { store.read(userId, Bookshop::class.java) }.getOrNull() ?: Bookshop.getEmptyBookshop()
    }

    /**
     * The repository calls this after each remote fetch, so the next local read returns that
     * user's latest fetched bookshop.
     */
    fun saveBookshop(userId: String, bookshop: Bookshop) = store.write(userId, bookshop)
}
