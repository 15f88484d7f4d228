/*
 * Empties both stores in place; the files stay and only their entries go.
 */
package preferences

import android.content.Context
import androidx.core.content.edit
import database.UserAccount

/** Clears the locally kept preference files of the signed-in user, as sign-out does. */
object PreferencesCleaner {
    @JvmStatic
    fun clean(context: Context) {
        // This edit applies asynchronously, so reads see the emptied values at once.
        context.getSharedPreferences("bookshelf-config", Context.MODE_PRIVATE).edit { clear() }
        UserAccount.getPreferences(context).edit { clear() }
    }
}
