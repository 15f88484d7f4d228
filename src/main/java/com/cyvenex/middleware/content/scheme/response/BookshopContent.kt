package com.cyvenex.middleware.content.scheme.response

import S1.c_2

/**
 * Response model for one bookshop title. Flags such as hasAudio, isFree and wordCount arrive as
 * strings, not booleans or numbers, so parse them before use. Only wordCount and price may be
 * null. Price, purchased and isDownloaded are mutable, and isDownloaded defaults to false when the
 * payload omits it.
 */
data class BookshopContent(
    @c_2("android_billing_id") val androidBillingId: String,
    @c_2("apple_id") val appleId: String,
    val author: String,
    val bid: String,
    @c_2("category_id") val categoryId: String,
    val cefrLevel: String,
    val credit: String,
    @c_2("desc") val description: String,
    @c_2("detail_thumbnail") val thumbnail: String,
    @c_2("download_xml") val downloadXml: String,
    @c_2("group_id") val groupId: String,
    @c_2("has_activity") val hasActivity: String,
    @c_2("has_animation") val hasAnimation: String,
    @c_2("has_audio") val hasAudio: String,
    @c_2("has_video") val hasVideo: String,
    @c_2("is_free") val isFree: String,
    @c_2("reading_diary") val albeVio: String,
    @c_2("sample_bid") val sampleBid: String,
    @c_2("sample_download_xml") val sampleDownloadXml: String,
    @c_2("sample_zip_download_url") val sampleZipDownloadUrl: String,
    val screenshots: List<String>,
    val size: String,
    val title: String,
    @c_2("video_cover") val videoCover: String,
    @c_2("video_id") val videoId: String,
    @c_2("word_count") val wordCount: String?,
    @c_2("zip_download_url") val zipDownloadUrl: String,

    var price: String?,
    var purchased: Boolean,

    var isDownloaded: Boolean = false,
)
