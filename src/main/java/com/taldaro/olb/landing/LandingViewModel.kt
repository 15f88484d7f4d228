/*
 * Drives the landing screen: the app version and current year are captured once for display,
 * sign-in results become a UserEnteringStatus on uiState, and deep links that carry a scheme and
 * host are forwarded through deepLinkData. Both sign-in flows run in viewModelScope and write the
 * same uiState, so observers see whichever result is set last.
 */
package com.taldaro.olb.landing

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldaro.auth0.usecase.IssueApiCredentialUsecase
import com.taldaro.olb.account.usecase.AccountAuthEvent
import com.taldaro.olb.account.usecase.ApiCredentialGrantedUsecase
import com.taldaro.olb.account.usecase.UserEnteringStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import deeplink.Deeplink
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
@SuppressLint("StaticFieldLeak")
class LandingViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val issueApiCredentialUsecase: IssueApiCredentialUsecase,
    private val fetchUserEnteringStatusUsecase: ApiCredentialGrantedUsecase,
) : ViewModel() {

    /**
     * Package info is read once at construction with flags 0, so no extra package data is
     * requested.
     */
    private val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    val appVersion = MutableLiveData(packageInfo.versionName)
    /**
     * The year is fixed when the ViewModel is created, so one that survives past New Year keeps
     * showing the previous year.
     */
    val yearData = MutableLiveData(
        Calendar.getInstance(Locale.getDefault())
            .get(Calendar.YEAR),
    )
    val deepLinkData = MutableLiveData<Deeplink>()
    val uiState = MutableLiveData<UserEnteringStatus>()

    fun executePostSigninFlow(authorizationCode: String, codeVerifier: String) {
        viewModelScope.launch {
            val success = issueApiCredentialUsecase.execute(authorizationCode, codeVerifier)
            // The usecase reports only success or failure, which is mapped to one of two fixed
            // auth events.
            if (success) {
                uiState.value = UserEnteringStatus(AccountAuthEvent.TokenIssued)
            } else {
                uiState.value = UserEnteringStatus(AccountAuthEvent.TokenIssueFailed)
            }
        }
    }

    fun executePostCredentialIssuedFlow() {
        viewModelScope.launch {
            // Here the status comes straight from the usecase and is posted unchanged.
            val userEnteringState = fetchUserEnteringStatusUsecase.execute()
            uiState.value = userEnteringState
        }
    }

    fun handleDeepLink(uri: Uri) {
        val scheme = uri.scheme
        val host = uri.host
        // A Uri without a scheme or host, such as a relative "path/only", is dropped and
        // deepLinkData keeps its previous value.
        if (!scheme.isNullOrEmpty() && !host.isNullOrEmpty()) {
            deepLinkData.value = Deeplink(scheme = scheme, host = host, data = uri)
        }
    }
}
