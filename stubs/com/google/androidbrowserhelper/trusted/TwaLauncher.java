// Stand-in for the Trusted Web Activity launcher of androidbrowserhelper (Google's Maven only, not
// served here), with the members the sign-in SDK's CustomTabsController calls. The SDK uses it only
// when asked to sign in as a TWA; then it opens the page in the browser, as the library's
// custom-tab fallback does.
package com.google.androidbrowserhelper.trusted;

import android.content.Context;
import android.content.Intent;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;
import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy;

public class TwaLauncher {
  public interface FallbackStrategy {}

  public static final FallbackStrategy CCT_FALLBACK_STRATEGY = new FallbackStrategy() {};

  private final Context context;

  public TwaLauncher(Context context) {
    this.context = context;
  }

  public void launch(TrustedWebActivityIntentBuilder builder, CustomTabsCallback callback,
      SplashScreenStrategy splashScreen, Runnable completion, FallbackStrategy fallback) {
    // Opens a plain view intent and ignores the callback, splash screen and fallback, where the
    // library launches a Trusted Web Activity.
    context.startActivity(new Intent(Intent.ACTION_VIEW, builder.getUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    if (completion != null) completion.run();
  }

  public void destroy() {}
}
