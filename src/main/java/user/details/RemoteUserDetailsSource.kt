/*
 * Loads user details remotely by calling the identity details endpoint of CesAccountService and
 * hands back the Retrofit Response unchanged, so success checks and body parsing fall to the
 * caller; nothing is cached here.
 */
package user.details

import android.content.Context
import com.cyvenex.ces.scheme.request.UserDetails
import com.cyvenex.ces.scheme.response.UserDetailsResponse
import javax.inject.Inject
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext
import retrofit2.Response
import com.cyvenex.ces.api.CesAccountService

@Singleton
class RemoteUserDetailsSource @Inject constructor(
    @ApplicationContext val context: Context,
    val service: CesAccountService
) : UserDetailsSource<Response<UserDetailsResponse>> {

    override suspend fun loadUserDetails(userId: String): Response<UserDetailsResponse> {
        return service.identityDetails(UserDetails("null"))
    }
}
