/*
 * Holds one private message constant that points the user to further information.
 */
package com.taldaro.retirement;

import org.jetbrains.annotations.NotNull;

public final class RetirementStrings {
  @NotNull
  private static final String MORE_INFO_MESSAGE = "You can find more information here";
}
