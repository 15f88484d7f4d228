/*
 * Holds a single private key string naming the ID token entry.
 */
package com.taldaro.auth0;

import org.jetbrains.annotations.NotNull;

public final class IdTokenKeys {

    @NotNull
    private static final String ID_TOKEN_KEY = "id-token";
}
