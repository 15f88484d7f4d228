/*
 * Attaches a bearer token to outgoing requests unless the URL contains "/open/", and on a 403
 * reply asks the token provider to renew the token, blocking the calling thread until renewal
 * finishes. After a successful renewal it closes the first response and retries the original
 * request once with the new token. An expired result posts a session-expired event, and the 403
 * response is returned unchanged.
 */
package com.cyvenex.ces

import auth.RenewStatus
import token.ApiTokenProvider
import com.fenvezo.wrapper.EventBus
import com.cyvenex.ces.events.SessionExpiredEvent
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.closeQuietly

/**
 * Network interceptor to attach the access token to the API call
 */
class ApiTokenAutoRenewalInterceptor(private val tokenProvider: ApiTokenProvider) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = chain.request().newBuilder()
        if(original.url.requiresAuthorization())
            builder.addHeader("authorization", "Bearer ${tokenProvider.idToken}")

        var response = chain.proceed(builder.build())


        if (response.isUnauthorized()) {
            // runBlocking holds the OkHttp call thread while renewal runs, so concurrent 403s each
            // trigger their own renewal.
            when(runBlocking { tokenProvider.renewIdToken() }) {
                RenewStatus.Expired -> {
                    EventBus.post(SessionExpiredEvent())
                }
                RenewStatus.Succeed -> {
                    // OkHttp requires the earlier response to be closed before the chain proceeds
                    // again.
                    response.closeQuietly()
                    response = chain.proceed(
                        original.newBuilder()
                            .header("authorization", "Bearer ${tokenProvider.idToken}")
                            .build()
                    )
                }
                else -> { /** Do nothing */ }

            }
        }
        return response

    }

    private fun HttpUrl.requiresAuthorization(): Boolean {
        // Matches against the whole URL string, so "/open/" anywhere in the path or query skips
        // the header.
        return !this.toString().contains("/open/")
    }

    private fun Response.isUnauthorized(): Boolean {
        // Only 403 triggers renewal; a 401 is returned as is.
        return this.code == 403
    }

}
