/*
 * Test support that runs the local back end on port 8480 and points the app's env_config
 * preferences at it. It reaches a signed-in state through the same calls the app makes: a PKCE
 * authorize request whose redirect carries a code, then either the app's token client or an
 * AuthEvent posted on the EventBus. It also installs a process-wide in-memory "AndroidKeyStore"
 * provider, whose generator and store share the static KEYS map. Each instance owns one server, so
 * tests open it in try-with-resources and close it to free the port for the next test.
 */
package com.taldaro.olb;

import static org.robolectric.Shadows.shadowOf;

import app.network.LocalBackend;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import app.auth.PkceUtils;
import com.fenvezo.wrapper.EventBus;
import events.AuthEvent;
import com.cyvenex.data.token.model.ApiCredentials;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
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

  /**
   * Runs before any test code uses the app, so every screen built afterwards reads these
   * preferences and this device id.
   */
  private AccountBackend(LocalBackendServer server) throws Exception {
    this.server = server;
    // The settings file and ID token sit in static caches made for one process; each test has a
    // new Application.
    LocalBackend.forgetCachedSettings();
    // commit() writes synchronously, so the values are on disk before the constructor returns and
    // the first screen is built.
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
    // The pattern matches `"products": [` up to the first `]`, so a list holding nested brackets
    // would be cut short; for example `"products": ["a","b"]` becomes `"products":
    // ["local-sample-book-product"]`. The replacement is passed to replaceFirst, so any `$` or
    // backslash in productsJson is read as a group reference or escape.
    return startWithUser("\"products\": \\[[^]]*]", "\"products\": " + productsJson);
  }

  /** The sample data with what the regular expression matches in user.json replaced. */
  public static AccountBackend startWithUser(String regex, String replacement) throws Exception {
    // Each call makes a new temporary directory, so the shared sample data is never changed.
    File dir = Files.createTempDirectory("account-data").toFile();
    // Only plain files at the top level are copied; subdirectories of the sample data are skipped.
    for (File f : new File("stubs/localserver/data").listFiles()) {
      if (f.isFile()) Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
    }
    File user = new File(dir, "user.json");
    String json = new String(Files.readAllBytes(user.toPath()), "UTF-8");
    // Only the first match is replaced; if the pattern matches nothing, user.json is written back
    // unchanged and the server serves the sample user.
    Files.write(user.toPath(), json.replaceFirst(regex, replacement).getBytes("UTF-8"));
    return new AccountBackend(LocalBackendServer.start(8480, dir));
  }

  /**
   * Loads the sign-in page's URL (as SigninActivity's WebView does) and takes the code from the
   * redirect; exchanges it through the app's token client and keeps the ID token where the app
   * reads it.
   */
  public ApiCredentials signIn() throws Exception {
    String[] codeAndVerifier = authorize();
    // Index 0 is the authorization code and index 1 is the verifier that produced its challenge;
    // the token exchange needs both from the same authorize() call.
    return LocalBackend.issue(app, codeAndVerifier[0], codeAndVerifier[1]);
  }

  /** The sign-in page's URL with a new PKCE verifier, loaded as the WebView does: {code, verifier}. */
  public String[] authorize() throws Exception {
    // A new verifier on every call, so each code can be exchanged only with the verifier returned
    // beside it.
    String verifier = PkceUtils.INSTANCE.generateCodeVerifier();
    // With redirects off, the response is the redirect itself, so its Location header, which
    // carries the code, can still be read.
    try (Response r = new OkHttpClient.Builder().followRedirects(false).build().newCall(
        new Request.Builder().url(PkceUtils.INSTANCE.buildAuthorizeUrl(app, verifier)).build()).execute()) {
      // queryParameter returns null when the redirect carries no code.
      return new String[] {HttpUrl.get(r.header("Location")).queryParameter("code"), verifier};
    }
  }

  /**
   * Answers an open landing screen as SigninActivity does once the sign-in page redirects: posts the
   * code and verifier, then runs the main looper until the landing flow starts its next screen.
   */
  public void answerSignInPage() throws Exception {
    // The code is taken before the preference change below, so the authorize request still goes to
    // the http address on 8480.
    String[] codeAndVerifier = authorize();
    // The token client was made with the http address; the sign-in SDK's credential store takes
    // only an HTTPS domain.
    app.getSharedPreferences("env_config", Context.MODE_PRIVATE).edit()
        .putString("auth0_idp_url", "https://127.0.0.1:8481").commit();
    // The landing screen subscribed to the EventBus receives this as a successful sign-in result
    // and starts the exchange; true marks success.
    EventBus.post(new AuthEvent.SignInResult(true, codeAndVerifier[0], codeAndVerifier[1]));
    // peekNextStartedActivity leaves the intent queued, so a later nextStarted() still returns the
    // screen the landing flow opened.
    waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
  }

  /**
   * The sign-in SDK's credential store wants the Android key store, which the host lacks: an
   * in-memory one stands in for it (RSA key pairs by alias, made by the JDK).
   */
  public static void installKeyStore() {
    // Providers are registered for the whole JVM, so this check adds the provider only once across
    // all tests. Keys in KEYS stay from one test to the next.
    if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new KeyStoreProvider());
  }

  /**
   * Shared by the generator, which fills it, and by every key store instance, which only reads
   * from it or deletes from it; entries are keyed by alias.
   */
  private static final Map<String, KeyPair> KEYS = new ConcurrentHashMap<>();

  /**
   * The security framework makes the classes named below by reflection, so they are public, static
   * and have no-argument constructors.
   */
  private static final class KeyStoreProvider extends Provider {
    KeyStoreProvider() {
      super("AndroidKeyStore", "1.0", "in-memory Android key store for tests");
      put("KeyStore.AndroidKeyStore", MemoryKeyStore.class.getName());
      put("KeyPairGenerator.RSA", MemoryKeyPairGenerator.class.getName());
    }
  }

  /**
   * Reached through KeyPairGenerator.getInstance("RSA", "AndroidKeyStore"): initialize(spec)
   * records the alias and size, and generateKeyPair files the new pair under that alias.
   */
  public static final class MemoryKeyPairGenerator extends KeyPairGeneratorSpi {
    private String alias;
    private int size = 2048;

    @Override public void initialize(int keysize, SecureRandom random) {
      size = keysize;
    }

    @Override public void initialize(AlgorithmParameterSpec spec, SecureRandom random) {
      // Any other kind of spec fails this cast with ClassCastException.
      alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
      size = ((KeyGenParameterSpec) spec).getKeySize();
    }

    @Override public KeyPair generateKeyPair() {
      try {
        // Naming the JDK provider keeps this call from resolving back to this generator.
        KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        rsa.initialize(size);
        KeyPair pair = rsa.generateKeyPair();
        KEYS.put(alias, pair);
        return pair;
      } catch (GeneralSecurityException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /**
   * Answers lookups from KEYS alone: a missing alias gives null, the set-entry methods and
   * store/load do nothing, and only deletion changes the map.
   */
  public static final class MemoryKeyStore extends KeyStoreSpi {
    private static Certificate certificate(KeyPair pair) {
      // A certificate object that carries only the public key: getEncoded returns the public key's
      // encoding, not a signed certificate.
      return new Certificate("X.509") {
        @Override public byte[] getEncoded() { return pair.getPublic().getEncoded(); }
        @Override public void verify(PublicKey key) {}
        @Override public void verify(PublicKey key, String sigProvider) {}
        @Override public String toString() { return "test certificate"; }
        @Override public PublicKey getPublicKey() { return pair.getPublic(); }
      };
    }

    @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter p) {
      KeyPair pair = KEYS.get(alias);
      return pair == null ? null : new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[] {certificate(pair)});
    }
    @Override public Key engineGetKey(String alias, char[] password) {
      KeyPair pair = KEYS.get(alias);
      return pair == null ? null : pair.getPrivate();
    }
    @Override public Certificate[] engineGetCertificateChain(String alias) {
      KeyPair pair = KEYS.get(alias);
      return pair == null ? null : new Certificate[] {certificate(pair)};
    }
    @Override public Certificate engineGetCertificate(String alias) {
      KeyPair pair = KEYS.get(alias);
      return pair == null ? null : certificate(pair);
    }
    /**
     * No creation time is kept, so every call reports the current time.
     */
    @Override public Date engineGetCreationDate(String alias) { return new Date(); }
    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {}
    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {}
    @Override public void engineSetCertificateEntry(String alias, Certificate cert) {}
    @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
    @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
    @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
    @Override public int engineSize() { return KEYS.size(); }
    @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
    /**
     * Every alias holds a key pair, so none counts as a certificate-only entry.
     */
    @Override public boolean engineIsCertificateEntry(String alias) { return false; }
    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    @Override public void engineStore(OutputStream stream, char[] password) {}
    @Override public void engineLoad(InputStream stream, char[] password) {}
  }

  /** Whether the sign-in stand-in still renews a session from this refresh token. */
  public boolean renews(String refreshToken) {
    String body = "{\"grant_type\":\"refresh_token\",\"client_id\":\"test\",\"refresh_token\":\"" + refreshToken + "\"}";
    try (Response r = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:8480/oauth/token")
        .post(okhttp3.RequestBody.create(body, okhttp3.MediaType.get("application/json"))).build()).execute()) {
      // Only a 200 counts as renewed; any other status gives false.
      return r.code() == 200;
    } catch (java.io.IOException e) {
      // Wrapped unchecked so this can run inside the BooleanSupplier passed to waitFor.
      throw new java.io.UncheckedIOException(e);
    }
  }

  /** Runs the main looper while the network calls finish, until done or 10 s. */
  public static void waitFor(BooleanSupplier done) throws InterruptedException {
    // 200 passes of at most 50 ms make the 10 s limit. Reaching the limit does not fail, so
    // callers assert the condition again afterwards.
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    // A last idle runs whatever the final network callback posted to the main thread.
    shadowOf(Looper.getMainLooper()).idle();
  }

  public Intent nextStarted() {
    // Unlike peek, this removes the intent from the queue, so each started screen is returned once
    // and null comes back when none is left.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Override
  public void close() {
    // Releases port 8480 for the next test's server.
    server.stop();
  }
}
