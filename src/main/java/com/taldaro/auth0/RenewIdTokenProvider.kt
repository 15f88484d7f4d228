/*
 * A Hilt singleton that meets ApiTokenProvider by delegation: idToken comes from CredentialsStore
 * and renewal from RenewIdTokenUsecase.
 */
package com.taldaro.auth0

import android.content.Context
import auth.RenewStatus
import token.ApiTokenProvider
import com.taldaro.auth0.usecase.RenewIdTokenUsecase

@javax.inject.Singleton
class RenewIdTokenProvider
    @javax.inject.Inject
    constructor(
        @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
        private val renewIdTokenUsecase: RenewIdTokenUsecase,
    ) : ApiTokenProvider {
        // Evaluated on each access and may be "" rather than null.
        override val idToken: String? get() = CredentialsStore.getIdToken(context)

        override suspend fun renewIdToken(): RenewStatus = renewIdTokenUsecase.execute()
    }
