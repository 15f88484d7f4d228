/*
 * Completes account setup once credentials are granted. It fetches the user's details, then the
 * licences for that user's id, and works out whether the master product and the sample book are
 * held. When the sample book is missing, it tries to register it and ignores any failure. It then
 * saves the details and returns a UserEnteringStatus. The order of the two requests is fixed
 * because the licence request needs the user id from the first response.
 */
package com.taldaro.olb.account.usecase

import android.content.Context
import com.cyvenex.ces.scheme.response.data.UserDetails
import com.taldaro.ces.repository.UserRepository
import app.config3.EnvConfigResolver
import dagger.hilt.android.qualifiers.ApplicationContext
import database.UserAccount
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiCredentialGrantedUsecase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userRepository: UserRepository
) {
    /**
     * Both product ids are getters, so EnvConfigResolver is asked again on every read.
     */
    private val masterProductId: String
        get() = EnvConfigResolver.resolve(context, "olb-master-product-id")
    private val sampleBookProductId: String
        get() = EnvConfigResolver.resolve(context, "olb-sample-book-product-id")

    /**
     * Fetches the user's details and licences, registers the sample book product when it is
     * missing and stores the user's details.
     * Returns a [UserEnteringStatus] describing the outcome.
     */
    suspend fun execute(): UserEnteringStatus {
        val userResp = userRepository.fetchUserDetails()
        if (userResp.body() == null || !userResp.isSuccessful) {
            return UserEnteringStatus(AccountAuthEvent.UserDetailFetchFailed)
        }
        val ud = userResp.body()!!.data.user
        val licResp = userRepository.fetchUserLicenses(ud.userId)
        val hasMasterProduct: Boolean
        val hasSampleBook: Boolean
        // A successful response with a body is checked for each product. Otherwise, a body that
        // reports an empty licence list lets setup continue with both flags false. Any other case,
        // including a null body, fails.
        if (licResp.isSuccessful && licResp.body() != null) {
            hasMasterProduct = licResp.body()!!.hasLicense(masterProductId)
            hasSampleBook = licResp.body()!!.hasLicense(sampleBookProductId)
        } else if (licResp.body()?.isEmptyLicense() == true) {
            hasMasterProduct = false
            hasSampleBook = false
        } else {
            return UserEnteringStatus(AccountAuthEvent.UserLicensesFetchFailed)
        }
        if(!hasSampleBook) {
            // runCatching drops any exception from registration, and hasSampleBook is not updated,
            // so the returned status still reports false.
            runCatching {
                userRepository.registerProduct(sampleBookProductId)
            }
        }
        saveUserDetails(ud)
        // For example, a user who holds the master product but has no email still gets
        // PartialRegister; Complete needs both.
        val overlayFlow = if (!hasMasterProduct || ud.isEmailMissing) {
            AccountAuthEvent.PartialRegister
        } else {
            AccountAuthEvent.Complete
        }
        return UserEnteringStatus(
            overlayFlow,
            hasMasterProduct,
            hasSampleBook,
            ud.isEmailMissing,
            ud.firstName
        )
    }

    private fun saveUserDetails(ud: UserDetails) {
        val prefs = UserAccount.getPreferences(context)
        prefs.edit().apply {
            putString("first-name", ud.firstName)
            putString("last-name", ud.lastName)
            putString("username", ud.userName)
            putString("email", ud.email)
            apply()
        }
        UserAccount.setUserId(context, ud.userId)
    }

}
