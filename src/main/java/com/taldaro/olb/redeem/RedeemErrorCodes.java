/*
 * Holds ten string constants, each a four-digit code in square brackets, with every field name
 * repeating its digits, as ERROR_1108 holds "[1108]".
 */
package com.taldaro.olb.redeem;

import org.jetbrains.annotations.NotNull;

public final class RedeemErrorCodes {
  @NotNull
  public static final String ERROR_1108 = "[1108]";

  @NotNull
  public static final String ERROR_1123 = "[1123]";

  @NotNull
  public static final String ERROR_2004 = "[2004]";

  @NotNull
  public static final String ERROR_2007 = "[2007]";

  /**
   * Declared out of numeric order, with 2054 before 2053 and 2143 last. Declaration order has no
   * effect on the values.
   */
  @NotNull
  public static final String ERROR_2054 = "[2054]";

  @NotNull
  public static final String ERROR_2053 = "[2053]";

  @NotNull
  public static final String ERROR_2144 = "[2144]";

  @NotNull
  public static final String ERROR_2150 = "[2150]";

  @NotNull
  public static final String ERROR_3120 = "[3120]";

  @NotNull
  public static final String ERROR_2143 = "[2143]";

}
