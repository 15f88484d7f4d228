/*
 * Compile-time constants for a release build with debugging turned off.
 */
package com.cyvenex.viewer;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.cyvenex.viewer";
    public static final String BUILD_TYPE = "release";
}
