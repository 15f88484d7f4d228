/*
 * Finishes a registration that was left partly done. The first name and an email-missing flag come
 * from saved state. The email pattern starts from a stored or built-in value and is replaced once
 * the server rules arrive. Network and storage work runs on the IO dispatcher in viewModelScope,
 * so results reach observers through postValue rather than setValue. Revoking first revokes the
 * client token, then clears stored credentials and preferences.
 */
package com.taldaro.olb.account.register

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldaro.ces.usecase.FetchRegExRulesUsecase
import com.taldaro.auth0.CredentialsStore
import com.taldaro.auth0.usecase.RevokeClientTokenUsecase
import com.taldaro.olb.account.usecase.CompleteRegisterUsecase
import com.taldaro.olb.account.usecase.RegisterResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import database.UserAccount
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.PreferencesCleaner

/**
 * The held context is the application context, so keeping it in a ViewModel does not pin an
 * activity.
 */
@SuppressLint("StaticFieldLeak")
@HiltViewModel
class PartialRegisterViewModel
@Inject
constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val revokeClientTokenUsecase: RevokeClientTokenUsecase,
    private val fetchRegExRulesUsecase: FetchRegExRulesUsecase,
    private val completeRegisterUsecase: CompleteRegisterUsecase,
) : ViewModel() {
    private val preferences =
        context.getSharedPreferences("regex-preference", Context.MODE_PRIVATE)

    // Falls back to a built-in email pattern until the server rules are fetched
    val emailRule =
        MutableLiveData(
            preferences.getString(
                "emailRule",
                "^[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\$",
            ),
        )
    // Stays empty until a completeRegister call finishes, and each call posts exactly one result.
    val registerResult = MutableLiveData<RegisterResult>()

    // Either value is null when its key is absent from the saved state.
    val firstName = MutableLiveData(savedStateHandle.get<String>("firstName"))
    val emailMissing =
        MutableLiveData(
            savedStateHandle.get<Boolean>("emailMissing"),
        )

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                fetchRegExRulesUsecase.execute()
                    .body()
            // When the body is null, emailRule keeps whichever pattern it already holds.
            if (response != null) {
                emailRule.postValue(response.data.rules.EMAIL_REGEX)
            }
        }
    }

    private fun readDeviceId(): String {
        return UserAccount.getUserId(context)
    }

    fun completeRegister() {
        viewModelScope.launch(Dispatchers.IO) {
            val deviceId = readDeviceId()
            val result = completeRegisterUsecase.execute(deviceId)
            registerResult.postValue(result)
        }
    }

    // Same as the no-argument version but also sends the email; both post to registerResult, so
    // with overlapping calls observers may see both results.
    fun completeRegister(email: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val deviceId = readDeviceId()
            val result =
                completeRegisterUsecase.execute(deviceId, email)
            registerResult.postValue(result)
        }
    }

    // Posts no result, so observers get no signal when clearing is done.
    fun revokeRegister() {
        viewModelScope.launch(Dispatchers.IO) {
            revokeClientTokenUsecase.execute()
            CredentialsStore.clearCredentials(context)
            PreferencesCleaner.clean(context)
        }
    }
}
