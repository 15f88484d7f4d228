/*
 * Revokes the stored refresh token through the repository, using the client id from environment
 * config. The outcome is wrapped in a Result, so callers see failures as values instead of
 * exceptions.
 */
package com.taldaro.auth0.usecase

import android.content.Context
import com.cyvenex.data.token.repository.ApiCredentialsRepository
import app.config3.EnvConfigResolver
import com.taldaro.auth0.CredentialsStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 클라이언트 토큰 폐기.
 */
@Singleton
class RevokeClientTokenUsecase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val apiCredentialsRepository: ApiCredentialsRepository,
) {

    private fun readClientId(): String =
        EnvConfigResolver.resolve(context, "auth0_client_id")

    private fun buildRelayUrl(): String =
        "https://${EnvConfigResolver.resolve(context, "ces_relay_target")}"

    suspend fun execute(): Result<Unit> {
        // runCatching covers both the stored-credentials lookup and the network call, so a missing
        // credential surfaces as a failed Result. If no refresh token is stored, an empty string
        // is sent.
        return runCatching {
            apiCredentialsRepository.revokeClientToken(
                token = CredentialsStore.getCredentials(context).refreshToken ?: "",
                clientId = readClientId(),
            )
        }
    }
}
