/*
 * Holds a private constant naming the authorization header in lowercase.
 */
package com.cyvenex.ces;

import org.jetbrains.annotations.NotNull;

public final class AuthHeaderConstants {

    @NotNull
    private static final String AUTHORIZATION_HEADER = "authorization";

}
