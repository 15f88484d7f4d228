package token

import auth.RenewStatus

/**
 * Gives the signed-in user's ID token to the network clients and renews it when a call is refused.
 */
interface ApiTokenProvider {
    /** Null or empty means no token is held locally. */
    val idToken: String?

    suspend fun renewIdToken(): RenewStatus
}
