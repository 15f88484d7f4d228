package com.taldaro.olb.account.usecase

/**
 * Represents the status of a user entering the app.
 *
 * @property enteringFlow The entry flow of the user.
 * @property hasMasterLicense Indicates whether the user has a master license.
 * @property hasSampleBookLicense Indicates whether the user has a sample book license.
 * @property emailMissing Indicates whether the user's email is missing.
 * @property firstName The first name of the user.
 */
data class UserEnteringStatus(
        val enteringFlow: AccountAuthEvent,
        val hasMasterLicense: Boolean = false,
        val hasSampleBookLicense: Boolean = false,
        val emailMissing: Boolean = false,
        val firstName: String = ""
)
