package com.cyvenex.middleware.network.interceptor;

import l5.l_2;

public final class AuthHeaders {
   /**
    * Header names sent with authenticated requests.
    */
   @l_2 private static final String ACCESS_TOKEN_HEADER = "X-MW-Access-Token";
   @l_2 private static final String USER_ID_TOKEN_HEADER = "User-Id-Token";
}
