/*
 * Produces the registration page URL and publishes it through urlFlow, which stays null until a
 * URL is built. If the configured register URL is empty, it first renews the environment variables
 * and builds the URL only when that succeeds, so a failed renewal leaves urlFlow null.
 */
package com.taldaro.olb.account.register

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldaro.ces.usecase.RenewEnvironmentVariableUsecase
import app.config3.EnvConfigResolver
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class EpsRegisterViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    renewEnvironmentVariableUsecase: RenewEnvironmentVariableUsecase
) : ViewModel() {

    val urlFlow = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            if (getRegisterUrl().isEmpty()) {
                val result = renewEnvironmentVariableUsecase.execute()
                if (result.isSuccess) {
                    urlFlow.emit(buildRegisterUrl())
                }
            } else {
                urlFlow.emit(buildRegisterUrl())
            }
        }
    }

    private fun buildRegisterUrl(): String {
        // Both values are resolved fresh on each call, so a build after renewal reads the new
        // config; e.g. register URL R and relay target T give
        // R?target_url=T&providerId=OLB_MOBILE.
        return "${getRegisterUrl()}?target_url=${getRelayTarget()}&providerId=OLB_MOBILE"
    }

    private fun getRegisterUrl(): String {
        return EnvConfigResolver.resolve(appContext, "ces_register_url")
    }

    private fun getRelayTarget(): String {
        return EnvConfigResolver.resolve(appContext, "ces_relay_target")
    }

}
