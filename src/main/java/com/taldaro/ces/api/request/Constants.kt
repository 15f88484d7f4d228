/*
 * Shared string constants; bid and pid choose which ids RedeemCodeData collects.
 */
package com.taldaro.ces.api.request

const val OLB_PRODUCT_TYPE_BID = "bid"
const val OLB_PRODUCT_TYPE_PID = "pid"
const val OLB_SYSTEM_ID = "elt_olb"
const val PRODUCT_ID_TYPE = "EXTERNAL"
