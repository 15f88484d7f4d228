/*
 * Holds a single public integer status constant whose value is 3.
 */
package com.taldaro.olb.bookshop.billing;

public final class BillingConstants {

    public static final int STATUS_CODE_THREE = 3;

}
