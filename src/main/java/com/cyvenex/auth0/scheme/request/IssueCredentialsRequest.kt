package com.cyvenex.auth0.scheme.request

import com.google.gson.annotations.SerializedName

/**
 * Authorization-code grant with PKCE: the subject is the code the sign-in page returned, the
 * secret its verifier, and the audience the redirect address the code was issued for.
 */
data class IssueCredentialsRequest(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("code_verifier") val clientSecret: String,
    @SerializedName("code") val subject: String,
    @SerializedName("redirect_uri") val audience: String,
    @SerializedName("grant_type") val grantType: String = "authorization_code",
)
