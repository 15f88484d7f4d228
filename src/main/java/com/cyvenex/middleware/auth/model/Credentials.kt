/*
 * Pairs a refresh token with an access token, in that constructor order.
 */
package com.cyvenex.middleware.auth.model

import androidx.annotation.Keep

@Keep
data class Credentials(val refreshToken: String, val accessToken: String)
