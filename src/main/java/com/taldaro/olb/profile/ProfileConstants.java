/*
 * Holds a single private int constant, LIMIT, set to 13.
 */
package com.taldaro.olb.profile;

public final class ProfileConstants {
  private static final int LIMIT = 13;
}
