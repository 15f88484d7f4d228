/*
 * Backs a Float delegated property with one key of a named private SharedPreferences file; reads
 * fall back to defaultValue, 0f by default, and each assignment stores through apply().
 */
package app.defaults

import android.content.Context
import kotlin.reflect.KProperty

class FloatPreference(context: Context, preferenceSetName: String, preferenceKey: String, private val defaultValue: Float = 0f) {

    private val key = preferenceKey
    private val preferences = context.getSharedPreferences(preferenceSetName, Context.MODE_PRIVATE)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Float {
        return preferences.getFloat(key, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        preferences.edit().putFloat(key, value).apply()
    }

}
