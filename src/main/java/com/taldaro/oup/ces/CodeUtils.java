/*
 * Pulls the first date out of an activation error message and reformats it for display.
 */
package com.taldaro.oup.ces;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for access-code messages from the account service.
 */
public final class CodeUtils {
  private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");

  private CodeUtils() {
  }

  /**
   * The first yyyy-MM-dd date in a "not yet activated" error message, as day, short month and
   * year. Empty when the message holds no date.
   */
  public static String parseActivationDate(String message) {
    if (message == null) {
      return "";
    }
    Matcher matcher = DATE.matcher(message);
    if (!matcher.find()) {
      return "";
    }
    try {
      // Parsed in Locale.US and non-lenient, so out-of-range parts such as month 13 are rejected
      // instead of rolled over.
      SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
      in.setLenient(false);
      return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(in.parse(matcher.group()));
    } catch (ParseException e) {
      // The match is not anchored: in "99999-99-99" find returns "9999-99-99", which fails to
      // parse and is returned as it stands.
      return matcher.group();
    }
  }
}
