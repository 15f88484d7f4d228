/*
 * Response holding whether a code is redeemable and an optional end date.
 */
package com.cyvenex.middleware.library.scheme.response

data class CodeRedeemRetirement(
    val redeemable: Boolean,
    val endDate: String?
)
