package com.cyvenex.ces;

import androidx.annotation.Keep;

public final class AuthHeaderConstants {

    /**
     * The name is lowercase. HTTP header names ignore case, so it matches Authorization.
     */
    @Keep
    private static final String AUTHORIZATION_HEADER = "authorization";

}
