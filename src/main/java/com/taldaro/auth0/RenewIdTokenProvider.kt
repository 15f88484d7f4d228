package com.taldaro.auth0

import android.content.Context
import auth.LibraryRepository
import auth.RenewStatus
import com.taldaro.auth0.usecase.RenewIdTokenUsecase

/**
 * Reads come from CredentialsStore; renewal is handed to RenewIdTokenUsecase.
 */
@k4.f_2
class RenewIdTokenProvider
    @k4.a_2
    constructor(
        @N3.b_2 private val context: Context,
        private val renewIdTokenUsecase: RenewIdTokenUsecase,
    ) : LibraryRepository {
        // Null or empty means no token is held locally.
        override fun getIdToken(): String? = CredentialsStore.getIdToken(context)

        override suspend fun renewIdToken(): RenewStatus = renewIdTokenUsecase.execute()
    }
