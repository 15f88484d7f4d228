/*
 * Every call reopens the private preferences file through the Context it is given. Every write
 * uses apply, so later reads in the process see it at once while the disk write happens in the
 * background.
 */
package auth

import android.content.Context
import android.content.SharedPreferences
import com.cyvenex.middleware.auth.model.Credentials

/**
 * Middleware access and refresh tokens, kept in the preferences file "middleware_keys"
 * (names in PrefKeys). A missing token reads as "".
 */
object CredentialStorage {
    private const val PREFS_NAME = "middleware_keys"
    private const val ACCESS_TOKEN_KEY = "access_token"
    private const val REFRESH_TOKEN_KEY = "refresh_token"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * An empty string stands both for no token and for a stored empty one.
     */
    fun getAccessToken(context: Context): String = prefs(context).getString(ACCESS_TOKEN_KEY, null) ?: ""

    fun getRefreshToken(context: Context): String = prefs(context).getString(REFRESH_TOKEN_KEY, null) ?: ""

    /**
     * Both tokens go in one edit, so they are replaced together.
     */
    fun saveCredentials(context: Context, credentials: Credentials) {
        prefs(context).edit()
            .putString(ACCESS_TOKEN_KEY, credentials.accessToken)
            .putString(REFRESH_TOKEN_KEY, credentials.refreshToken)
            .apply()
    }

    fun saveAccessToken(context: Context, accessToken: String) {
        prefs(context).edit().putString(ACCESS_TOKEN_KEY, accessToken).apply()
    }

    fun clear(context: Context) {
        prefs(context).edit().clear().apply()
    }
}
