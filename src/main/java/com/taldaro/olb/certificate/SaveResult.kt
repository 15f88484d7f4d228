/*
 * Outcome of one download: file check, raw HTTP code and target path.
 */
package com.taldaro.olb.certificate

data class SaveResult(
    val success: Boolean,
    val statusCode: Int,
    val path: String,
)
