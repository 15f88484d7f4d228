package com.taldaro.auth0

import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.WebAuthProvider
import com.fenvezo.wrapper.EventBus
import app.config3.EnvConfigResolver
import events.AuthEvent
import oxford.learners.bookshelf.Resources2

/**
 * Starts the hosted login page for the connection given, and posts the outcome as an
 * AuthEvent.LoginResult on the EventBus.
 */
class Auth0Login(
    private val context: Context,
    private val connectionName: String,
    private val signUp: Boolean,
) {
    private fun buildAuthParameters(): Map<String, String> =
        HashMap<String, String>().apply {
            put("prompt", "select_account")
            // Only sign-up flows send isSignUp; a login sends prompt alone.
            if (signUp) put("isSignUp", "1")
        }

    fun login() {
        @Suppress("ktlint:standard:property-naming")
        val _account_ =
            Auth0(
                EnvConfigResolver.resolve(context, "auth0_client_id"),
                EnvConfigResolver.resolve(context, "auth0_idp_url"),
            )
        val audience = EnvConfigResolver.resolve(context, "auth0_audience")
        val domain = context.getString(Resources2.AttrIds.auth0_domain)
        val packageName = context.getString(Resources2.AttrIds.auth0_scheme)
        val returnToUrl = "$packageName://$domain/android/$packageName/callback"

        WebAuthProvider
            .e(_account_)
            .e(connectionName)
            .d(audience)
            .s("openid email profile offline_access")
            .p(buildAuthParameters())
            .q(returnToUrl)
            .c(
                context,
                object : u0.c_2<v0.c_2, AuthenticationException> {
                    override fun b(error: AuthenticationException) {
                        // When error.i() holds, nothing is posted, so no LoginResult follows that
                        // attempt.
                        if (error.i()) return
                        EventBus.post(AuthEvent.LoginResult(error.c()))
                    }

                    override fun a(result: v0.c_2) {
                        CredentialsStore.saveCredentials(context, result)
                        // Credentials are saved before 200 is posted, so listeners can read the
                        // new token at once.
                        EventBus.post(AuthEvent.LoginResult(200))
                    }
                },
            )
    }
}
