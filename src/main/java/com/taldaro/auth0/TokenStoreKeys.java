/*
 * Holds two private key strings, one for plain and one for encrypted token storage.
 */
package com.taldaro.auth0;

import org.jetbrains.annotations.NotNull;

public final class TokenStoreKeys {

    @NotNull
    private static final String TOKENS_KEY = "auth0-tokens";

    @NotNull
    private static final String ENCRYPTED_TOKENS_KEY = "auth0-tokens-encrypted";
}
