/*
 * Delegates to CredentialStorage.clear, which empties that whole preferences file.
 */
package auth

import android.content.Context

/**
 * Forgets the middleware session (its access and refresh tokens) at sign-out.
 */
object SessionCleaner {
    fun clear(context: Context) = CredentialStorage.clear(context)
}
