/*
 * Carries only an access token, with no refresh token.
 */
package com.cyvenex.middleware.auth.scheme

import androidx.annotation.Keep

@Keep
data class RefreshTokenResponse(val accessToken: String)
