package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.config3.EnvConfigResolver;
import app.network.LocalBackend;
import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.result.Credentials;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-in SDK, built from the auth0_idp_url setting as CredentialsStore builds it, against the HTTPS stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInSdkTest {

  @Test
  public void theSdkRenewsOverHttpsWithTheIssuedRefreshTokenAndIsRefusedWithAnUnknownOne() throws Exception {
    try (LocalBackend backend = LocalBackend.start(0)) {
      String refreshToken = backend.signIn().getRefreshToken();
      AuthenticationAPIClient client = new AuthenticationAPIClient(new Auth0(
          EnvConfigResolver.INSTANCE.resolve(backend.app, "auth0_client_id"),
          EnvConfigResolver.INSTANCE.resolve(backend.app, "auth0_idp_url")));

      Credentials renewed = client.renewAuth(refreshToken).execute();
      assertEquals(3, renewed.getIdToken().split("\\.").length);

      AuthenticationException refused =
          assertThrows(AuthenticationException.class, () -> client.renewAuth("refresh-unknown").execute());
      assertEquals(403, refused.getStatusCode());
    }
  }
}
