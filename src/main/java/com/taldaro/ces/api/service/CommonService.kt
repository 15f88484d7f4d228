/*
 * Declares Retrofit suspend calls that fetch open configuration, returning raw Response wrappers
 * whose status callers must check.
 */
package com.taldaro.ces.api.service

import com.cyvenex.ces.scheme.response.EnvironmentResponse
import com.cyvenex.ces.scheme.response.RegExRulesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface CommonService {

    /**
     * Requested rule names are fixed in the query string.
     */
    @Headers("Content-Type: application/json")
    @GET("open/common-variables?rules=PASSWORD_REGEX,EMAIL_REGEX,NAME_REGEX")
    suspend fun regExRules(): Response<RegExRulesResponse>

    @GET("open/environment")
    suspend fun environmentVariables(): Response<EnvironmentResponse>

}
