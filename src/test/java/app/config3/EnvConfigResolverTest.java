/*
 * Checks how EnvConfigResolver.resolve builds addresses from the app's resources and its
 * env_config preferences. The first test starts from cleared caches and reads only resource
 * values. The second starts the local back end, stores a stale IdP address, and runs the
 * environment renewal use case taken from the app's graph. It then checks that the server's
 * answer, not the stored value, is what resolve returns. Cached settings must be dropped before
 * resolve runs, or values from an earlier test's Application are read instead.
 */
package app.config3;

import static app.network.LocalBackend.await;
import static app.network.LocalBackend.graph;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import app.network.LocalBackend;
import com.taldaro.ces.usecase.RenewEnvironmentVariableUsecase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnvConfigResolverTest {

  @Test
  public void withNothingStoredTheAddressesAreBuiltFromTheResources() throws Exception {
    // Without this, static caches could still hold another test's Application preferences, and the
    // defaults below would not be what resolve sees.
    LocalBackend.forgetCachedSettings();
    Context app = RuntimeEnvironment.getApplication();
    assertEquals("https://account.publisher.example/api/edu/", EnvConfigResolver.INSTANCE.resolve(app, "ces_api_url"));
    assertEquals("https://id.publisher.example", EnvConfigResolver.INSTANCE.resolve(app, "auth0_idp_url"));
    assertEquals("local-offline-client", EnvConfigResolver.INSTANCE.resolve(app, "auth0_client_id"));
    // An unknown key throws instead of returning a default.
    assertThrows(IllegalArgumentException.class, () -> EnvConfigResolver.INSTANCE.resolve(app, "base_url"));
  }

  @Test
  public void theEnvironmentAnswerOverridesTheStoredAddresses() throws Exception {
    // Port 0 lets the server take any free port; start also writes ces_base_url and auth0_idp_url
    // into env_config.
    try (LocalBackend backend = LocalBackend.start(0)) {
      // An IdP address that points away from the server, plus an old gateway path, so the
      // assertions below show that the renewal replaced them; commit() writes synchronously, so
      // they are stored before the renewal reads them.
      backend.app.getSharedPreferences("env_config", Context.MODE_PRIVATE).edit()
          .putString("auth0_idp_url", "https://elsewhere.example").putString("auth0_gateway_path", "old").commit();
      // Only ces_base_url points at the server now; the renewal on every start rewrites the rest.
      RenewEnvironmentVariableUsecase renew = graph("renewEnvironmentVariableUsecaseProvider");
      // execute() returns a Result, so its JVM name carries a suffix.
      java.lang.reflect.Method execute = null;
      // Any public method whose name starts with "execute" matches; if there are several, the last
      // one found is kept.
      for (java.lang.reflect.Method m : renew.getClass().getMethods()) {
        if (m.getName().startsWith("execute")) execute = m;
      }
      // Copied into a final local so the lambda below can capture it.
      java.lang.reflect.Method call = execute;
      // runBlocking drives the suspend call; the continuation c is the method's only argument.
      await((s, c) -> {
        try {
          return call.invoke(renew, c);
        } catch (ReflectiveOperationException e) {
          // Function2.invoke cannot throw checked exceptions, so reflection failures surface as an
          // AssertionError.
          throw new AssertionError(e);
        }
      });

      assertEquals(backend.server.httpsUrl(), EnvConfigResolver.INSTANCE.resolve(backend.app, "auth0_idp_url"));
      assertEquals("http://127.0.0.1:" + backend.server.port() + "/ces/api/edu/",
          EnvConfigResolver.INSTANCE.resolve(backend.app, "ces_api_url"));
      // The client id still comes from the resources, since neither the stored values nor the
      // renewal change it.
      assertEquals("local-offline-client", EnvConfigResolver.INSTANCE.resolve(backend.app, "auth0_client_id"));
    }
  }
}
