/*
 * Reads and writes single profile strings in the store that UserAccount.preferences returns, and
 * turns first and last names into the forms screens show. The formatting functions never touch
 * storage. readUserName combines both by reading the two name keys and joining them.
 */
package util

import android.content.Context
import database.UserAccount

/**
 * The stored profile of the signed-in user ("first-name", "last-name", "username", "user_id" in the
 * "Users" preferences) and the forms in which screens show the name.
 */
object UserNameFormatter {

    @JvmStatic
    fun getValue(context: Context, key: String): String? =
        UserAccount.preferences(context).getString(key, null)

    /**
     * The same lookup as getValue under another name.
     */
    @JvmStatic
    fun getProfileValue(context: Context, key: String): String? = getValue(context, key)

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        // apply writes to disk in the background; a null value removes the key.
        UserAccount.preferences(context).edit().putString(key, value).apply()
    }

    /** The name the user is greeted with: the first name, trimmed, or "" when there is none. */
    @JvmStatic
    fun format(firstName: String?): String = firstName?.trim().orEmpty()

    /** First and last name joined by a space; blank parts are left out. */
    @JvmStatic
    fun formatFullName(firstName: String?, lastName: String?): String =
        listOfNotNull(firstName?.trim(), lastName?.trim()).filter { it.isNotEmpty() }.joinToString(" ")

    /**
     * Example: (" Ann ", "  ") gives "Ann", and (null, "Lee") gives "Lee".
     */
    @JvmStatic
    fun formatName(firstName: String?, lastName: String?): String = formatFullName(firstName, lastName)

    /** The stored name of the signed-in user, formatted as [formatName]. */
    @JvmStatic
    fun readUserName(context: Context): String =
        formatName(getValue(context, "first-name"), getValue(context, "last-name"))

    /** The first letter of the first and of the last name, in upper case. */
    @JvmStatic
    fun buildAvatarInitials(firstName: String?, lastName: String?): String =
        listOfNotNull(firstName?.trim()?.firstOrNull(), lastName?.trim()?.firstOrNull())
            .joinToString("") { it.uppercase() }
}
