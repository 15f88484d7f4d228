/*
 * Caches the "env_config" SharedPreferences on first use, so every read and write after that goes
 * to the same instance. Reads return the stored string or the caller's default.
 */
package app.config3

import android.content.Context
import android.content.SharedPreferences

internal object EnvPreferences {

    private var prefs: SharedPreferences? = null

    private fun getPrefs(context: Context): SharedPreferences {
        if (this.prefs == null) {
            // Mode 0 is Context.MODE_PRIVATE. Only the first caller's context opens the file;
            // later contexts are ignored.
            this.prefs = context.getSharedPreferences("env_config", 0);
        }
        return this.prefs!!;
    }

    fun getString(context: Context, key: String, defaultValue: String = ""): String =
        getPrefs(context).getString(key, defaultValue)!!

    fun putString(context: Context, key: String, value: String) {
        getPrefs(context).edit().putString(key, value).apply()
    }

}
