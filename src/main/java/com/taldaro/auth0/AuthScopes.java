package com.taldaro.auth0;

import l5.l_2;

public final class AuthScopes {

    /**
     * Space-separated OpenID Connect scopes. offline_access requests a refresh token.
     */
    @l_2
    private static final String SCOPES = "openid email profile offline_access";
}
