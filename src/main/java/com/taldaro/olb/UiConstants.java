package com.taldaro.olb;

import annotations.Keep;

public final class UiConstants {

    /**
     * Default count.
     */
    private static final int DEFAULT_LIMIT = 100;

    /**
     * Kept so code shrinking does not remove it.
     */
    @Keep
    private static final String MORE_DETAILS_MESSAGE = "You can find more details here";
}
