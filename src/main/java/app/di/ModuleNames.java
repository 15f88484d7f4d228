package app.di;

import androidx.annotation.Keep;

/**
 * Names used for dependency injection.
 *
 */
public final class ModuleNames {

  /**
   * Ces name.
   *
   */
  @Keep
  public static final String CES_SCOPE = "ces";

  /**
   * Auth api module name.
   *
   */
  @Keep
  public static final String AUTH_API_MODULE = "AuthApiModule";

  /**
   * Gateway api module name.
   *
   */
  @Keep
  public static final String GATEWAY_API_MODULE = "GatewayApiModule";

}
