/*
 * Holds a private default limit and a non-null message text.
 */
package com.taldaro.olb;

import org.jetbrains.annotations.NotNull;

public final class UiConstants {

    private static final int DEFAULT_LIMIT = 100;

    @NotNull
    private static final String MORE_DETAILS_MESSAGE = "You can find more details here";
}
