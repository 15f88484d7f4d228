/*
 * Empty holder; the private constructor blocks outside instantiation.
 */
package app.util;

public final class Utils {
  private Utils() {}
}
