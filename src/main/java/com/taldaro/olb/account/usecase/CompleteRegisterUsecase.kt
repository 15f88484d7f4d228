package com.taldaro.olb.account.usecase

import android.content.Context
import com.taldaro.ces.repository.UserRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import util.UserNameFormatter

/**
 * Registers email on the user's account.
 *
 * Flow:
 * 1. [checkEmailUniqueness] — verify the email is not already in use by another account.
 * 2. [registerEmail] — persist the new email on the user's account.
 * 3. [execute] with the user ID only — accept the terms-and-conditions on behalf of the user.
 *
 * All three steps must succeed for registration to be complete.
 */
@Singleton
class CompleteRegisterUsecase
@Inject
constructor(
        @ApplicationContext private val context: Context,
        private val userRepository: UserRepository,
) {
    // Returns true if the email is confirmed unique (i.e. not already registered).
    private suspend fun checkEmailUniqueness(email: String): Boolean {
        val response = userRepository.checkEmailAlreadyRegistered(email).body()

        // A missing body or a missing exists flag also yields false, so only an explicit exists ==
        // false counts as unique.
        return response?.data?.exists == false
    }

    // Returns true if the email was successfully registered.
    private suspend fun registerEmail(userId: String, email: String): Boolean {
        val response = userRepository.registerEmail(userId, email)
        // Both the HTTP status and the body's own flag must report success; a missing body counts
        // as failure.
        return response.isSuccessful && response.body()?.isSuccessful() == true
    }

    /**
     * Completes the registration process by checking email uniqueness.
     *
     * This function checks the email uniqueness and registers the email
     * unless the email is reported as already registered.
     *
     * @param userId The ID of the user completing the registration.
     * @param email The email to be checked and registered.
     * @return RegisterResult.EMAIL_ALREADY_REGISTERED if the email is already registered,
     *         RegisterResult.FAILED_TO_REGISTER_EMAIL if the email registration failed,
     *         otherwise the result of accepting the terms and conditions.
     */
    suspend fun execute(userId: String, email: String): RegisterResult {
        // 1. Check email is not already taken by another account.
        val isRegistered = runCatching { checkEmailUniqueness(email) }.getOrNull()
        // False covers both "exists" and "no usable answer"; a thrown exception gives null and
        // falls through to registration.
        if (isRegistered == false) {
            return RegisterResult.EMAIL_ALREADY_REGISTERED
        }
        // 2. Persist the email on the user's account.
        val registeredEmail = runCatching { registerEmail(userId, email) }.getOrNull()
        // Null from a thrown exception and an explicit false are both reported as a registration
        // failure.
        if (registeredEmail != true) {
            return RegisterResult.FAILED_TO_REGISTER_EMAIL
        }

        // Store the registered email under the "username" key.
        UserNameFormatter.putString(context, "username", email)

        // The username is stored before the terms step, so it stays saved even if accepting the
        // terms fails.
        return execute(userId)
    }

    // Accept terms and conditions on behalf of the user.
    suspend fun execute(userId: String): RegisterResult {
        val agreedResult =
                runCatching { userRepository.acceptTermsAndCondition(userId) }.getOrNull()
        // A thrown exception or a missing response both end as FAILED_TO_AGREE_TERMS, never as an
        // error.
        return if (agreedResult?.isSuccessful == true) {
            RegisterResult.COMPLETE
        } else {
            RegisterResult.FAILED_TO_AGREE_TERMS
        }
    }
}
