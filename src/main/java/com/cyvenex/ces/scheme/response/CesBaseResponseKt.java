/*
 * Holds one public constant, the lowercase status string for success.
 */
package com.cyvenex.ces.scheme.response;

import org.jetbrains.annotations.NotNull;

public final class CesBaseResponseKt {


    @NotNull
    public static final String STATUS_SUCCESS = "success";
}
