/*
 * Submits a redeem activation code in two steps: it first gets a reCAPTCHA token for the login
 * action, then passes the user's id, the code and that token to the submit use case. Both steps
 * run in viewModelScope. Every outcome, success or failure, is posted to one LiveData that the UI
 * reads through getResult.
 */
package com.taldaro.olb.redeem.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.taldaro.olb.redeem.usecase.SubmitActivationCodeResult
import com.taldaro.olb.redeem.usecase.SubmitActivationCodeUsecase
import dagger.hilt.android.lifecycle.HiltViewModel
import database.UserAccount
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import oxford.learners.bookshelf.R

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class RedeemViewModel @Inject constructor(
    private val application: Application,
    private val submitActivationCodeUsecase: SubmitActivationCodeUsecase,
) : ViewModel() {
    /**
     * Holds the latest submission outcome. Every failure path, whether from reCAPTCHA or from the
     * use case, writes success=false with statusCode 400, so observers cannot tell these failures
     * apart.
     */
    private val result = MutableLiveData<SubmitActivationCodeResult>()

    fun getResult(): MutableLiveData<SubmitActivationCodeResult> {
        return result
    }

    private fun getAppVersion(): String = UserAccount.getAppVersion(application)

    // Requests a reCAPTCHA token for the login action and hands it to onTokenPrepared.
    private suspend fun getRecaptchaToken(onTokenPrepared: (String) -> Unit) {
        val client = Recaptcha.getClient(
            application,
            application.getString(R.string.recaptcha_site_key)
        )
        client.onSuccess {
            it.execute(RecaptchaAction.LOGIN)
                .onSuccess { token ->
                    onTokenPrepared(token)
                }
                .onFailure {
                    result.value = SubmitActivationCodeResult(success = false, statusCode = 400)
                }
        }
        // getClient's Result is either a success or a failure, so only one of this branch and the
        // onSuccess block above runs.
        client.exceptionOrNull()?.let {
            result.value = SubmitActivationCodeResult(success = false, statusCode = 400)
        }
    }


    /**
     * Starts a separate coroutine, so the Job returned by submitCode ends once the token callback
     * returns, not when the submission finishes.
     */
    private fun submitActivationCode(code: String, token: String) = viewModelScope.launch {
        submitActivationCodeUsecase.execute(UserAccount.getUserId(application), code, token)
            .onSuccess {
                result.value = it
            }
            .onFailure {
                result.value = SubmitActivationCodeResult(success = false, statusCode = 400)
            }
    }

    fun submitCode(code: String) = viewModelScope.launch {
        getRecaptchaToken { token ->
            submitActivationCode(code, token)
        }
    }

}
