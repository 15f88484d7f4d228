/*
 * Each operation builds a fresh SecureCredentialsManager through getStorage, while the ID token is
 * also kept in cachedIdToken and under the "id-token" key of the shared EncryptedTokenStore.
 * getIdToken reads memory first and falls back to the encrypted store. renewIdToken updates memory
 * at once and rewrites the stored credentials later on an IO coroutine. clearCredentials empties
 * all three places.
 */
package com.taldaro.auth0

import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.result.Credentials
import app.config3.EnvConfigResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Stores the complete Auth0 Credentials in SharedPreferences via SecureCredentialsManager,
 * and caches the idToken in memory and in EncryptedTokenStore for fast reads.
 */
object CredentialsStore {
    /**
     * Only renewIdToken takes this lock, so overlapping renewals do their read-then-save one at a
     * time; saveCredentials and clearCredentials do not wait on it.
     */
    private val renewLock = Mutex()
    private val scope = CoroutineScope(Dispatchers.IO)

    private var cachedIdToken: String? = null

    /**
     * A new Auth0 account, API client and manager are made on every call from the same config keys
     * that Auth0Login uses.
     */
    private fun getStorage(context: Context): SecureCredentialsManager {
        val _account_ =
            Auth0(
                EnvConfigResolver.resolve(context, "auth0_client_id"),
                EnvConfigResolver.resolve(context, "auth0_idp_url"),
            )
        val apiClient = AuthenticationAPIClient(_account_)
        val storage = SharedPreferencesStorage(context)
        return SecureCredentialsManager(context, apiClient, storage)
    }

    fun getIdToken(context: Context): String? {
        // Empty counts as not loaded because getStoredToken returns "" for a missing key; with
        // nothing stored this returns "" and re-reads the store on every call.
        if (cachedIdToken.isNullOrEmpty()) {
            cachedIdToken = EncryptedTokenStore.getInstance(context).getStoredToken("id-token")
        }
        return cachedIdToken
    }

    fun renewIdToken(
        context: Context,
        renewedIdToken: String,
        accessToken: String,
    ) {
        // Set before the launch, so getIdToken returns the new token at once even if the
        // background save later fails.
        cachedIdToken = renewedIdToken
        scope.launch {
            // A failed update of the stored credentials is ignored
            runCatching {
                renewLock.withLock {
                    val storage = getStorage(context)
                    // If this throws, for example because nothing is stored, cacheIdToken is
                    // skipped: memory holds the new token while the encrypted store keeps the old
                    // one.
                    val original = storage.awaitCredentials()
                    // Only the ID and access tokens are replaced; type, refresh token, expiresAt
                    // and scope are copied unchanged from the stored credentials.
                    storage.saveCredentials(
                        Credentials(
                            renewedIdToken,
                            accessToken,
                            original.type,
                            original.refreshToken,
                            original.expiresAt,
                            original.scope,
                        ),
                    )
                    cacheIdToken(context, renewedIdToken)
                }
            }
        }
    }

    /**
     * Reads the manager directly rather than cachedIdToken; exceptions from awaitCredentials reach
     * the caller.
     */
    suspend fun getCredentials(context: Context): Credentials = getStorage(context).awaitCredentials()

    fun saveCredentials(
        context: Context,
        credentials: Credentials,
    ) {
        getStorage(context).saveCredentials(credentials)
        cacheIdToken(context, credentials.idToken)
    }

    fun clearCredentials(context: Context) {
        cachedIdToken = null
        EncryptedTokenStore.getInstance(context).clearTokens()
        getStorage(context).clearCredentials()
    }

    private fun cacheIdToken(
        context: Context,
        idToken: String,
    ) {
        cachedIdToken = idToken
        EncryptedTokenStore.getInstance(context).storeToken("id-token", idToken)
    }
}
