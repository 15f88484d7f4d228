package oxford.learners.bookshelf;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "oxford.learners.bookshelf";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 167;
  public static final String VERSION_NAME = "5.22.0";
}
