package auth;

import androidx.annotation.Keep;

/**
 * Names of the preferences file and the keys it holds; changing one stops previously stored values
 * from being found.
 */
public final class PrefKeys {
    @Keep
    private static final String PREFS_NAME = "middleware_keys";
    @Keep
    private static final String ACCESS_TOKEN_KEY = "access_token";
    @Keep
    private static final String REFRESH_TOKEN_KEY = "refresh_token";
}
