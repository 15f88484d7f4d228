/*
 * Test helper shared by the network, library and download tests. start() brings up the local
 * server, sets the JVM-wide trust store, clears the app's static caches and writes the server's
 * addresses into env_config. It must run before signIn() or issue(), which resolve addresses from
 * those preferences. signIn() follows the authorize redirect to get a code, and issue() exchanges
 * that code through the app's own credentials repository. graph() and await() are reflection and
 * coroutine bridges that let Java tests call into the app's objects and suspend functions.
 */
package app.network;

import android.content.Context;
import app.auth.PkceUtils;
import app.config3.EnvConfigResolver;
import com.cyvenex.auth0.scheme.request.IssueCredentialsRequest;
import com.cyvenex.data.token.model.ApiCredentials;
import com.cyvenex.data.token.repository.ApiCredentialsRepository;
import com.taldaro.auth0.CredentialsStore;
import com.taldaro.auth0.EncryptedTokenStore;
import com.taldaro.olb.ContainerApplication;
import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import localserver.LocalBackendServer;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.RuntimeEnvironment;

/**
 * Test help: runs the local back end, makes this run trust its HTTPS certificate through the
 * javax.net.ssl.trustStore setting, points the app's env_config at it, signs in the way the app
 * does, and hands out objects from the app's own graph.
 */
public final class LocalBackend implements Closeable {
  /**
   * The running server; tests read its port() and httpsUrl() to build expected addresses.
   */
  public final LocalBackendServer server;
  /**
   * The Robolectric Application of the current test, whose preferences start() edits.
   */
  public final Context app;

  private LocalBackend(LocalBackendServer server, Context app) {
    this.server = server;
    this.app = app;
  }

  /** HTTP on port (8480 is the base_url resource's; 0 = any), HTTPS next to it. */
  public static LocalBackend start(int port) throws Exception {
    // Data files are read from a path relative to the working directory, so tests must run from
    // the project root.
    LocalBackendServer server = LocalBackendServer.start(port, new File("stubs/localserver/data"));
    // A JVM-wide system property; it stays set after close().
    System.setProperty("javax.net.ssl.trustStore", LocalBackendServer.trustStore().getAbsolutePath());
    Context app = RuntimeEnvironment.getApplication();
    // Caches are dropped first, so the app reads the preferences written next rather than ones
    // cached from an earlier Application.
    forgetCachedSettings();
    // ces_base_url uses plain HTTP on server.port(), while auth0_idp_url uses the HTTPS endpoint;
    // commit() makes both visible before start returns.
    app.getSharedPreferences("env_config", Context.MODE_PRIVATE).edit()
        .putString("ces_base_url", "http://127.0.0.1:" + server.port() + "/ces")
        .putString("auth0_idp_url", server.httpsUrl())
        .commit();
    return new LocalBackend(server, app);
  }

  /**
   * The app keeps its settings file and ID token in static caches made for one process; each
   * Robolectric test has a new Application, so they are dropped here.
   */
  public static void forgetCachedSettings() throws Exception {
    // Looked up by name, then its static prefs field is nulled like the two below.
    forget(Class.forName("app.config3.EnvPreferences"), "prefs");
    forget(CredentialsStore.class, "cachedIdToken");
    forget(EncryptedTokenStore.class, "instance");
  }

  /**
   * Sets a static field to null whatever its visibility; the field must be declared on that exact
   * class and be static, or reflection throws.
   */
  public static void forget(Class<?> type, String field) throws Exception {
    Field f = type.getDeclaredField(field);
    f.setAccessible(true);
    f.set(null, null);
  }

  /**
   * Signs in as the sign-in page does (GET {auth0_idp_url}/authorize with the app's PKCE values;
   * the redirect carries the code), then exchanges the code over HTTPS through the app's token
   * client, and stores the ID token where the app reads it.
   */
  public ApiCredentials signIn() throws Exception {
    // A phone has an ANDROID_ID (the sign-in state); Robolectric has none until one is set.
    android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "local-device");
    // The same verifier goes into the authorize URL and into the code exchange in issue(); the two
    // must match.
    String verifier = PkceUtils.INSTANCE.generateCodeVerifier();
    // Redirects are not followed, so the first response's Location header can be read directly.
    OkHttpClient page = new OkHttpClient.Builder().followRedirects(false).build();
    String location;
    try (Response r = page.newCall(new Request.Builder()
        .url(PkceUtils.INSTANCE.buildAuthorizeUrl(app, verifier)).build()).execute()) {
      // A response with no Location header leaves this null, and the code lookup below cannot
      // succeed.
      location = r.header("Location");
    }
    // Only the code query parameter of the redirect target is used.
    return issue(app, HttpUrl.get(location).queryParameter("code"), verifier);
  }

  /** Exchanges a sign-in code through the app's token client and stores the ID token where the app reads it. */
  public static ApiCredentials issue(Context app, String code, String verifier) throws Exception {
    // Taken from the app's graph, so the exchange uses the app's own HTTP client and trust
    // settings.
    ApiCredentialsRepository credentials = graph("apiCredentialRepositoryProvider");
    IssueCredentialsRequest request = new IssueCredentialsRequest(
        EnvConfigResolver.INSTANCE.resolve(app, "auth0_client_id"), verifier, code,
        "https://" + EnvConfigResolver.INSTANCE.resolve(app, "ces_relay_target") + "/", "authorization_code");
    // Blocks until the suspend issueApiCredentials call returns the issued credentials.
    ApiCredentials issued = await((scope, c) -> credentials.issueApiCredentials(request, c));
    // Stored under "id-token"; forgetCachedSettings() drops the cached store instance and token,
    // so later reads go back to storage.
    EncryptedTokenStore.Companion.getInstance(app).storeToken("id-token", issued.getIdToken());
    return issued;
  }

  /** An object from the app's singleton graph, by its provider's name in DaggerAppComponent. */
  @SuppressWarnings("unchecked")
  public static <T> T graph(String provider) throws Exception {
    // The cast fails unless the test Application is a ContainerApplication.
    Object component = ((ContainerApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    // getDeclaredField finds only fields declared on the component's own class, and the name must
    // match exactly.
    Field f = component.getClass().getDeclaredField(provider);
    f.setAccessible(true);
    Object p = f.get(component);
    // setAccessible is needed because invoking a public method through a non-public class throws
    // IllegalAccessException.
    Method get = p.getClass().getMethod("get");
    get.setAccessible(true);
    return (T) get.invoke(p);
  }

  /** Runs a suspend call to its end. */
  @SuppressWarnings("unchecked")
  public static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws Exception {
    // runBlocking blocks this thread until the call ends; the unchecked cast means a wrong T shows
    // up as a ClassCastException at the caller.
    return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
  }

  @Override
  public void close() {
    // Only the server stops; the trust-store property and the stored preferences stay as they
    // were.
    server.stop();
  }
}
