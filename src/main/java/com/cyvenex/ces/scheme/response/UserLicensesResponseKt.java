package com.cyvenex.ces.scheme.response;

import androidx.annotation.Keep;

public final class UserLicensesResponseKt {


    /**
     * The error code is held as a string, so compare it as text, not as an int.
     */
    @Keep
    private static final String ERR_CODE_NO_LICENCES = "2027";
}
