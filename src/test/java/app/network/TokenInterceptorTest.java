/*
 * Drives the app's gateway client (CatalogApi) and account client (CesAccountService) against the
 * local back end. It checks how their interceptors handle a refused token. A refused gateway
 * access token is renewed with the stored refresh token and the call retried. An unsigned ID token
 * on the account client yields 403 and one SessionExpiredEvent. A gateway token that can be
 * neither renewed nor reissued makes the call throw 401 and also posts SessionExpiredEvent.
 * Expired counts those events through EventBus, and it is registered only around the call under
 * test.
 */
package app.network;

import static app.network.LocalBackend.await;
import static app.network.LocalBackend.graph;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import auth.CredentialStorage;
import catalog.CatalogApi;
import com.cyvenex.ces.api.CesAccountService;
import com.cyvenex.ces.events.SessionExpiredEvent;
import com.cyvenex.ces.scheme.request.UserDetails;
import com.cyvenex.middleware.library.scheme.response.LibraryResponse;
import com.fenvezo.wrapper.EventBus;
import com.squareup.otto.Subscribe;
import com.taldaro.auth0.EncryptedTokenStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import retrofit2.Response;

/** The app's gateway and account-service clients, with their token interceptors, against the local back end. */
@RunWith(RobolectricTestRunner.class)
public class TokenInterceptorTest {

  @Test
  public void gatewayCallsCarryAnIssuedTokenAndARefusedOneIsRenewedAndRetried() throws Exception {
    // Port 8480 is the one the base_url resource names, as LocalBackend.start notes; the account
    // test below can use any port.
    try (LocalBackend backend = LocalBackend.start(8480)) {
      String idToken = backend.signIn().getIdToken();
      CatalogApi catalog = graph("catalogApiProvider");

      // The first fetch has no stored gateway token, so afterwards the access and refresh tokens
      // below must have been saved by it.
      LibraryResponse first = await((s, c) -> catalog.fetchLibrary(idToken, c));
      String issued = CredentialStorage.INSTANCE.getAccessToken(backend.app);
      String refresh = CredentialStorage.INSTANCE.getRefreshToken(backend.app);
      assertFalse(issued.isEmpty());
      assertFalse(first.getBooks().isEmpty());

      // A token the gateway never issued is refused with 401; the interceptor renews it with the
      // stored refresh token (which stays) and retries.
      CredentialStorage.INSTANCE.saveAccessToken(backend.app, "mw-access-unknown");
      LibraryResponse second = await((s, c) -> catalog.fetchLibrary(idToken, c));
      String renewed = CredentialStorage.INSTANCE.getAccessToken(backend.app);
      // The retried call reached the same library, so both fetches return the same book count.
      assertEquals(first.getBooks().size(), second.getBooks().size());
      assertNotEquals("mw-access-unknown", renewed);
      // The renewed token differs both from the one just planted and from the first one issued.
      assertNotEquals(issued, renewed);
      assertEquals(refresh, CredentialStorage.INSTANCE.getRefreshToken(backend.app));
    }
  }

  @Test
  public void accountCallsCarryTheIdTokenAndARefusedOneThatCannotBeRenewedPostsSessionExpired() throws Exception {
    try (LocalBackend backend = LocalBackend.start(0)) {
      backend.signIn();
      CesAccountService account = graph("cesUserServiceProvider");
      // The account client returns a Response instead of throwing, so its status code can be
      // checked.
      Response<?> signedIn = await((s, c) -> account.identityDetails(new UserDetails("null"), c));
      assertEquals(200, signedIn.code());

      // An ID token the server did not sign gets 403; with no stored credentials to renew from,
      // the session is over.
      EncryptedTokenStore.Companion.getInstance(backend.app).storeToken("id-token", "eyJhbGciOiJub25lIn0.e30.");
      // Drops the cached ID token so the unsigned one just stored is what the interceptor reads.
      LocalBackend.forgetCachedSettings();
      Expired expired = new Expired();
      // Registered just before the call and removed in finally, so a failed assertion leaves no
      // subscriber behind for later tests.
      EventBus.register(expired);
      try {
        Response<?> refused = await((s, c) -> account.identityDetails(new UserDetails("null"), c));
        // Runs tasks queued on the main looper, so an event delivered there is counted before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(403, refused.code());
        // Exactly one event, so the expiry is posted once and not once per attempt.
        assertEquals(1, expired.count);
      } finally {
        EventBus.unregister(expired);
      }
    }
  }

  @Test
  public void aRefusedGatewayTokenThatCanBeNeitherRenewedNorReissuedPostsSessionExpired() throws Exception {
    try (LocalBackend backend = LocalBackend.start(8480)) {
      // The same unsigned ID token the account test uses, here passed to the call as well as
      // stored.
      String unsigned = "eyJhbGciOiJub25lIn0.e30.";
      EncryptedTokenStore.Companion.getInstance(backend.app).storeToken("id-token", unsigned);
      // Both stored gateway tokens are unknown to the server, so renewal from the refresh token
      // fails too.
      CredentialStorage.INSTANCE.saveCredentials(backend.app,
          new com.cyvenex.middleware.auth.model.Credentials("mw-refresh-unknown", "mw-access-unknown"));
      CatalogApi catalog = graph("catalogApiProvider");
      Expired expired = new Expired();
      EventBus.register(expired);
      try {
        // Unlike the account client, the gateway call throws HttpException on refusal instead of
        // returning a Response.
        HttpException refused = assertThrows(HttpException.class,
            () -> await((s, c) -> catalog.fetchLibrary(unsigned, c)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(401, refused.code());
        assertEquals(1, expired.count);
      } finally {
        EventBus.unregister(expired);
      }
    }
  }

  /**
   * Counts SessionExpiredEvent deliveries; a fresh instance per test starts at zero.
   */
  public static class Expired {
    int count;

    /**
     * Found by EventBus.register through this annotation; the parameter type chooses which events
     * arrive.
     */
    @Subscribe
    public void on(SessionExpiredEvent event) {
      count++;
    }
  }
}
