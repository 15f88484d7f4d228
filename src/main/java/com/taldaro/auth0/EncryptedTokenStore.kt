/*
 * Wraps SecurePreferences for string tokens stored by key. getInstance hands out one shared
 * instance, which CredentialsStore uses for the "id-token" entry; clearTokens removes every key.
 */
package com.taldaro.auth0

import android.content.Context
import preferences.SecurePreferences

class EncryptedTokenStore(
    context: Context,
) : SecurePreferences(context, "auth0-tokens-encrypted", "auth0-tokens", true) {
    fun storeToken(
        key: String,
        value: String?,
    ) {
        edit().putString(key, value).apply()
    }

    /**
     * A missing key yields "" rather than null.
     */
    fun getStoredToken(key: String): String = getString(key, null) ?: ""

    fun clearTokens() {
        try {
            edit().clear().apply()
        } catch (_: SecurityException) {
            // Ignored: clearing is best effort
        }
    }

    companion object {
        private var instance: EncryptedTokenStore? = null

        @Synchronized
        fun getInstance(context: Context): EncryptedTokenStore {
            // The first caller's context creates the instance; contexts passed later are ignored.
            if (instance == null) instance = EncryptedTokenStore(context)
            return instance!!
        }
    }
}
