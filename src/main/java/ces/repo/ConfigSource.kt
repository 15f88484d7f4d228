/*
 * Both calls take no arguments and return a Retrofit Response, so a failed status is read from it
 * rather than thrown.
 */
package ces.repo

import com.cyvenex.ces.scheme.response.EnvironmentResponse
import com.cyvenex.ces.scheme.response.RegExRulesResponse
import retrofit2.Response

/**
 * CES configuration: environment addresses and the form rules.
 */
interface ConfigSource {
    suspend fun fetchEnvironment(): Response<EnvironmentResponse>

    suspend fun fetchRegExRules(): Response<RegExRulesResponse>
}
