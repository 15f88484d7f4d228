/*
 * Finds a cached BookshopProduct by its bid. It reads the Bookshop stored by FileStore under
 * CacheKey.BOOKSHOP, using the key from UserAccount.getCacheKey.
 */
package app.cache

import android.content.Context
import com.cyvenex.data.bookshop.model.Bookshop
import com.cyvenex.data.bookshop.model.BookshopProduct
import com.cyvenex.io.CacheKey
import com.cyvenex.io.FileStore
import database.UserAccount

object BookshopProductCache {

    @Deprecated("Use BookshopRepository instead")
    fun findProductByBid(context: Context, bid: String): BookshopProduct? {
        val cacheKey = UserAccount.getCacheKey(context)
        val bookshopData = FileStore<Bookshop>(context, CacheKey.BOOKSHOP)
            .read(cacheKey, Bookshop::class.java)
        // Gives the first product with a matching bid, or null if none matches.
        return bookshopData.products.firstOrNull { it.bid == bid }
    }

}
