package com.taldaro.retirement;

import l5.l_2;

public final class RetirementStrings {
  /**
   * Text shown with the link to further retirement information.
   */
  @l_2
  private static final String MORE_INFO_MESSAGE = "You can find more information here";
}
