package app.config;

/**
 * Build constants of this component.
 */
public final class BuildFlags {

  /**
   * Build type name.
   */
  public static final String BUILD_TYPE = "release";
  /**
   * Debug status.
   */
  public static final boolean DEBUG = false;

  /**
   * Package name of this component.
   */
  public static final String APPLICATION_ID = "com.ces.component";

}
