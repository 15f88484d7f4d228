/*
 * Carries an access and refresh token, in the reverse order from Credentials.
 */
package com.cyvenex.middleware.auth.scheme

import androidx.annotation.Keep

@Keep
data class IssueTokenResponse(val accessToken: String, val refreshToken: String)
