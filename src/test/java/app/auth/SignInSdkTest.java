/*
 * Runs the sign-in SDK against a local backend under Robolectric. The first test checks token
 * renewal directly through AuthenticationAPIClient. The second drives the whole path. The sign-in
 * page's script bridge starts the SDK, and the browser address it opens is fetched with redirects
 * off to get the callback. That callback is resolved and replayed into the SDK's activity. The
 * test then waits for the bus to report the login result and checks that an ID token was stored.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import app.config3.EnvConfigResolver;
import app.network.LocalBackend;
import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.provider.AuthenticationActivity;
import com.auth0.android.provider.RedirectActivity;
import com.auth0.android.result.Credentials;
import com.fenvezo.wrapper.EventBus;
import com.squareup.otto.Subscribe;
import com.taldaro.auth0.CredentialsStore;
import com.taldaro.olb.AccountBackend;
import com.taldaro.olb.account.signin.SigninActivity;
import events.AuthEvent;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import oxford.learners.bookshelf.R;
import signin.SignInBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-in SDK, built from the auth0_idp_url setting as CredentialsStore builds it, against the HTTPS stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInSdkTest {

  @Test
  public void theSdkRenewsOverHttpsWithTheIssuedRefreshTokenAndIsRefusedWithAnUnknownOne() throws Exception {
    // try-with-resources closes the backend even when an assertion fails.
    try (LocalBackend backend = LocalBackend.start(0)) {
      String refreshToken = backend.signIn().getRefreshToken();
      AuthenticationAPIClient client = new AuthenticationAPIClient(new Auth0(
          EnvConfigResolver.INSTANCE.resolve(backend.app, "auth0_client_id"),
          EnvConfigResolver.INSTANCE.resolve(backend.app, "auth0_idp_url")));

      Credentials renewed = client.renewAuth(refreshToken).execute();
      // A JWT has three dot-separated parts; split takes a regex, so the dot is escaped.
      assertEquals(3, renewed.getIdToken().split("\\.").length);

      AuthenticationException refused =
          assertThrows(AuthenticationException.class, () -> client.renewAuth("refresh-unknown").execute());
      // The SDK raises the refusal as an exception that carries the HTTP status.
      assertEquals(403, refused.getStatusCode());
    }
  }

  /**
   * Filled by the bus subscriber below and read after the wait.
   */
  private final List<Integer> results = new ArrayList<>();

  @Subscribe public void onLoginResult(AuthEvent.LoginResult result) {
    results.add(result.getCode());
  }

  @Test
  public void theSignInPagesBridgeSignsInThroughTheSdkWhoseCallbackReturnsToTheApp() throws Exception {
    // Registered before any sign-in step, so the result cannot be posted before a subscriber
    // exists; finally unregisters it.
    EventBus.register(this);
    try (LocalBackend backend = LocalBackend.start(0)) {
      AccountBackend.installKeyStore();
      android.provider.Settings.Secure.putString(backend.app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "local-device");
      // The phone's browser, which the SDK hands its sign-in page to.
      ResolveInfo browser = new ResolveInfo();
      browser.activityInfo = new ActivityInfo();
      browser.activityInfo.packageName = "local.browser";
      browser.activityInfo.name = "local.browser.Browser";
      // Without an activity matching a web VIEW intent, the SDK would find no browser to open.
      shadowOf(backend.app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser);
      shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
      SigninActivity page = Robolectric.buildActivity(SigninActivity.class).setup().get();

      // What the sign-in page's script calls for a connection.
      ((SignInBridge) shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("olbOfflineClient"))
          .continueWithConnection("local-connection");
      // The activity the bridge started is the SDK's AuthenticationActivity, built here from that
      // exact intent.
      ActivityController<AuthenticationActivity> sdk =
          Robolectric.buildActivity(AuthenticationActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
      // The browser intent is started only after setup, so the test waits until one is queued
      // before reading it.
      AccountBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
      String signInPage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
      String callback;
      // Redirects are not followed, so the Location header of the first response holds the
      // callback address.
      try (Response r = new OkHttpClient.Builder().followRedirects(false).build()
          .newCall(new Request.Builder().url(signInPage).build()).execute()) {
        callback = r.header("Location");
      }
      // The browser opens the callback address: it must reach the SDK's activity in the app.
      Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(callback)).addCategory(Intent.CATEGORY_BROWSABLE);
      ResolveInfo target = backend.app.getPackageManager().resolveActivity(back, 0);
      // Proves the app's manifest routes the callback to the SDK's RedirectActivity.
      assertEquals(RedirectActivity.class.getName(), target.activityInfo.name);
      Robolectric.buildActivity(RedirectActivity.class, back.setClassName(backend.app, target.activityInfo.name)).setup();
      // RedirectActivity hands the callback on as a new intent; pausing and resuming lets the SDK
      // act on it.
      sdk.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).pause().resume();
      AccountBackend.waitFor(() -> !results.isEmpty());

      // Exactly one LoginResult, with code 200.
      assertEquals(List.of(200), results);
      // The credentials were stored, not only reported.
      assertTrue(!CredentialsStore.INSTANCE.getIdToken(backend.app).isEmpty());
    } finally {
      EventBus.unregister(this);
    }
  }
}
