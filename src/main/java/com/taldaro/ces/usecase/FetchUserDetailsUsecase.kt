/*
 * Fetches user details through the user repository and copies the first name, last name, username
 * and email into the preferences returned by UserAccount.getPreferences.
 */
package com.taldaro.ces.usecase

import android.content.Context
import com.cyvenex.ces.scheme.response.UserDetailsResponse
import com.cyvenex.ces.scheme.response.data.UserDetails
import com.taldaro.ces.repository.UserRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import database.UserAccount
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FetchUserDetailsUsecase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userRepository: UserRepository,
) {

    suspend fun execute(): Response<UserDetailsResponse>? {
        // A thrown fetch becomes null, so null means the call threw. A non-null response may still
        // be unsuccessful or have no user, and then nothing is saved. An exception inside
        // onSuccess is not caught by runCatching.
        return runCatching { userRepository.fetchUserDetails() }
            .onSuccess { response ->
                response.body()?.data?.user?.let { saveUserDetails(it) }
            }.getOrNull()
    }

    private fun saveUserDetails(user: UserDetails){
        val preferences = UserAccount.getPreferences(context)
        with(preferences.edit()) {
            putString("first-name", user.firstName)
            putString("last-name", user.lastName)
            putString("username", user.userName)
            putString("email", user.email)
            apply()
        }
    }
}
