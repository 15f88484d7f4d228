/*
 * Supplies the profile popup. loadProfile reads first name, last name and username from stored
 * profile values and pushes the formatted name, the initials and the unwrapped username into three
 * StateFlows that start as empty strings. getEditProfileUrl is a cold flow that builds the
 * edit-account link with fixed query parameters. If the configured base URL is empty, it renews
 * the environment variables once and resolves again.
 */
package com.taldaro.olb.profile

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import app.config3.EnvConfigResolver
import com.taldaro.ces.usecase.RenewEnvironmentVariableUsecase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import util.deeplink.DummyEmailNormalizer
import util.UserNameFormatter

@HiltViewModel
@SuppressLint("StaticFieldLeak")
class ProfilePopupViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val renewEnvironmentVariableUsecase: RenewEnvironmentVariableUsecase,
) : ViewModel() {
    val fullName = MutableStateFlow("")
    val avatarInitials = MutableStateFlow("")
    val userName = MutableStateFlow("")

    fun getEditProfileUrl(): Flow<String> = flow {
        // These parameters are appended after a '?' to whichever base URL resolves.
        val queryParams = "target_url=deeplink/ces/edit-account&protocol=olb&providerId=OLB_MOBILE"
        val resolvedUrl = EnvConfigResolver.resolve(context, "ces_edit_account_url")
        if (resolvedUrl.isNotEmpty()) {
            emit("$resolvedUrl?$queryParams")
        } else {
            // The edit-account URL is not configured yet; renew the environment and resolve it again.
            val result = renewEnvironmentVariableUsecase.execute()
            // If renewal fails, the flow completes without emitting, so collectors receive nothing
            // rather than an error.
            if (result.isSuccess) {
                val url = EnvConfigResolver.resolve(context, "ces_edit_account_url")
                emit("$url?$queryParams")
            }
        }
    }

    fun loadProfile() {
        val firstName = UserNameFormatter.getProfileValue(context, "first-name")
        val lastName = UserNameFormatter.getProfileValue(context, "last-name")
        val userName = UserNameFormatter.getProfileValue(context, "username")
        updateProfileState(
            firstName, lastName, userName,
        )
    }

    /**
     * Missing names are passed on as null for the formatter to handle, while a null username
     * becomes an empty string before unwrapping.
     */
    private fun updateProfileState(firstName: String?, lastName: String?, username: String?) {
        fullName.value = UserNameFormatter.formatFullName(firstName, lastName)
        avatarInitials.value = UserNameFormatter.buildAvatarInitials(firstName, lastName)
        // The with block brings the unwrapDummyEmail extension from DummyEmailNormalizer into
        // scope.
        userName.value = with(DummyEmailNormalizer) { username.orEmpty().unwrapDummyEmail() }
    }
}
