/*
 * Loads the user's bookshop products from the repository, then flags each as downloaded or not
 * from local book storage; any thrown exception becomes a failed Result.
 */
package com.taldaro.olb.bookshop.usecase

import com.cyvenex.data.bookshop.model.Bookshop
import com.cyvenex.data.bookshop.repository.BookshopRepository
import com.taldaro.room.dao.BookDao

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FetchBookshopProductsUsecase @Inject
constructor(
    private val bookshopRepository: BookshopRepository,
    private val bookDao: BookDao
) {
    private fun markDownloaded(
        bookshop: Bookshop,
        userId: String
    ) {
        // Each product's flag is overwritten, so one lookup per product runs on every fetch.
        bookshop.products.forEach { product ->
            product.isDownloaded = bookDao.existsBook(userId, product.bid)
        }
    }

    suspend fun execute(userId: String): Result<Bookshop> = kotlin.runCatching {
        val bookshop = bookshopRepository.getProducts(userId)
        markDownloaded(bookshop, userId)
        bookshop
    }
}
