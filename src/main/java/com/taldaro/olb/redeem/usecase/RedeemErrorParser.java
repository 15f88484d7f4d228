package com.taldaro.olb.redeem.usecase;

import com.taldaro.olb.redeem.RedeemError;

import kotlin.text.v_2;

public final class RedeemErrorParser {
  /**
   * Returns NONE for a null message or one carrying none of the known bracketed codes.
   */
  public static final RedeemError parseRedeemError(String message) {
    return mapErrorCode(message);
  }

  // Maps the bracketed server error code found in the message to a redeem error.
  private static final RedeemError mapErrorCode(String message) {
    // Checks run in this order and the first matching code wins, so a message holding both [2054]
    // and [2007] maps to CODE_ALREADY_EXPIRED.
    return message == null
            ? RedeemError.NONE
            : v_2.T2(message, "[2054]", false, 2, null)
                    ? RedeemError.CODE_ALREADY_EXPIRED
                    : v_2.T2(message, "[2007]", false, 2, null)
                            ? RedeemError.CODE_NOT_YET_ACTIVATED
                            : v_2.T2(message, "[2053]", false, 2, null)
                                    ? RedeemError.CODE_ALREADY_USED
                                    : v_2.T2(message, "[2004]", false, 2, null)
                                            ? RedeemError.CODE_NOT_EXIST
                                            : v_2.T2(message, "[1123]", false, 2, null)
                                                    ? RedeemError.CODE_NOT_FOUND
                                                    : v_2.T2(message, "[3120]", false, 2, null)
                                                            ? RedeemError.CODE_PATTERN_INVALID
                                                            : v_2.T2(message, "[2143]", false, 2, null)
                                                                    ? RedeemError.PRODUCT_ALREADY_LICENCED
                                                                    : v_2.T2(message, "[1108]", false, 2, null)
                                                                            ? RedeemError.INVALID_SYSTEM_ID
                                                                            : v_2.T2(message, "[2144]", false, 2, null)
                                                                                    ? RedeemError.CODE_ASSIGNED_TO_ORG
                                                                                    : v_2.T2(message, "[2150]", false, 2, null)
                                                                                            ? RedeemError.CODE_ASSIGNED_AND_REDEEMED
                                                                                            : RedeemError.NONE;
  }
}
