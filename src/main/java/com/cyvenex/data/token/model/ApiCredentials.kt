/*
 * Holds issued tokens and turns their lifetime in seconds into an absolute expiry time.
 */
package com.cyvenex.data.token.model

import androidx.annotation.Keep
import java.util.Date

@Keep
data class ApiCredentials(
    val tokenType: String,
    val scope: String,
    val idToken: String,
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long
) {
    fun expireAt(): Date {
        val now = System.currentTimeMillis()
        // With expiresIn 3600, this is now plus 3,600,000 ms, worked out afresh on each call.
        val expireAtMillis = expiresIn * 1000L + now
        return Date(expireAtMillis)
    }
}
