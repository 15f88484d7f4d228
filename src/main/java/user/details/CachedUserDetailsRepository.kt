/*
 * Keeps user details in a file cache keyed by userId: saveUserDetails writes the whole response,
 * and loadUserDetails reads it back and returns only its data.
 */
package user.details

import android.content.Context
import com.cyvenex.ces.scheme.response.UserDetailsData
import com.cyvenex.ces.scheme.response.UserDetailsResponse
import com.cyvenex.io.CacheKey
import com.cyvenex.io.FileStore
import javax.inject.Inject
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class CachedUserDetailsRepository @Inject constructor(
    @ApplicationContext context: Context
) : UserDetailsSource<UserDetailsData> {

    private val cache = FileStore<UserDetailsResponse>(context, CacheKey.USER_DETAIL)

    override suspend fun loadUserDetails(userId: String): UserDetailsData? {
        // Any exception from the read is caught and becomes null, so a failed read returns null
        // just like an entry without data.
        val cached = runCatching {
            cache.read(userId, UserDetailsResponse::class.java)
        }.getOrNull()

        return cached?.data
    }

    fun saveUserDetails(response: UserDetailsResponse?, userId: String) = cache.write(userId, response)
}
