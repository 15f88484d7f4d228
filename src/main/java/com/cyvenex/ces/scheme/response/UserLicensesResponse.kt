/*
 * Response holding the user's licenses, with lookups over them.
 */
package com.cyvenex.ces.scheme.response

data class UserLicensesResponse(
    override val status: String,
    override val message: String,
    val data: Licenses
) : CesBaseResponse {
    /**
     * True once any product id of any license equals licenseId.
     */
    fun hasLicense(licenseId: String): Boolean {
        for (license in data.licenses) {
            for (productId in license.oupLicense.productIds) {
                if (productId.productId == licenseId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Checks only the message text, never the license data.
     */
    fun isEmptyLicense(): Boolean {
        return message.contains("2027")
    }
}
