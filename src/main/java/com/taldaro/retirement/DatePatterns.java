/*
 * Holds two private date format patterns: ISO year-month-day, and day, month name, year.
 */
package com.taldaro.retirement;

import org.jetbrains.annotations.NotNull;

public final class DatePatterns {
  @NotNull
  private static final String ISO_DATE_PATTERN = "yyyy-MM-dd";

  @NotNull
  private static final String LONG_DATE_PATTERN = "dd MMMM yyyy";
}
