/*
 * Picks the bookshop's source on the IO dispatcher. When DrmSupport reports support, it fetches
 * remotely and caches the result for the user. Otherwise it reads that user's cached copy.
 */
package com.cyvenex.data.bookshop.repository

import android.content.Context
import com.cyvenex.data.bookshop.datasource.BookshopLocalDataSource
import com.cyvenex.data.bookshop.datasource.BookshopRemoteDataSource
import com.cyvenex.data.bookshop.model.Bookshop
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import drm.DrmSupport

@Singleton
class BookshopRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val localDataSource: BookshopLocalDataSource,
    private val remoteDataSource: BookshopRemoteDataSource
) {
    suspend fun getProducts(userId: String): Bookshop {
        return withContext(Dispatchers.IO) {
            when (DrmSupport.isSupported(context)) {
                true ->
                    remoteDataSource.getProducts(userId).also {
                        // The result is saved even when it is the empty fallback from a failed
                        // fetch, so a later cache read returns that empty bookshop.
                        localDataSource.saveBookshop(userId, it)
                    }

                false ->
                    localDataSource.getProducts(userId)
            }
        }
    }
}
