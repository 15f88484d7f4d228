/*
 * Snapshot posted to saveStatus; httpStatusCode stays 200 unless a failure supplies one.
 */
package com.taldaro.olb.certificate

data class SaveRequest(
    val status: CertificateRequestStatus,
    val action: CertificateAction,
    val format: String,
    val httpStatusCode: Int = 200,
)
