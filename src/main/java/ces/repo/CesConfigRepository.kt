/*
 * Exposes the remote configuration calls of ConfigSource by passing each one straight to
 * CesConfigService and returning the raw Retrofit Response, so callers check success and read the
 * body themselves; nothing is cached or retried here.
 */
package ces.repo

import android.content.Context
import com.cyvenex.ces.scheme.response.EnvironmentResponse
import com.cyvenex.ces.scheme.response.RegExRulesResponse
import javax.inject.Inject
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext
import retrofit2.Response
import com.cyvenex.ces.api.CesConfigService

@Singleton
class CesConfigRepository @Inject constructor(
    @ApplicationContext val context: Context,
    val service: CesConfigService
) : ConfigSource {

    override suspend fun fetchEnvironment(): Response<EnvironmentResponse> {
        return service.environmentVariables()
    }

    override suspend fun fetchRegExRules(): Response<RegExRulesResponse> {
        return service.regExRules()
    }
}
