package app.prefs;

import androidx.annotation.Keep;

/**
 * Preference keys.
 */
public final class PrefKeys {

  /**
   * Name of the settings preferences file.
   */
  @Keep
  public static final String SETTINGS_FILE = "settings";

  /**
   * Key for the view type.
   */
  @Keep
  public static final String VIEW_TYPE_KEY = "view-type";

  /**
   * Key for the sort option.
   */
  @Keep
  public static final String SORT_OPTION_KEY = "sort-option";

  /**
   * Key for the tab type.
   */
  @Keep
  public static final String TAB_TYPE_KEY = "tab-type";
}
