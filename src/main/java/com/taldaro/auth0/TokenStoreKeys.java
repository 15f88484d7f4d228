package com.taldaro.auth0;

import l5.l_2;

public final class TokenStoreKeys {

    /**
     * Plain and encrypted tokens use distinct keys so neither overwrites the other.
     */
    @l_2
    private static final String TOKENS_KEY = "auth0-tokens";

    @l_2
    private static final String ENCRYPTED_TOKENS_KEY = "auth0-tokens-encrypted";
}
