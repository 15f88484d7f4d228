/*
 * Adds the stored ID token as a bearer authorization header to calls whose URL lacks "/open/", and
 * answers a 403 by renewing the token synchronously. On success it closes the first response and
 * retries once with the fresh token; on expiry it raises an auth event and returns the 403.
 * idToken reads the store on each access, so the retry sees the renewed value.
 */
package com.taldaro.ces.api

import android.content.Context
import com.fenvezo.wrapper.b as IpfWrapper
import com.taldaro.auth0.b as TokenStore
import com.taldaro.auth0.usecase.c as RenewTokenResult
import com.taldaro.auth0.usecase.d as RenewIdTokenUsecase
import d2.a as AuthEvents
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.closeQuietly

private const val AUTHORIZATION_HEADER = "authorization"

class CesTokenAutoRenewalAuthInterceptor(
    @ApplicationContext private val context: Context,
    private val renewIdTokenUsecase: RenewIdTokenUsecase
) : Interceptor {
    private val idToken: String?
        get() = TokenStore.b(context)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = chain.request().newBuilder()
        if (request.url.shouldContainAuthenticationHeader()) {
            requestBuilder.addHeader(AUTHORIZATION_HEADER, "Bearer $idToken")
        }
        var response = chain.proceed(requestBuilder.build())
        if (response.isUnauthorized()) {
            // runBlocking holds the OkHttp thread until renewal finishes, and each concurrent 403
            // runs its own renewal.
            when (runBlocking { renewIdTokenUsecase.b() }) {
                RenewTokenResult.Succeed -> {
                    response.closeQuietly()
                    // Rebuilt from the original request; header() replaces any existing
                    // authorization value, and the retry's response is returned even if it is
                    // another 403.
                    val retryBuilder = request.newBuilder()
                        .header(AUTHORIZATION_HEADER, "Bearer $idToken")
                    response = chain.proceed(retryBuilder.build())
                }
                RenewTokenResult.Expired -> {
                    // The token could not be renewed; notify the app
                    IpfWrapper.f(AuthEvents.b())
                }
                else -> {/*no op*/
                }
            }
        }
        return response
    }

    private fun Response.isUnauthorized(): Boolean {
        // Only 403 triggers renewal; a 401 is returned unchanged.
        return this.code == 403
    }

    private fun HttpUrl.shouldContainAuthenticationHeader(): Boolean {
        return !this.toString().contains("/open/")
    }
}
