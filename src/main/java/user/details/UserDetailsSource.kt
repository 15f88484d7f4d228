/*
 * Generic over the details type; the lookup suspends and may return null.
 */
package user.details

/**
 * A place the user's details are read from (the CES service or the local cache).
 */
interface UserDetailsSource<T> {
    suspend fun loadUserDetails(userId: String): T?
}
