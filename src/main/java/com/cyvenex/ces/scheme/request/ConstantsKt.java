/*
 * Request string constants: bid and pid product identifier types, an EXTERNAL id-type marker, a
 * system id and a recaptcha token source label.
 */
package com.cyvenex.ces.scheme.request;

import org.jetbrains.annotations.NotNull;

public final class ConstantsKt {


    @NotNull
    public static final String OLB_PRODUCT_TYPE_BID = "bid";

    @NotNull
    public static final String OLB_PRODUCT_TYPE_PID = "pid";

    @NotNull
    public static final String PRODUCT_ID_TYPE = "EXTERNAL";

    @NotNull
    public static final String OLB_SYSTEM_ID = "elt_olb";

    @NotNull
    public static final String OLB_RECAPTCHA_TOKEN_SOURCE = "olb";

}
