package transport;

/**
 * Build constants of the cct transport backend.
 */
public final class BuildInfo {
  /**
   * Debug status.
   */
  public static final boolean DEBUG = false;

  /**
   * This holds the same value as the build type in app.config.BuildFlags. The two are separate
   * constants, so changing one does not change the other.
   */
  public static final String BUILD_TYPE = "release";
  /**
   * The version name
   */
  public static final String VERSION_NAME = "3.3.0";

  /**
  * The package name from the library
  */
  public static final String LIBRARY_PACKAGE_NAME = "com.google.android.datatransport.backend.cct";

}
