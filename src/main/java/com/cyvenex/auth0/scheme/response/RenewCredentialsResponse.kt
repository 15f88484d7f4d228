package com.cyvenex.auth0.scheme.response

import com.google.gson.annotations.SerializedName

/**
 * The refresh grant returns no refresh token.
 */
data class RenewCredentialsResponse(
    @SerializedName("scope") val scope: String,
    @SerializedName("id_token") val idToken: String,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expiresIn: Long,
)
