/*
 * Holds the internal outcome of one redeem call: success flag, status, error details, expiry and
 * the bids and pids lists.
 */
package com.taldaro.olb.redeem.usecase

import com.taldaro.olb.redeem.RedeemError

internal data class RedeemActivationCodeResult(
    val success: Boolean,
    val statusCode: Int,
    val errorCode: RedeemError,
    val errorMessage: String?,
    val expiryDate: String? = null,
    val bids: List<String>,
    val pids: List<String>
)
