/*
 * Wraps the credentials remote data source so that issuing, renewing and revoking each run on the
 * IO dispatcher. Callers can therefore invoke these suspend functions from the main thread. The
 * only state is the injected data source.
 */
package com.cyvenex.data.token.repository

import com.cyvenex.auth0.scheme.request.IssueCredentialsRequest
import com.cyvenex.auth0.scheme.request.RenewCredentialsRequest
import com.cyvenex.data.token.datasource.ApiCredentialsRemoteDataSource
import com.cyvenex.data.token.model.ApiCredentials
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class ApiCredentialsRepository @Inject constructor(private val remoteDataSource: ApiCredentialsRemoteDataSource) {

    suspend fun issueApiCredentials(request: IssueCredentialsRequest): ApiCredentials = withContext(Dispatchers.IO) {
        remoteDataSource.issueCredentials(request)
    }

    suspend fun renewApiCredentials(request: RenewCredentialsRequest): ApiCredentials = withContext(Dispatchers.IO) {
        remoteDataSource.renewCredentials(request)
    }

    /**
     * Declared as Unit, so any value the data source's revoke call returns is dropped and callers
     * only see completion or a thrown exception.
     */
    suspend fun revokeClientToken(token: String, clientId: String): Unit = withContext(Dispatchers.IO) {
        remoteDataSource.revokeToken(token, clientId)
    }
}
