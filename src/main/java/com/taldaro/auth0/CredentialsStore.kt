package com.taldaro.auth0

import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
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
     * Serialises renewals so two updates cannot each read the same old credentials and overwrite
     * each other.
     */
    private val renewLock = Mutex()
    private val scope = CoroutineScope(Dispatchers.c())

    private var cachedIdToken: String? = null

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
        // An empty cache is reread from EncryptedTokenStore each call, so a missing token costs a
        // read every time.
        if (cachedIdToken.isNullOrEmpty()) {
            cachedIdToken = EncryptedTokenStore.getInstance(context).getStoredToken("id-token")
        }
        return cachedIdToken
    }

    fun renewIdToken(
        context: Context,
        newIdToken: String,
        accessToken: String,
    ) {
        // The memory cache changes at once; the stored copy is written later in the background.
        cachedIdToken = newIdToken
        scope.launch {
            // A failed update of the stored credentials is ignored
            runCatching {
                renewLock.withLock {
                    val storage = getStorage(context)
                    val original = storage.r()
                    storage.k(
                        v0.c_2(
                            newIdToken,
                            accessToken,
                            original.h(),
                            original.f(),
                            original.c(),
                            original.g(),
                        ),
                    )
                    // Written only after the credentials are saved, so a failed save leaves the
                    // encrypted copy unchanged.
                    cacheIdToken(context, newIdToken)
                }
            }
        }
    }

    suspend fun getCredentials(context: Context): v0.c_2 = getStorage(context).r()

    fun saveCredentials(
        context: Context,
        credentials: v0.c_2,
    ) {
        // If saving throws, the id token is not cached.
        getStorage(context).k(credentials)
        cacheIdToken(context, credentials.d())
    }

    fun clearCredentials(context: Context) {
        // The memory cache is cleared first so no old token is returned while the stores clear.
        cachedIdToken = null
        EncryptedTokenStore.getInstance(context).clearTokens()
        getStorage(context).a()
    }

    private fun cacheIdToken(
        context: Context,
        idToken: String,
    ) {
        cachedIdToken = idToken
        EncryptedTokenStore.getInstance(context).storeToken("id-token", idToken)
    }
}
