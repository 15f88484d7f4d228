/*
 * Runs user-account requests on the injected IO dispatcher and hands back the raw Retrofit
 * responses. User details take a longer path: they are loaded remotely, saved to the local cache
 * with the user id read from the body, and kept in memory. Organization ids are read from that
 * in-memory response, fetching it first if none is held yet. Because the class is a singleton, all
 * injected callers share the held response.
 */
package com.taldaro.ces.repository

import ces.repo.UserAccountRepository
import com.cyvenex.ces.scheme.response.EmailAlreadyRegisteredResponse
import com.cyvenex.ces.scheme.response.RegisterEmailResponse
import com.cyvenex.ces.scheme.response.UserDetailsResponse
import com.cyvenex.ces.scheme.response.UserLicensesResponse
import com.cyvenex.ces.scheme.response.data.Organization
import com.taldaro.di.IoDispatcher
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import user.details.CachedUserDetailsRepository
import user.details.RemoteUserDetailsSource

@Singleton
class UserRepository @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val remoteDataSource: UserAccountRepository,
    private val userDetailsRemoteDataSource: RemoteUserDetailsSource,
    private val userDetailsLocalDataSource: CachedUserDetailsRepository
) {
    /**
     * Written only by fetchUserDetails; getOrganizationIds reads it so that org ids can come from
     * an earlier fetch without a second request.
     */
    private var userDetailsResponse: Response<UserDetailsResponse>? = null

    suspend fun registerProduct(productId: String): Response<ResponseBody> {
        // Each pass-through method moves its remote call onto the injected IO dispatcher instead
        // of the caller's dispatcher.
        return withContext(ioDispatcher) {
            remoteDataSource.registerProduct(productId)
        }
    }

    suspend fun acceptTermsAndCondition(userId: String): Response<ResponseBody> {
        return withContext(ioDispatcher) {
            remoteDataSource.acceptTermsAndCondition(userId)
        }
    }

    suspend fun registerEmail(
        userId: String,
        email: String
    ): Response<RegisterEmailResponse> {
        return withContext(ioDispatcher) {
            remoteDataSource.registerEmail(userId, email)
        }
    }

    suspend fun checkEmailAlreadyRegistered(email: String): Response<EmailAlreadyRegisteredResponse> {
        return withContext(ioDispatcher) {
            remoteDataSource.checkEmailRegistered(email)
        }
    }

    suspend fun fetchUserLicenses(orgIds: String): Response<UserLicensesResponse> {
        return withContext(ioDispatcher) {
            remoteDataSource.getUserLicenses(orgIds)
        }
    }

    suspend fun fetchUserDetails(): Response<UserDetailsResponse> = withContext(ioDispatcher) {
        userDetailsResponse = userDetailsRemoteDataSource.loadUserDetails("")
        userDetailsResponse?.let {
            val response = it.body()
            // The id falls back to an empty string when the body, data or user is missing, so the
            // save still runs.
            val userId = userDetailsResponse?.body()?.data?.user?.userId
            userDetailsLocalDataSource.saveUserDetails(response, userId ?: "")
        }
        userDetailsResponse!!
    }

    suspend fun getOrganizationIds(): String {
        // Any exception thrown by the fetch turns into null, so a failed lookup gives an empty org
        // list instead of propagating.
        val response = runCatching {
            userDetailsResponse ?: fetchUserDetails()
        }.getOrNull()
        val orgs = response?.body()?.data?.orgs.orEmpty()
        // with(Organization) brings serializeOrganizationIds, which is declared in Organization's
        // scope, into reach for the list.
        return with(Organization) { orgs.serializeOrganizationIds() }
    }
}
