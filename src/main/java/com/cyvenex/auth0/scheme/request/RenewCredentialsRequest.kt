/*
 * Body of the renewal call, serialised by Gson.
 */
package com.cyvenex.auth0.scheme.request

import com.google.gson.annotations.SerializedName

/**
 * Refresh-token grant.
 */
data class RenewCredentialsRequest(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("refresh_token") val refreshToken: String,
) {
    @SerializedName("grant_type")
    @Suppress("PropertyName")
    val grant_type: String = "refresh_token"

    /**
     * Computed with no backing field, so Gson, which reads fields, leaves it out.
     */
    @Suppress("PropertyName")
    val refresh_token: String
        get() = refreshToken
}
