/*
 * Wraps two configuration fetches, environment values and regex rules, as suspend calls that run
 * on the injected IO dispatcher and return the data source's Retrofit Response as is, without
 * caching or mapping.
 */
package com.taldaro.ces.repository

import com.cyvenex.ces.scheme.response.EnvironmentResponse
import com.cyvenex.ces.scheme.response.RegExRulesResponse
import com.taldaro.di.IoDispatcher
import ces.repo.CesConfigRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

@Singleton
class CommonRepository @Inject constructor(
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
    private val commonDataSource: CesConfigRepository
) {
    suspend fun environmentVariables(): Response<EnvironmentResponse> {
        // Suspends the caller until the fetch finishes; any exception the fetch throws is rethrown
        // here to the caller.
        return withContext(ioDispatcher) {
            commonDataSource.fetchEnvironment()
        }
    }

    suspend fun regExRules(): Response<RegExRulesResponse> {
        return withContext(ioDispatcher) {
            commonDataSource.fetchRegExRules()
        }
    }
}
