package com.cyvenex.ces.scheme.response

data class EmailAlreadyExist(
    val exists: Boolean,
    val registrationStatus: String
) {
    // 2 while the registration is still pending, 1 otherwise
    fun registrationStatusCode(): Int = if (registrationStatus == "REGISTRATION_PENDING") {
        2
    } else {
        1
    }
}
