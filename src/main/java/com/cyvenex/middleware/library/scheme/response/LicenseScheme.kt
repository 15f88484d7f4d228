/*
 * Reports whether a license has expired, with the expiry date kept as an optional string.
 */
package com.cyvenex.middleware.library.scheme.response

data class LicenseScheme(
    val expired: Boolean,
    val expiryDate: String?
)
