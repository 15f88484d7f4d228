/*
 * Holds one bookshop item's catalogue data and its mutable download and purchase state as a
 * parcelable value, and turns that state into a price or status label.
 */
package com.cyvenex.data.bookshop.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookshopProduct(
    val bid: String,
    val sampleBid: String,
    val author: String,
    val title: String,
    val description: String,
    val thumbnailUrl: String,
    val size: Int,
    var isDownloaded: Boolean = false,
    val downloadUrl: String,
    val sampleDownloadUrl: String,
    val billingId: String,
    val groupId: Int,
    val categoryId: Int,
    val screenshots: List<String>,
    val hasActivity: Boolean,
    val hasAnimation: Boolean,
    val hasAudio: Boolean,
    val hasVideo: Boolean,
    val videoId: String,
    val videoCover: String,
    val isFree: Boolean,
    var price: String?,
    var purchased: Boolean,
    var purchaseToken: String?,
) : Parcelable {

    /**
     * Download state is checked first, so a downloaded item never reads Purchased or Free.
     */
    fun getPriceLabel(showsAsBought: Boolean): String {
        return if (isDownloaded){
            if (showsAsBought){
                "Downloaded"
            } else {
                // A downloaded item with showsAsBought false shows its price if set, else
                // Downloaded.
                price ?: "Downloaded"
            }
        } else {
            // Either showsAsBought or purchased yields Purchased before isFree is checked, so a
            // free, purchased item reads Purchased.
            if (showsAsBought) {
                "Purchased"
            } else if (purchased) {
                "Purchased"
            } else if (isFree) {
                "Free"
            } else {
                // A paid item whose price is still null reads Download.
                price ?: "Download"
            }
        }
    }
}
