/*
 * Requests new API credentials from the repository and, on success, stores them through
 * CredentialsStore as an Auth0 Credentials object. The request combines the client id and relay
 * audience read from environment config with the caller's subject and secret. Any failure while
 * building or sending the request is caught and reported as false instead of being thrown.
 */
package com.taldaro.auth0.usecase

import android.content.Context
import com.cyvenex.auth0.scheme.request.IssueCredentialsRequest
import com.cyvenex.data.token.model.ApiCredentials
import com.cyvenex.data.token.repository.ApiCredentialsRepository
import com.taldaro.auth0.CredentialsStore
import com.auth0.android.result.Credentials
import app.config3.EnvConfigResolver
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * API 자격증명을 발급받고, 성공 시 자격증명 저장소에 저장한다.
 */
@Singleton
class IssueApiCredentialUsecase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val apiCredentialsRepository: ApiCredentialsRepository,
) {

    private fun readClientId(): String =
        EnvConfigResolver.resolve(context, "auth0_client_id")

    /**
     * The audience is the resolved relay target with an https scheme prepended.
     */
    private fun buildRelayUrl(): String =
        "https://${EnvConfigResolver.resolve(context, "ces_relay_target")}"

    private fun saveCredentials(credentials: ApiCredentials) {
        CredentialsStore.saveCredentials(
            context = context,
            credentials = credentials.run {
                // Fields map one to one, except that tokenType becomes type and the expiry comes
                // from expireAt().
                Credentials(
                    idToken = idToken,
                    accessToken = accessToken,
                    type = tokenType,
                    refreshToken = refreshToken,
                    expiresAt = expireAt(),
                    scope = scope,
                )
            },
        )
    }

    suspend fun execute(subject: String, secret: String): Boolean {
        val result = runCatching {
            apiCredentialsRepository.issueApiCredentials(
                request = IssueCredentialsRequest(
                    clientId = readClientId(),
                    clientSecret = secret,
                    subject = subject,
                    audience = buildRelayUrl(),
                ),
            )
        }
        // getOrThrow cannot throw here, but an exception from saving happens outside runCatching
        // and propagates out of execute.
        if (result.isSuccess) {
            saveCredentials(credentials = result.getOrThrow())
        }
        return result.isSuccess
    }
}
