package com.cyvenex.data.token.datasource

import com.cyvenex.auth0.scheme.request.IssueCredentialsRequest
import com.cyvenex.auth0.scheme.request.RenewCredentialsRequest
import com.cyvenex.data.token.model.ApiCredentials

/**
 * Remote token operations of the identity provider.
 */
interface TokenRemoteDataSource {

    suspend fun revokeToken(token: String, clientId: String)

    suspend fun issueCredentials(request: IssueCredentialsRequest): ApiCredentials

    suspend fun renewCredentials(request: RenewCredentialsRequest): ApiCredentials
}
