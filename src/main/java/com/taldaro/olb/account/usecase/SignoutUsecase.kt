package com.taldaro.olb.account.usecase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import androidx.core.content.edit
import app.config3.EnvConfigResolver
import app.tracking.EventTracker
import auth.SessionCleaner
import com.fenvezo.wrapper.EventBus
import com.cyvenex.data.library.repository.LibraryRepository
import com.cyvenex.data.token.repository.ApiCredentialsRepository
import com.taldaro.auth0.CredentialsStore
import com.taldaro.olb.landing.LandingActivity
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.qualifiers.ApplicationContext
import database.UserAccount
import events.NavigationEvents
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Handles sign-out of the current user.
 *
 * Sign-out runs the following steps:
 * 1. Revoke tokens (non-blocking, launched in [GlobalScope])
 * 2. Post a navigation event back to the bookshelf ([NavigationEvents.GoBookshelfEvent])
 * 3. Clear WebView cookies
 * 4. Clear local preference files
 * 5. Clear the library cache
 * 6. Clear Auth0-stored credentials ([CredentialsStore])
 * 7. Clear the remaining session state ([SessionCleaner])
 * 8. Clear the stored user information ([UserAccount])
 * 9. Log the action with [EventTracker]
 * 10. Navigate to [LandingActivity] for unauthenticated state
 *
 * A failure of the token revocation is caught and does not abort the sign-out.
 */
@Singleton
class SignoutUsecase
/**
 * The injected context is the application context, while execute takes a separate Activity context
 * for credential clearing and navigation.
 */
@Inject
constructor(
        @ApplicationContext private val context: Context,
        private val apiCredentialRepository: ApiCredentialsRepository,
        private val libraryRepository: LibraryRepository,
) {

    // Clear the cached library of the signed-out user.
    private fun clearLibrary() {
        libraryRepository.clearCache()
    }

    // Clear all locally persisted preference files.
    private fun clearLocalPreferences() {
        // Only these two preference files are cleared; any other preference file survives
        // sign-out.
        context.getSharedPreferences("bookshelf-config", Context.MODE_PRIVATE).edit { clear() }
        UserAccount.getPreferences(context).edit { clear() }
    }

    // Clear all WebView cookies.
    private fun clearCookies() {
        // Removal is asynchronous; the callback result is ignored, so later steps do not wait for
        // cookies to be gone.
        CookieManager.getInstance().removeAllCookies { onCookiesRemoved(it) }
    }

    // The removed flag is unused; false only means there was nothing to remove.
    private fun onCookiesRemoved(removed: Boolean) {
        // Cookies cleared (or none found) — no further action required.
    }

    /**
     * Navigates to [LandingActivity] after sign-out.
     *
     * Uses [Intent.FLAG_ACTIVITY_CLEAR_TOP], [Intent.FLAG_ACTIVITY_CLEAR_TASK] and
     * [Intent.FLAG_ACTIVITY_NEW_TASK] to clear the back stack so the user cannot navigate back to
     * authenticated screens.
     */
    private fun launchLandingActivity(@ActivityContext context: Context) {
        val landingIntent =
                Intent(context, LandingActivity::class.java).apply {
                    // CLEAR_TASK only takes effect together with NEW_TASK, which is also required
                    // when the context is not an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
        context.startActivity(landingIntent)
        // Finish the current activity (caller context) if it is an Activity.
        if (context is Activity) {
            // With a non-Activity context nothing is finished; the cleared task still removes the
            // earlier screens.
            context.finish()
        }
    }

    /**
     * Revokes the tokens of the configured Auth0 client.
     */
    private suspend fun revokeTokens(refreshToken: String?): Result<Unit> =
            runCatching {
                // Any failure resolving config or revoking is captured in the returned Result and
                // never propagates. The token revoked is the session's refresh token, sent with the
                // client id, as RevokeClientTokenUsecase does.
                val clientId = EnvConfigResolver.resolve(context, "auth0_client_id")
                apiCredentialRepository.revokeClientToken(refreshToken!!, clientId)
            }

    /**
     * Executes the complete sign-out sequence.
     *
     * @param context Activity context used to start [LandingActivity] and clear credential state.
     */
    @DelicateCoroutinesApi
    suspend fun execute(@ActivityContext context: Context) {
        // Step 1: Revoke tokens (non-blocking, errors do not abort sign-out).
        // The refresh token is read before step 6 clears the stored credentials.
        val refreshToken = runCatching { CredentialsStore.getCredentials(context).refreshToken }.getOrNull()
        GlobalScope.launch { revokeTokens(refreshToken) }

        // Step 2: Reset navigation to bookshelf.
        EventBus.post(NavigationEvents.GoBookshelfEvent())

        // Step 3: Clear all cookies.
        clearCookies()

        // Step 4: Clear local preferences.
        clearLocalPreferences()

        // Step 5: Clear prior user library.
        clearLibrary()

        // Step 6: Clear Auth0 credentials.
        CredentialsStore.clearCredentials(context)

        // Step 7: Clear the remaining session state.
        SessionCleaner.clear(context)

        // Step 8: Clear the stored user information such as name, email..
        UserAccount.clearStoredUserInformation(context)

        // Step 9: Log the action with the event tracker.
        EventTracker.logAction()

        // Step 10: Navigate to the landing screen with a clean back stack.
        launchLandingActivity(context)
    }
}
