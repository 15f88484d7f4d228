/*
 * Backs a Long delegated property with one key of a named private SharedPreferences file; unset
 * keys read as defaultValue, -1 unless given, and writes go through apply().
 */
package app.defaults

import android.content.Context
import kotlin.reflect.KProperty

class LongPreference(context: Context, preferenceSetName: String, preferenceKey: String, private val defaultValue: Long = -1) {

    private val key = preferenceKey
    private val preferences = context.getSharedPreferences(preferenceSetName, Context.MODE_PRIVATE)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        return preferences.getLong(key, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }
}
