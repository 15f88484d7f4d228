/*
 * Wraps AuthService calls that issue, renew and revoke tokens. It maps each token response field
 * by field into ApiCredentials so callers never see the service's response types.
 */
package com.cyvenex.data.token.datasource

import android.content.Context
import app.auth.AuthService
import com.cyvenex.auth0.scheme.request.IssueCredentialsRequest
import com.cyvenex.auth0.scheme.request.RenewCredentialsRequest
import com.cyvenex.data.token.model.ApiCredentials
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiCredentialsRemoteDataSource @Inject constructor(
    @ApplicationContext val context: Context,
    val service: AuthService
) : TokenRemoteDataSource {

    /**
     * Every field, including the refresh token, is copied straight from the response.
     */
    override suspend fun issueCredentials(request: IssueCredentialsRequest): ApiCredentials {
        val response = service.issueCredentials(request)

        return ApiCredentials(
            tokenType = response.tokenType,
            scope = response.scope,
            idToken = response.idToken,
            accessToken = response.accessToken,
            refreshToken = response.refreshToken,
            expiresIn = response.expiresIn
        )
    }

    override suspend fun renewCredentials(request: RenewCredentialsRequest): ApiCredentials {
        // Only scope, idToken, accessToken and expiresIn are read from the response. tokenType
        // comes from the request's grant_type, just as the refresh token does below.
        val response = service.renewCredentials(request)

        // Note: renewCredentials do NOT return refresh-token.
        // So, we FORCE to set the refreshToken to be the one from request.
        return ApiCredentials(
            tokenType = request.grant_type,
            scope = response.scope,
            idToken = response.idToken,
            accessToken = response.accessToken,
            refreshToken = request.refresh_token,
            expiresIn = response.expiresIn
        )
    }

    /**
     * The token and clientId are passed straight to the service, and any failure from that call
     * reaches the caller.
     */
    override suspend fun revokeToken(token: String, clientId: String) {
        service.revokeToken(token, clientId)
    }
}
