/*
 * Gson model of one entry in the "content_list" array, where SerializedName maps snake_case JSON
 * keys such as "cdn_download_url" onto Kotlin property names. Flag keys like "has_audio" and
 * "is_gradebook" stay raw Int values, so callers compare numbers, not booleans. Nullable types
 * mark the thumbnail, zip URL, word count, CEFR level and product ID as values the model lets be
 * absent.
 */
package com.cyvenex.middleware.content.scheme.response

import com.google.gson.annotations.SerializedName

data class BookMetadata(
    val bid: String,
    val title: String,
    val author: String,
    val category: String,
    val rcategory: String,
    val description: String,
    @SerializedName("list_thumbnail")
    val thumbnailUrl: String?,
    @SerializedName("size")
    val sizeInMegabytes: Int,
    @SerializedName("cdn_download_url")
    val downloadXmlUrl: String,
    @SerializedName("zip_download_url")
    val downloadZipUrl: String?,
    @SerializedName("publish_date_ebook")
    val publishDate: String,
    @SerializedName("updated")
    val updateDate: String,
    val isbn: String,
    @SerializedName("has_audio")
    val hasAudio: Int,
    @SerializedName("has_video")
    val hasVideo: Int,
    @SerializedName("word_count")
    val wordCount: Int?,
    @SerializedName("reading_diary")
    val gradedReaders: Int,
    @SerializedName("is_cpt_coursebook")
    val cptCourseBook: Int,
    @SerializedName("is_gradebook")
    val isGradebook: Int,
    @SerializedName("is_answer_showable")
    val isGradebookAnswerRevealable: Int,
    @SerializedName("cefr_level")
    val cefrLevel: String?,
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("content_version")
    val version: Int
)
