package com.cyvenex.ces.scheme.response;

import androidx.annotation.Keep;

public final class CesBaseResponseKt {


    /**
     * This value is lowercase, unlike the uppercase status strings elsewhere.
     */
    @Keep
    public static final String STATUS_SUCCESS = "success";
}
