/*
 * Backs an Int delegated property with one key of a named private SharedPreferences file, and
 * offers companion getInt and putInt for one-off access without a delegate.
 */
package app.defaults

import android.content.Context
import kotlin.reflect.KProperty

/**
 * The default of -1 is what getValue and getInt return for a key that was never stored, so a
 * stored -1 reads the same as no value.
 */
class IntPreference(context: Context, preferenceSetName: String, preferenceKey: String, private val defaultValue: Int = -1) {

    private val key = preferenceKey
    private val preferences = context.getSharedPreferences(preferenceSetName, Context.MODE_PRIVATE)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        return preferences.getInt(key, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    companion object {

        fun getInt(context: Context, preferenceSetName: String, preferenceKey: String, defaultValue: Int = -1): Int {
            return context.getSharedPreferences(preferenceSetName, Context.MODE_PRIVATE).getInt(preferenceKey, defaultValue)
        }

        fun putInt(context: Context, preferenceSetName: String, preferenceKey: String, value: Int) {
            return context.getSharedPreferences(preferenceSetName, Context.MODE_PRIVATE).edit().putInt(preferenceKey, value).apply()
        }

    }

}
