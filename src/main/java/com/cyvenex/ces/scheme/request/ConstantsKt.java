package com.cyvenex.ces.scheme.request;

import androidx.annotation.Keep;

public final class ConstantsKt {


    /**
     * These are the same strings as EXTERNAL_TYPE_ID_BID and EXTERNAL_TYPE_ID_PID in ExternalIdKt.
     */
    @Keep
    public static final String OLB_PRODUCT_TYPE_BID = "bid";

    @Keep
    public static final String OLB_PRODUCT_TYPE_PID = "pid";

    @Keep
    public static final String PRODUCT_ID_TYPE = "EXTERNAL";

    @Keep
    public static final String OLB_SYSTEM_ID = "elt_olb";

    @Keep
    public static final String OLB_RECAPTCHA_TOKEN_SOURCE = "olb";

}
