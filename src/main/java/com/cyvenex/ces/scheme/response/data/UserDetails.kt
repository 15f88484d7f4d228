/*
 * Carries a user's profile and registration state, plus a flag computed from the list of missing
 * fields.
 */
package com.cyvenex.ces.scheme.response.data

data class UserDetails(val userId: String,
                       val firstName: String,
                       val lastName: String,
                       val userName: String?,
                       val email: String?,
                       val registrationStatus: String,
                       val missingFields: List<String>,
                       val isSocial: Boolean, val highestRoleInAnyOrg: String) {

    /**
     * True only when missingFields holds the exact string "email", compared case-sensitively.
     */
    val isEmailMissing: Boolean
        get() = missingFields.contains("email")
}
