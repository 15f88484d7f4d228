package com.cyvenex.middleware.library.scheme.response

/**
 * Response model for one book. Nullable fields (teacherResourceId, albeVio, retirement,
 * codeRedeem) may be absent, while assignment is non-null and holds an empty list when there are
 * none.
 */
data class Book(
    val id: String,
    val title: String,
    val author: String,
    val description: String,
    val thumbnailUrl: String,
    val isbn: String,
    val wordCount: Int,
    val startPage: Int,
    val endPage: Int,
    val type: BookType,
    val version: Int,
    val size: Int,
    val status: BookStatus,
    val eCommerceUrl: String,
    val zipDownloadUrl: String,
    val cefrLevel: String,
    val productId: String,
    val updatedDate: String,
    val publishDate: String,
    val teacherResourceId: String?,
    val accessible: Boolean,
    val albeVio: AlbeVio?,
    val retirement: Retirement?,
    val codeRedeem: CodeRedeemRetirement?,
    val license: LicenseScheme,
    val assignment: List<BookAssignment>
)
