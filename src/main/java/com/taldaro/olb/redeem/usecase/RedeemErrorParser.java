/*
 * Turns a server error message into a RedeemError by looking for bracketed numeric codes inside
 * the text. parseRedeemError is the public entry point and simply delegates to mapErrorCode, which
 * tests the known codes one after another and returns the first match.
 */
package com.taldaro.olb.redeem.usecase;

import com.taldaro.olb.redeem.RedeemError;

import kotlin.text.StringsKt;

public final class RedeemErrorParser {
  /**
   * A null message and a message containing none of the listed codes both yield RedeemError.NONE,
   * so the result alone cannot tell these two cases apart.
   */
  public static final RedeemError parseRedeemError(String message) {
    return mapErrorCode(message);
  }

  // Maps the bracketed server error code found in the message to a redeem error.
  private static final RedeemError mapErrorCode(String message) {
    // The checks run in a fixed order and the first hit wins, so a message holding both "[2054]"
    // and "[2053]" returns CODE_ALREADY_EXPIRED. Each test is a plain substring search that
    // includes the brackets: "Error [2053] occurred" gives CODE_ALREADY_USED, while "Error 2053"
    // gives NONE.
    return message == null
            ? RedeemError.NONE
            : StringsKt.contains(message, "[2054]", false)
                    ? RedeemError.CODE_ALREADY_EXPIRED
                    : StringsKt.contains(message, "[2007]", false)
                            ? RedeemError.CODE_NOT_YET_ACTIVATED
                            : StringsKt.contains(message, "[2053]", false)
                                    ? RedeemError.CODE_ALREADY_USED
                                    : StringsKt.contains(message, "[2004]", false)
                                            ? RedeemError.CODE_NOT_EXIST
                                            : StringsKt.contains(message, "[1123]", false)
                                                    ? RedeemError.CODE_NOT_FOUND
                                                    : StringsKt.contains(message, "[3120]", false)
                                                            ? RedeemError.CODE_PATTERN_INVALID
                                                            : StringsKt.contains(message, "[2143]", false)
                                                                    ? RedeemError.PRODUCT_ALREADY_LICENCED
                                                                    : StringsKt.contains(message, "[1108]", false)
                                                                            ? RedeemError.INVALID_SYSTEM_ID
                                                                            : StringsKt.contains(message, "[2144]", false)
                                                                                    ? RedeemError.CODE_ASSIGNED_TO_ORG
                                                                                    : StringsKt.contains(message, "[2150]", false)
                                                                                            ? RedeemError.CODE_ASSIGNED_AND_REDEEMED
                                                                                            : RedeemError.NONE;
  }
}
