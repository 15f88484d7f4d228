/*
 * Holds the space-separated OpenID Connect scope list as a private constant.
 */
package com.taldaro.auth0;

import org.jetbrains.annotations.NotNull;

public final class AuthScopes {

    @NotNull
    private static final String SCOPES = "openid email profile offline_access";
}
