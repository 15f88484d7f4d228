/*
 * Holds one bookshop item decoded from JSON by Gson: keys named in @SerializedName map to the
 * camel-case properties, and the rest match the property name exactly. Every has_ and is_ flag,
 * and every id, count and size, is kept as a String, so callers compare text, not booleans or
 * numbers.
 */
package com.cyvenex.middleware.content.scheme.response

import com.google.gson.annotations.SerializedName

/**
 * Only price, purchased and isDownloaded are var, so they can change after decoding; isDownloaded
 * is the one parameter with a default, false, when the constructor is called without it.
 */
data class BookshopContent(
    @SerializedName("android_billing_id") val androidBillingId: String,
    @SerializedName("apple_id") val appleId: String,
    val author: String,
    val bid: String,
    @SerializedName("category_id") val categoryId: String,
    val cefrLevel: String,
    val credit: String,
    @SerializedName("desc") val description: String,
    @SerializedName("detail_thumbnail") val thumbnail: String,
    @SerializedName("download_xml") val downloadXml: String,
    @SerializedName("group_id") val groupId: String,
    @SerializedName("has_activity") val hasActivity: String,
    @SerializedName("has_animation") val hasAnimation: String,
    @SerializedName("has_audio") val hasAudio: String,
    @SerializedName("has_video") val hasVideo: String,
    @SerializedName("is_free") val isFree: String,
    @SerializedName("reading_diary") val albeVio: String,
    @SerializedName("sample_bid") val sampleBid: String,
    @SerializedName("sample_download_xml") val sampleDownloadXml: String,
    @SerializedName("sample_zip_download_url") val sampleZipDownloadUrl: String,
    val screenshots: List<String>,
    val size: String,
    val title: String,
    @SerializedName("video_cover") val videoCover: String,
    @SerializedName("video_id") val videoId: String,
    @SerializedName("word_count") val wordCount: String?,
    @SerializedName("zip_download_url") val zipDownloadUrl: String,

    var price: String?,
    var purchased: Boolean,

    var isDownloaded: Boolean = false,
)
