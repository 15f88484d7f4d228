/*
 * Holds one book's catalogue details as an immutable, parcelable value, built from a response
 * metadata record through the companion factory. Integer flags from the metadata become true only
 * when equal to 1, missing thumbnail, zip URL and product id become empty strings, and a missing
 * word count becomes 0.
 */
package com.cyvenex.data.book.model

import android.os.Parcelable
import com.cyvenex.middleware.content.scheme.response.BookMetadata
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so every field listed
 * here is written to and read from the parcel.
 */
@Parcelize
data class Book(
    val bid: String,
    val title: String,
    val author: String,
    val isbn: String,
    val series: String,
    val category: String,
    val description: String,
    val thumbnailUrl: String,
    val publishDate: String,
    val updateDate: String,
    val sizeInMegabytes: Int,
    val downloadZipUrl: String,
    val hasAudio: Boolean,
    val hasVideo: Boolean,
    val wordCount: Int,
    val gradedReaders: Boolean,
    val classRoomPresentation: Boolean,
    val isGradebook: Boolean,
    val isGradebookAnswerRevealable: Boolean,
    val cefrLevel: String?,
    val productId: String,
    val version: Int
) : Parcelable {

    /**
     * fromDto passes values by position, so their order must match the constructor; the classroom
     * presentation flag comes from cptCourseBook, and cefrLevel is passed through unchanged.
     */
    companion object {
        // The metadata category is used as the series, and rcategory as the category.
        fun fromDto(metadata: BookMetadata) = Book(
            metadata.bid,
            metadata.title,
            metadata.author,
            metadata.isbn,
            metadata.category,
            metadata.rcategory,
            metadata.description,
            metadata.thumbnailUrl.orEmpty(),
            metadata.publishDate,
            metadata.updateDate,
            metadata.sizeInMegabytes,
            metadata.downloadZipUrl.orEmpty(),
            metadata.hasAudio == 1,
            metadata.hasVideo == 1,
            metadata.wordCount ?: 0,
            metadata.gradedReaders == 1,
            metadata.cptCourseBook == 1,
            metadata.isGradebook == 1,
            metadata.isGradebookAnswerRevealable == 1,
            metadata.cefrLevel,
            metadata.productId.orEmpty(),
            metadata.version
        )
    }
}
