/*
 * Handles saving a certificate for the screen. executeSaveTask posts REQUESTED to saveStatus at
 * once. It then runs the use case in viewModelScope and posts COMPLETE or FAILED with the same
 * action and format. savedFilePath is assigned only in the success branch, so observers should
 * read it after seeing COMPLETE. Before the first success it is null, and after a failure it still
 * holds any earlier path.
 */
package com.taldaro.olb.certificate

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import database.UserAccount
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.launch
import util.UserNameFormatter
import com.taldaro.olb.certificate.usecase.SaveCertificateUsecase

@HiltViewModel
@SuppressLint("StaticFieldLeak")
class CertificateViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val saveCertificateUsecase: SaveCertificateUsecase,
) : ViewModel() {

    /**
     * Read once at construction, so every save from this view model uses the same user id.
     */
    private val userId = UserAccount.getUserId(context)

    val saveStatus = MutableLiveData<SaveRequest>()
    var savedFilePath: String? = null

    fun executeSaveTask(action: CertificateAction, format: String) {
        // Set before the coroutine starts, so observers see REQUESTED before any network or file
        // work begins.
        saveStatus.value = SaveRequest(CertificateRequestStatus.REQUESTED, action, format)
        viewModelScope.launch {
            val result = saveCertificateUsecase.execute(userId, buildUserName(), format)
            if (result != null && result.success) {
                savedFilePath = result.path
                saveStatus.value = SaveRequest(CertificateRequestStatus.COMPLETE, action, format)
            } else {
                // A null result means the use case threw and is reported as 500. An unsuccessful
                // non-null result keeps its own code, so a 200 response that left an empty file
                // still fails with 200.
                val httpStatus = result?.statusCode ?: HttpURLConnection.HTTP_INTERNAL_ERROR
                saveStatus.value = SaveRequest(CertificateRequestStatus.FAILED, action, format, httpStatus)
            }
        }
    }

    /**
     * First "J.R." and last "Smith/Jr" give "J_R_ Smith_Jr"; the space between the names is kept.
     */
    fun buildUserName(): String {
        val firstName = UserNameFormatter.getValue(context, "first-name")
        val lastName = UserNameFormatter.getValue(context, "last-name")
        // Dots and slashes would break the generated file path
        return "$firstName $lastName"
            .replace("[./]".toRegex(), "_")
    }
}
