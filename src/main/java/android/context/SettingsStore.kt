/*
 * Process-wide boolean settings kept in one private SharedPreferences file, which is opened by
 * whichever getter or setter runs first and cached for all later calls.
 */
package android.context

import android.content.Context
import android.content.SharedPreferences

object SettingsStore {
    private var prefs: SharedPreferences? = null

    fun getBoolean(context: Context, key: String?, defaultValue: Boolean): Boolean {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        }
        return prefs!!.getBoolean(key, defaultValue)
    }

    fun putBoolean(context: Context, key: String?, value: Boolean) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        }
        // apply() updates memory at once and writes to disk asynchronously, without reporting a
        // failed write.
        prefs!!.edit().putBoolean(key, value).apply()
    }

    private const val PREFS_NAME = "SETTING"
}
