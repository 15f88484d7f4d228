/*
 * Holds the header names for an access token and a user id token as private constants.
 */
package com.cyvenex.middleware.network.interceptor;

import org.jetbrains.annotations.NotNull;

public final class AuthHeaders {
   @NotNull private static final String ACCESS_TOKEN_HEADER = "X-MW-Access-Token";
   @NotNull private static final String USER_ID_TOKEN_HEADER = "User-Id-Token";
}
