/*
 * Exposes one boolean entry of a named private SharedPreferences file as a Kotlin delegated
 * property, so reading the property calls getValue and assigning it calls setValue. The companion
 * functions do the same read and write without a delegate instance, opening the file by name on
 * each call.
 */
package app.defaults

import android.content.Context
import kotlin.reflect.KProperty

class BooleanPreference(context: Context, preferenceSetName: String, preferenceKey: String, private val defaultValue: Boolean = false) {

    private val key = preferenceKey
    private val preferences = context.getSharedPreferences(preferenceSetName, Context.MODE_PRIVATE)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        // Returns defaultValue, false unless given, whenever the key has never been written.
        return preferences.getBoolean(key, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    companion object {

        fun getBoolean(context: Context, preferenceSetName: String, preferenceKey: String, defaultValue: Boolean = false): Boolean {
            return context.getSharedPreferences(preferenceSetName, Context.MODE_PRIVATE).getBoolean(preferenceKey, defaultValue)
        }

        fun putBoolean(context: Context, preferenceSetName: String, preferenceKey: String, value: Boolean) {
            return context.getSharedPreferences(preferenceSetName, Context.MODE_PRIVATE).edit().putBoolean(preferenceKey, value).apply()
        }

    }

}
