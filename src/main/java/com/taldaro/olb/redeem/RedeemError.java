/*
 * Enumerates fourteen error values, the last being NONE. getEntries exposes them as a list built
 * once from values(), in declaration order.
 */
package com.taldaro.olb.redeem;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RedeemError {
  INVALID_SYSTEM_ID,
  CODE_NOT_FOUND,
  CODE_NOT_EXIST,
  CODE_NOT_YET_ACTIVATED,
  CODE_ALREADY_EXPIRED,
  CODE_ALREADY_USED,
  CODE_PATTERN_INVALID,
  CODE_ASSIGNED_TO_ORG,
  CODE_ASSIGNED_AND_REDEEMED,
  CODE_EMPTY_PRODUCT,
  PRODUCT_ALREADY_LICENCED,
  PRODUCT_ALREADY_OWNED,
  PRODUCT_DETAIL_EMPTY,
  NONE;

  private static final EnumEntries<RedeemError> ENTRIES;

  @NotNull
  public static EnumEntries<RedeemError> getEntries() {
    return ENTRIES;
  }

  static {
    // Built once in the static initializer, so getEntries avoids the array copy that each values()
    // call makes.
    ENTRIES = EnumEntriesKt.enumEntries(values());
  }
}
