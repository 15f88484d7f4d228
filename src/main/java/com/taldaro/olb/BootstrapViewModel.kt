/*
 * Decides where startup goes next and exposes device checks. Creation launches an environment
 * renewal and a timed fallback, and whichever reaches routeUser first reads the saved account
 * preferences and emits once on either the login flow or the profile flow. Root indicators are
 * evaluated once, while the object is being built.
 */
package com.taldaro.olb

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldaro.ces.usecase.RenewEnvironmentVariableUsecase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import database.UserAccount
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BootstrapViewModel @Inject constructor(
    @ApplicationContext context: Context,
    renewEnvironmentVariableUsecase: RenewEnvironmentVariableUsecase
) : ViewModel() {

    private var started = false
    private val prefs = UserAccount.preferences(context)
    private val deviceId = UserAccount.getDeviceId(context)

    // Root detection: su binaries, known root manager apps, or a test-keys build.
    val isCompromised: Boolean = run {
        val hasSuBinary = SU_PATHS.any { File(it).exists() }
        val hasRootApp = ROOT_PACKAGES.any { pkg ->
            try { context.packageManager.getPackageInfo(pkg, 0) != null } catch (e: Exception) { false }
        }
        // TAGS may be null, and comparing with true counts null as no match.
        val hasTestKeys = Build.TAGS?.contains("test-keys") == true
        hasSuBinary || hasRootApp || hasTestKeys
    }

    companion object {
        private val SU_PATHS = arrayOf(
            "/system/app/Superuser.apk", "/system/bin/su", "/system/xbin/su",
            "/sbin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su"
        )
        private val ROOT_PACKAGES = arrayOf(
            "com.topjohnwu.magisk", "eu.chainfire.supersu",
            "com.koushikdutta.superuser", "com.noshufou.android.su",
            "com.thirdparty.superuser", "com.yellowes.su"
        )
    }

    /**
     * Both flows are declared before init, so they already exist when the startup coroutines run.
     */
    private val loginEvents = MutableSharedFlow<Boolean>()
    val profileEvents = MutableSharedFlow<Boolean>()

    init {
        viewModelScope.launch {
            val result = renewEnvironmentVariableUsecase.execute()
            if (result.isSuccess) routeUser()
            // Success and failure of the renewal both lead to routeUser.
            if (result.exceptionOrNull() != null) routeUser()
        }
        // Fallback routing in case the environment renewal takes too long.
        viewModelScope.launch {
            delay(960)
            routeUser()
        }
    }

    private suspend fun routeUser() {
        // started is set before the first emit can suspend, so the later of the two startup
        // callers finds it true and does nothing.
        if (!started) {
            started = true
            val userId = prefs.getString("user_id", "")
            // A missing user_id goes to login, and so does a user_id with an empty username; only
            // when both are set, e.g. user_id 42 and username u, does it emit on profileEvents.
            if (userId.isNullOrEmpty()) {
                loginEvents.emit(true)
            } else if (prefs.getString("username", "").isNullOrEmpty()) {
                loginEvents.emit(true)
            } else {
                profileEvents.emit(true)
            }
        }
    }

    fun isUnapprovedDevice(): Boolean {
        // The !! throws if the list is null; otherwise the result is true when deviceId is not in
        // the list.
        val approved = AppInfo.getSigningKeyHashes()!!
        return !approved.contains(deviceId)
    }

    fun getLoginEvents(): MutableSharedFlow<Boolean> {
        return loginEvents
    }
}
