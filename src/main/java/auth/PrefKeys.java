/*
 * Holds three private string constants, a store name and two token key names, which only this
 * class can read.
 */
package auth;

import org.jetbrains.annotations.NotNull;

public final class PrefKeys {
    @NotNull
    private static final String PREFS_NAME = "middleware_keys";
    @NotNull
    private static final String ACCESS_TOKEN_KEY = "access_token";
    @NotNull
    private static final String REFRESH_TOKEN_KEY = "refresh_token";
}
