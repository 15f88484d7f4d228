/*
 * Models a bookshop catalogue that Gson reads from JSON, and fills in state on its content
 * entries: init binds download status through a Context, and bindProductInformation writes
 * purchase flags and prices onto those same entries in place.
 */
package com.taldaro.olb.bookshop.data

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.taldaro.olb.bookshop.data.billing.SkuDetailsMap
import java.util.Locale

data class Bookshop(
    @SerializedName("content_list")
    val contents: List<BookshopContent>,
    val country: String,
    @SerializedName("group_list")
    val groupList: List<BookshopGroup>,
    @SerializedName("managed_list")
    val managedList: List<BookshopManaged>,
    val store: String,
) {
    fun init(context: Context) {
        contents.forEach {
            it.bindDownloadStatus(context)
        }
    }

    fun bindProductInformation(skuDetailsMap: SkuDetailsMap?): List<BookshopContent> {
        return contents.onEach { content ->
            if (content.isFree) {
                // Free items count as owned and carry no price, whatever the SKU map holds.
                content.purchased = true
                content.price = null
            } else {
                // The lookup key is the bid lowercased with Locale.US, and a null map or a missing
                // key leaves purchased and price unchanged.
                skuDetailsMap
                    ?.get(content.bid.lowercase(Locale.US))
                    ?.let { skuRecord ->
                        content.purchased = skuRecord.purchased
                        content.price = skuRecord.price
                    }
            }
        }
    }

    /**
     * Both the argument and the stored bids are lowercased before they are compared.
     */
    fun isSelling(bid: String): Boolean =
        contents.any { it.bid.lowercase() == bid.lowercase() }
}
