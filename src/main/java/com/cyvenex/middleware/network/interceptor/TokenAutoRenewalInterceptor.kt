/*
 * Adds a middleware access token header to each outgoing OkHttp request and retries once after
 * renewing credentials when the response is 401, 403 or 500. Tokens are read from and saved to
 * CredentialStorage. Renewal tries the stored refresh token, then issuing from the id token, then
 * renewing the id token itself. Coroutine calls are bridged with runBlocking, so intercept blocks
 * its calling thread.
 */
package com.cyvenex.middleware.network.interceptor

import android.content.Context
import auth.AuthApi
import auth.CredentialStorage
import com.fenvezo.wrapper.EventBus
import com.cyvenex.middleware.auth.model.Credentials
import com.cyvenex.middleware.auth.scheme.IssueTokenResponse
import com.cyvenex.middleware.auth.scheme.RefreshTokenResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import com.cyvenex.ces.events.SessionExpiredEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.closeQuietly
import auth.RenewStatus
import token.ApiTokenProvider
import java.io.IOException

class TokenAutoRenewalInterceptor(
    @ApplicationContext private val context: Context,
    private val apiTokenProvider: ApiTokenProvider,
    private val middlewareAuthService: AuthApi
) : Interceptor {

    /**
     * Throws IllegalStateException when the provider has no id token; inside
     * refreshMiddlewareTokens the runCatching turns this into a failed Result.
     */
    private val idToken: String
        get() = apiTokenProvider.idToken ?: throw IllegalStateException("IdToken is null")

    private fun coerceMiddlewareAccessToken(): String {
        // Only an empty stored token triggers issuing; if issuing fails, the empty token is still
        // returned and sent.
        if (middlewareAccessToken.isEmpty()) {
            runBlocking {
                withContext(Dispatchers.Unconfined) {
                    refreshMiddlewareTokens()
                }
            }
        }
        return middlewareAccessToken
    }

    private val middlewareAccessToken: String
        get() = CredentialStorage.getAccessToken(context)

    private val middlewareRefreshToken: String
        get() = CredentialStorage.getRefreshToken(context)

    private suspend fun refreshMiddlewareTokens(): Result<IssueTokenResponse> {
        return runCatching { middlewareAuthService.issueToken(idToken, "ces") }
            .onSuccess {
                CredentialStorage.saveCredentials(context, Credentials(it.refreshToken, it.accessToken))
            }
    }

    private fun renewCredentials(): Result<RefreshTokenResponse> {
        return runBlocking {
            withContext(Dispatchers.Unconfined) {
                val renewResult = renewMiddlewareAccessToken()
                if (renewResult.isSuccess) {
                    return@withContext renewResult
                }
                // Renewal failed: try issuing fresh tokens, then fall back to the user session state
                if (refreshMiddlewareTokens().isSuccess) {
                    return@withContext renewResult
                }
                // Reached only when both refresh-token renewal and issuing failed; on Succeed
                // issuing is tried once more with the new id token, Expired posts
                // SessionExpiredEvent, and other statuses do nothing.
                when (apiTokenProvider.renewIdToken()) {
                    RenewStatus.Succeed -> refreshMiddlewareTokens()
                    RenewStatus.Expired -> EventBus.post(SessionExpiredEvent())
                    else -> {}
                }
                renewResult
            }
        }
    }

    private suspend fun renewMiddlewareAccessToken(): Result<RefreshTokenResponse> {
        return runCatching { middlewareAuthService.renewToken(middlewareRefreshToken) }
            .onSuccess {
                // Only the access token is saved here; the stored refresh token is left as it was.
                CredentialStorage.saveAccessToken(context, it.accessToken)
            }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request.newBuilder().apply {
            addHeader("X-MW-Access-Token", coerceMiddlewareAccessToken())
        }.build()
        )

        // Only 401, 403 and 500 lead into the retry block; any other code is returned as it came.
        when (response.code) {
            401, 403, 500 -> response
            else -> null
        }?.also {
            response.closeQuietly()
            renewCredentials()
            // Built from the original request with header(), so it carries one access token and
            // adds the user id token, throwing IOException if that is absent; the second response
            // is returned whatever its code.
            val newRequest = request.newBuilder()
                .header("X-MW-Access-Token", coerceMiddlewareAccessToken())
                .header("User-Id-Token", apiTokenProvider.idToken ?: throw IOException("IdToken is null"))
                .build()
            response = chain.proceed(newRequest)
        }

        return response
    }
}
