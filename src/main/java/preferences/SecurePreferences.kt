/*
 * Wraps one private SharedPreferences file and forwards every read, edit and listener call to it
 * unchanged. When migrate is true, construction copies the entries of a second file into it by
 * value type, then empties that second file. Both writes use synchronous commits. The second file
 * is empty afterwards, so later constructions find nothing to copy and skip the work.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Preferences kept in their own private file (encryptedName). When migrate is set, the entries of
 * the older file (legacyName) are moved into it once and the older file is emptied.
 */
open class SecurePreferences(
    context: Context,
    encryptedName: String,
    legacyName: String,
    migrate: Boolean,
) : SharedPreferences {

    /**
     * Opened through the application context, so holding this object keeps no activity alive.
     */
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(encryptedName, Context.MODE_PRIVATE)

    init {
        if (migrate) {
            val legacy = context.applicationContext.getSharedPreferences(legacyName, Context.MODE_PRIVATE)
            // Example: a legacy file holding count=3 and name="x" gives putInt("count", 3) and
            // putString("name", "x"). A key already present in the new file is overwritten.
            val entries = legacy.all
            if (entries.isNotEmpty()) {
                val editor = prefs.edit()
                for ((key, value) in entries) {
                    // Set values keep only their String members; a value of any other type is not
                    // copied.
                    when (value) {
                        is String -> editor.putString(key, value)
                        is Int -> editor.putInt(key, value)
                        is Long -> editor.putLong(key, value)
                        is Float -> editor.putFloat(key, value)
                        is Boolean -> editor.putBoolean(key, value)
                        is Set<*> -> editor.putStringSet(key, value.filterIsInstance<String>().toSet())
                    }
                }
                // The copy is committed before the older file is cleared, so a crash between the
                // two leaves the entries in both files rather than in neither.
                editor.commit()
                legacy.edit().clear().commit()
            }
        }
    }

    override fun getAll(): MutableMap<String, *> = prefs.all

    override fun getString(key: String?, defValue: String?): String? = prefs.getString(key, defValue)

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
        prefs.getStringSet(key, defValues)

    override fun getInt(key: String?, defValue: Int): Int = prefs.getInt(key, defValue)

    override fun getLong(key: String?, defValue: Long): Long = prefs.getLong(key, defValue)

    override fun getFloat(key: String?, defValue: Float): Float = prefs.getFloat(key, defValue)

    override fun getBoolean(key: String?, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    override fun contains(key: String?): Boolean = prefs.contains(key)

    override fun edit(): SharedPreferences.Editor = prefs.edit()

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        prefs.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
}
