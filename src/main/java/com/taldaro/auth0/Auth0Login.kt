/*
 * Starts a browser-based Auth0 login for one connection, then reports the outcome as an
 * AuthEvent.LoginResult on the EventBus. login() builds the Auth0 account from values resolved by
 * EnvConfigResolver and the redirect URI from string resources, then hands WebAuthProvider the
 * connection, audience, scopes and the parameters from buildAuthParameters. On success the
 * callback stores the credentials in CredentialsStore and posts 200; on failure it posts the
 * exception's status code.
 */
package com.taldaro.auth0

import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.WebAuthProvider
import com.fenvezo.wrapper.EventBus
import app.config3.EnvConfigResolver
import events.AuthEvent
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import oxford.learners.bookshelf.R

class Auth0Login(
    private val context: Context,
    private val connectionName: String,
    private val signUp: Boolean,
) {
    /**
     * Always sends prompt=select_account; isSignUp=1 is added only when signUp is true, so a plain
     * login passes a single extra parameter.
     */
    private fun buildAuthParameters(): Map<String, String> =
        HashMap<String, String>().apply {
            put("prompt", "select_account")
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
        val domain = context.getString(R.string.auth0_domain)
        val packageName = context.getString(R.string.auth0_scheme)
        val returnToUrl = "$packageName://$domain/android/$packageName/callback"

        WebAuthProvider
            .login(_account_)
            .withConnection(connectionName)
            .withAudience(audience)
            .withScope("openid email profile offline_access")
            .withParameters(buildAuthParameters())
            .withRedirectUri(returnToUrl)
            .start(
                context,
                object : Callback<Credentials, AuthenticationException> {
                    override fun onFailure(error: AuthenticationException) {
                        // When error.isCanceled holds, nothing is posted, so no LoginResult follows that
                        // attempt.
                        if (error.isCanceled) return
                        // The exception's status code is posted as-is, so listeners tell failures
                        // from success (200) by this number alone.
                        EventBus.post(AuthEvent.LoginResult(error.statusCode))
                    }

                    override fun onSuccess(result: Credentials) {
                        // Saving happens synchronously before the post, so a listener reacting to
                        // LoginResult(200) can already read the ID token through CredentialsStore.
                        CredentialsStore.saveCredentials(context, result)
                        EventBus.post(AuthEvent.LoginResult(200))
                    }
                },
            )
    }
}
