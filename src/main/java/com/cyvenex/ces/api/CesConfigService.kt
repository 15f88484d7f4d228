package com.cyvenex.ces.api

import com.cyvenex.ces.scheme.response.EnvironmentResponse
import com.cyvenex.ces.scheme.response.RegExRulesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * CES open endpoints; calls return the raw Response, so callers check the status themselves.
 */
interface CesConfigService {

    @GET("open/environment")
    suspend fun fetchEnvironment(): Response<EnvironmentResponse>

    @Headers("Content-Type: application/json")
    @GET("open/common-variables?rules=PASSWORD_REGEX,EMAIL_REGEX,NAME_REGEX")
    suspend fun fetchRegExRules(): Response<RegExRulesResponse>
}
