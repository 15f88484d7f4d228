/*
 * Refreshes environment settings by fetching the environment variables on the IO dispatcher. When
 * the body has data, it writes the base URL, register and edit-account URLs, Auth0 settings and a
 * client id into EnvPreferences under fixed keys.
 */
package com.taldaro.ces.usecase

import android.content.Context
import app.config3.EnvPreferences
import com.cyvenex.ces.scheme.response.Environments
import com.taldaro.ces.repository.CommonRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RenewEnvironmentVariableUsecase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val commonRepository: CommonRepository,
) {

    /**
     * Returns the Result of runCatching, so failures in the fetch or the save are held in it
     * rather than thrown. A missing body or data gives a successful Result holding null, and
     * nothing is saved.
     */
    suspend fun execute() = withContext(Dispatchers.IO){
        runCatching {
            commonRepository.environmentVariables()
                .body()
                ?.data
                ?.let { environments ->
                    saveEnvironments(environments)
                }
        }
    }

    private fun saveEnvironments(environments: Environments){
        with(EnvPreferences) {
            putString(context, "ces_base_url", environments.integrations.ces.baseUrl)
            putString(context, "ces_register_url", environments.urls.registerChoice)
            putString(context, "ces_edit_account_url", environments.urls.editAccount)
            putString(context, "auth0_idp_url", environments.idp.auth0.idpUrl)
            putString(context, "auth0_audience", environments.idp.auth0.audience)
            putString(context, "auth0_gateway_path", environments.idp.auth0.gatewayPath)
            // The client id is read from the olbOffline integration, not from the auth0 block,
            // though the key starts with auth0_.
            putString(context, "auth0_client_id", environments.integrations.olbOffline.oidcClientId)
        }
    }
}
