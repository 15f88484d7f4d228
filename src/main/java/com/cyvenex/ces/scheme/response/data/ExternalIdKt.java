package com.cyvenex.ces.scheme.response.data;

import androidx.annotation.Keep;

public final class ExternalIdKt {

    /**
     * This is the largest allowed bid length: 20 fits, 21 does not.
     */
    public static final int MAX_BID_LENGTH = 20;

    @Keep
    public static final String EXTERNAL_TYPE_ID_PID = "pid";

    @Keep
    public static final String EXTERNAL_TYPE_ID_BID = "bid";
}
