/*
 * Backs a non-null String delegated property with one key of a named private SharedPreferences
 * file, with companion getString and putString for access without a delegate.
 */
package app.defaults

import android.content.Context
import kotlin.reflect.KProperty

class StringPreference(context: Context, preferenceSetName: String, preferenceKey: String, private val defaultValue: String? = null) {

    private val key = preferenceKey
    private val preferences = context.getSharedPreferences(preferenceSetName, Context.MODE_PRIVATE)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): String {
        // getString yields defaultValue for an unset key; when that default is null the elvis
        // operator returns an empty string instead, so the property type can stay non-null.
        return preferences.getString(key, defaultValue) ?: ""
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    companion object {

        fun getString(context: Context, preferenceSetName: String, preferenceKey: String, defaultValue: String? = null): String {
            return context.getSharedPreferences(preferenceSetName, Context.MODE_PRIVATE).getString(preferenceKey, defaultValue) ?: ""
        }

        fun putString(context: Context, preferenceSetName: String, preferenceKey: String, value: String) {
            return context.getSharedPreferences(preferenceSetName, Context.MODE_PRIVATE).edit().putString(preferenceKey, value).apply()
        }

    }

}
