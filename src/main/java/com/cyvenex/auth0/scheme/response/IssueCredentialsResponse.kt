/*
 * Gson reads the snake_case keys; besides the ID and access tokens it holds the refresh token,
 * which renewal responses lack.
 */
package com.cyvenex.auth0.scheme.response

import com.google.gson.annotations.SerializedName

data class IssueCredentialsResponse(
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("scope") val scope: String,
    @SerializedName("id_token") val idToken: String,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("expires_in") val expiresIn: Long,
)
