package com.taldaro.olb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import app.auth.PkceUtils;
import app.config3.EnvConfigResolver;
import com.cyvenex.auth0.scheme.request.IssueCredentialsRequest;
import com.cyvenex.data.token.model.ApiCredentials;
import com.cyvenex.data.token.repository.ApiCredentialsRepository;
import com.taldaro.auth0.CredentialsStore;
import com.taldaro.auth0.EncryptedTokenStore;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import localserver.LocalBackendServer;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.RuntimeEnvironment;

/**
 * Test help for the account flows: runs the local back end on the gateway's port 8480 (from the
 * sample data, or from a copy whose user.json is changed), points env_config at it, and signs in
 * as the sign-in page and the app's token client do.
 */
public final class AccountBackend implements AutoCloseable {
  public final LocalBackendServer server;
  public final Context app = RuntimeEnvironment.getApplication();

  private AccountBackend(LocalBackendServer server) throws Exception {
    this.server = server;
    // The settings file and ID token sit in static caches made for one process; each test has a
    // new Application.
    forget(Class.forName("app.config3.EnvPreferences"), "prefs");
    forget(CredentialsStore.class, "cachedIdToken");
    forget(EncryptedTokenStore.class, "instance");
    app.getSharedPreferences("env_config", Context.MODE_PRIVATE).edit()
        .putString("ces_base_url", "http://127.0.0.1:8480/ces")
        .putString("auth0_gateway_path", "edu")
        .putString("auth0_idp_url", "http://127.0.0.1:8480")
        .commit();
    // The sign-in page's state is the device id, which a fresh host does not have.
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "local-device");
  }

  public static AccountBackend start() throws Exception {
    return new AccountBackend(LocalBackendServer.start(8480, new File("stubs/localserver/data")));
  }

  /** The sample data with user.json's "products" (the user's licences) replaced. */
  public static AccountBackend startWithProducts(String productsJson) throws Exception {
    File dir = Files.createTempDirectory("account-data").toFile();
    for (File f : new File("stubs/localserver/data").listFiles()) {
      if (f.isFile()) Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
    }
    File user = new File(dir, "user.json");
    String json = new String(Files.readAllBytes(user.toPath()), "UTF-8");
    Files.write(user.toPath(), json.replaceFirst("\"products\": \\[[^]]*]", "\"products\": " + productsJson).getBytes("UTF-8"));
    return new AccountBackend(LocalBackendServer.start(8480, dir));
  }

  /**
   * Loads the sign-in page's URL (as SigninActivity's WebView does) and takes the code from the
   * redirect; exchanges it through the app's token client and keeps the ID token where the app
   * reads it.
   */
  public ApiCredentials signIn() throws Exception {
    String verifier = PkceUtils.INSTANCE.generateCodeVerifier();
    String location;
    try (Response r = new OkHttpClient.Builder().followRedirects(false).build().newCall(
        new Request.Builder().url(PkceUtils.INSTANCE.buildAuthorizeUrl(app, verifier)).build()).execute()) {
      location = r.header("Location");
    }
    String code = HttpUrl.get(location).queryParameter("code");
    ApiCredentialsRepository tokens = graph("apiCredentialRepositoryProvider");
    IssueCredentialsRequest request = new IssueCredentialsRequest(
        EnvConfigResolver.INSTANCE.resolve(app, "auth0_client_id"), verifier, code,
        "https://" + EnvConfigResolver.INSTANCE.resolve(app, "ces_relay_target") + "/", "authorization_code");
    ApiCredentials issued = (ApiCredentials) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> tokens.issueApiCredentials(request, c));
    EncryptedTokenStore.Companion.getInstance(app).storeToken("id-token", issued.getIdToken());
    return issued;
  }

  /** An object from the app's singleton graph, by its provider's name in DaggerAppComponent. */
  @SuppressWarnings("unchecked")
  public static <T> T graph(String provider) throws Exception {
    Object component = ((ContainerApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    Field f = component.getClass().getDeclaredField(provider);
    f.setAccessible(true);
    Object p = f.get(component);
    Method get = p.getClass().getMethod("get");
    get.setAccessible(true);
    return (T) get.invoke(p);
  }

  /** Runs the main looper while the network calls finish, until done or 10 s. */
  public static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  public Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  private static void forget(Class<?> type, String field) throws Exception {
    Field f = type.getDeclaredField(field);
    f.setAccessible(true);
    f.set(null, null);
  }

  @Override
  public void close() {
    server.stop();
  }
}
