/*
 * Reads and writes the signed-in user through one private SharedPreferences file. The many user-id
 * getters all return getUserId, which maps a missing value to an empty string, so callers never
 * see null. isLoggedIn takes no context and relies on init having stored the application context;
 * before that it throws IllegalStateException. clearStoredUserInformation wipes the whole file,
 * including the username and profile.
 */
package database

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.taldaro.olb.AppInfo

/**
 * The signed-in user, kept in the "Users" preferences: "user_id", "username" and the profile
 * ("first-name", "last-name", "email"). Every user-id accessor gives the same value, "" when
 * signed out; database rows and per-user files are keyed by it.
 */
object UserAccount {
    private const val PREFERENCES = "Users"
    private const val USER_ID = "user_id"
    private const val USERNAME = "username"

    /** The application context, for the callers that ask without one; set by the application. */
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        // Keeps the application context rather than the given one, so this object holds no
        // activity.
        appContext = context.applicationContext
    }

    @JvmStatic
    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = preferences(context)

    @JvmStatic
    fun getUserId(context: Context): String = preferences(context).getString(USER_ID, null) ?: ""

    @JvmStatic
    fun setUserId(context: Context, userId: String?) {
        // apply writes asynchronously; a null id removes the key, and getUserId then returns an
        // empty string.
        preferences(context).edit().putString(USER_ID, userId).apply()
    }

    /**
     * Aliases of getUserId: each returns exactly the same string.
     */
    @JvmStatic fun getUid(context: Context): String = getUserId(context)
    @JvmStatic fun currentUserId(context: Context): String = getUserId(context)
    @JvmStatic fun userId(context: Context): String = getUserId(context)
    @JvmStatic fun getCurrentUserId(context: Context): String = getUserId(context)
    @JvmStatic fun getId(context: Context): String = getUserId(context)
    @JvmStatic fun key(context: Context): String = getUserId(context)
    @JvmStatic fun getCacheKey(context: Context): String = getUserId(context)
    @JvmStatic fun fromContext(context: Context): String = getUserId(context)
    @JvmStatic fun getAccountId(context: Context): String = getUserId(context)
    @JvmStatic fun currentAccountId(context: Context): String = getUserId(context)
    @JvmStatic fun getKeyPrefix(context: Context): String = getUserId(context)
    @JvmStatic fun getClientId(context: Context): String = getUserId(context)

    /** Signed in when both the user id and the username are stored, as the launcher checks. */
    @JvmStatic
    fun isLoggedIn(): Boolean {
        val prefs = preferences(checkNotNull(appContext) { "UserAccount.init was not called" })
        // Both keys must be non-empty; a stored id without a username counts as signed out.
        return !prefs.getString(USER_ID, null).isNullOrEmpty() && !prefs.getString(USERNAME, null).isNullOrEmpty()
    }

    @JvmStatic fun isSignedIn(): Boolean = isLoggedIn()

    @JvmStatic
    fun clearStoredUserInformation(context: Context) {
        preferences(context).edit().clear().apply()
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun getAppVersion(context: Context): String = AppInfo.getVersionName(context)
}
