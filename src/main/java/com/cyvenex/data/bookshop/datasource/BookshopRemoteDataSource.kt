/*
 * Fetches the bookshop from the book API and maps the response into the app's model: groups with
 * their categories, featured lists and products. Any failure other than coroutine cancellation
 * becomes the empty bookshop, so the only exception callers can receive from this method is
 * cancellation.
 */
package com.cyvenex.data.bookshop.datasource

import content.api.BookApi
import com.cyvenex.data.bookshop.model.Bookshop
import com.cyvenex.data.bookshop.model.BookshopCategory
import com.cyvenex.data.bookshop.model.BookshopFeatured
import com.cyvenex.data.bookshop.model.BookshopGroup
import com.cyvenex.data.bookshop.model.BookshopProduct
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Singleton

@Singleton
class BookshopRemoteDataSource @Inject constructor(
    private val service: BookApi
) : BookshopDataSource<Bookshop> {

    override suspend fun getProducts(userId: String): Bookshop {
        try {
            val response = service.getBookshop()
            val country = response.country
            val store = response.store
            // Ids arrive as strings and are parsed with toInt, so a non-numeric id throws
            // NumberFormatException and the whole result becomes the empty bookshop.
            val groups = response.groups.map { group ->
                BookshopGroup(
                    group.groupId.toInt(),
                    group.title,
                    group.categories.map { category ->
                        BookshopCategory(category.categoryId.toInt(), category.title)
                    }
                )
            }
            // Flags arrive as strings, and only the exact value "1" counts as true, so "true" or
            // "01" both read as false.
            val managedList = response.managedList.map { managed ->
                BookshopFeatured(managed.bids, managed.title, managed.showDescription == "1")
            }
            // Size, group id and category id are also parsed with toInt, so one malformed or
            // out-of-range value in any product discards every product.
            val products = response.contents.map { content ->
                BookshopProduct(
                    content.bid, content.sampleBid, content.author,
                    content.title, content.description, content.thumbnail,
                    content.size.toInt(), false, content.zipDownloadUrl,
                    content.sampleZipDownloadUrl, content.androidBillingId,
                    content.groupId.toInt(), content.categoryId.toInt(), content.screenshots,
                    content.hasActivity == "1", content.hasAnimation == "1",
                    content.hasAudio == "1", content.hasVideo == "1",
                    content.videoId, content.videoCover, content.isFree == "1", content.price,
                    false, null
                )
            }
            // Because Throwable is caught below, any error here other than cancellation yields the
            // empty bookshop instead of propagating.
            return Bookshop(country, store, groups, managedList, products)
        } catch (e: CancellationException) {
            // Rethrown so a cancelled coroutine stops instead of being reported as an empty
            // bookshop.
            throw e
        } catch (_: Throwable) {
        }
        // Request or parsing failed
        return Bookshop.getEmptyBookshop()
    }
}
