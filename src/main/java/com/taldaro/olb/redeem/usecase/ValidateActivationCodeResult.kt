/*
 * Carries an activation-code validation outcome: success flag, status code and error details.
 */
package com.taldaro.olb.redeem.usecase

import com.taldaro.olb.redeem.RedeemError

internal data class ValidateActivationCodeResult(
    val success: Boolean,
    val statusCode: Int,
    val errorCode: RedeemError,
    val errorMessage: String?,
)
