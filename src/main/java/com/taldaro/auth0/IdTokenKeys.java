package com.taldaro.auth0;

import l5.l_2;

public final class IdTokenKeys {

    /**
     * Key for the ID token, separate from the token store keys.
     */
    @l_2
    private static final String ID_TOKEN_KEY = "id-token";
}
