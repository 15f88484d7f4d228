/*
 * Outcome returned to callers after submitting an activation code; failed results set only status
 * and error fields, so books, collections and expiry keep their empty defaults.
 */
package com.taldaro.olb.redeem.usecase

import com.cyvenex.data.book.model.Book
import com.cyvenex.data.collection.model.BookCollection
import com.taldaro.olb.redeem.RedeemError

data class SubmitActivationCodeResult(
    val success: Boolean,
    val statusCode: Int,
    val errorCode: RedeemError = RedeemError.NONE,
    val errorMessage: String? = null,
    val expiryDate: String? = null,
    val books: List<Book> = emptyList(),
    val collections: List<BookCollection> = emptyList()
)
