/*
 * Holds a public module name and a private ninety-second timeout value.
 */
package com.cyvenex.ces;

import org.jetbrains.annotations.NotNull;

public final class CesApiConstants {

    @NotNull
    public static final String MODULE_NAME = "CesApiModule";

    private static final long TIMEOUT_SECONDS = 90;
}
