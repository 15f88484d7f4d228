/*
 * Local replacement server for the app's back ends, for runs and tests on this machine.
 *
 * One HTTP server on 127.0.0.1 serves exactly the endpoints the network layer calls:
 *   - the middleware gateway and its token service (absolute paths on the base_url string resource),
 *   - the account (CES) service under /ces/api/<gatewayPath>/ (EnvPreferences "ces_base_url" =
 *     http://127.0.0.1:PORT/ces, "auth0_gateway_path" = edu),
 *   - a stand-in for the sign-in provider (/authorize, /oauth/token, /oauth/revoke,
 *     /.well-known/jwks.json), served over HTTPS on PORT+1 (EnvPreferences "auth0_idp_url" =
 *     https://127.0.0.1:PORT+1, no trailing slash), because the sign-in SDK refuses http:// domains. At its first
 *     start the server makes its own key and self-signed certificate for 127.0.0.1 with the JDK's
 *     keytool into target/localserver-tls/ (or -Dlocalserver.tls.dir); nothing is committed. A run
 *     trusts it with -Djavax.net.ssl.trustStore=<that dir>/trust.jks. The same key signs the ID
 *     tokens (RS256, published at /.well-known/jwks.json).
 * The account service answers 403 to a bearer token it did not sign or that has expired; the
 * gateway answers 401 to a middleware access token it did not issue, and the token service
 * issues one only for a valid ID token.
 * Answers are computed from what was sent and from the small data files in data/ (a sample
 * library, a sample book, a sample user, game packages). State (tokens, reading engagements,
 * hidden books, synced reading data, audio notes, redeemed codes, products registered, the email a
 * registration gave) lives in memory for the life of the process. The library's book states follow
 * the user's products.
 *
 * Start: java -cp target/classes:<gson.jar> localserver.LocalBackendServer [port] [dataDir]
 * (defaults 8480 and stubs/localserver/data), or LocalBackendServer.start(port, dataDir) from a test.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LocalBackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final HttpsServer httpsServer;
    private final PrivateKey signingKey;
    private final RSAPublicKey publicKey;
    private final File dataDir;
    private final JsonObject library;
    private final JsonObject books;
    private final JsonObject user;
    /** The bookshop's catalogue beyond book.json: groups, featured rows and paid products (bookshop.json). */
    private final JsonObject shop;
    private final JsonObject games;

    /** Middleware access tokens issued by the token service. */
    private final Set<String> middlewareAccessTokens = ConcurrentHashMap.newKeySet();
    /** Middleware refresh token -> user id token it was issued for. */
    private final Map<String, String> middlewareRefreshTokens = new ConcurrentHashMap<>();
    /** Identity-provider refresh tokens that are still valid. */
    private final Map<String, String> idpRefreshTokens = new ConcurrentHashMap<>();
    /** Authorization codes handed out by /authorize -> {code_challenge, nonce}. */
    private final Map<String, String[]> authCodes = new ConcurrentHashMap<>();
    /** userId|bid -> hidden flag set through the reading-diary endpoint. */
    private final Map<String, Integer> hiddenBooks = new ConcurrentHashMap<>();
    /** userId -> bid -> what the reading engagements sent for that book recorded. */
    private final Map<String, Map<String, Reading>> readings = new ConcurrentHashMap<>();
    /** userId|bid -> last synced user activity data, with its ETags. */
    private final Map<String, JsonObject> syncedData = new ConcurrentHashMap<>();
    /** userId|bid|audioNoteId -> recorded audio (data URL). */
    private final Map<String, String> audioNotes = new ConcurrentHashMap<>();
    /** exercise id -> submitted answer count. */
    private final Map<String, Integer> exerciseCounts = new ConcurrentHashMap<>();
    /** The answer-reveal statements received, as sent. */
    private final List<String> revealStatements = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** How many answer submissions of an exercise arrived. */
    public int exerciseSubmitCount(String exerciseId) {
        return exerciseCounts.getOrDefault(exerciseId, 0);
    }

    /** The answer-reveal statements that arrived, as JSON text. */
    public List<String> revealStatements() {
        return revealStatements;
    }
    /** product ids registered to the user beyond those in user.json. */
    private final List<String> registeredProducts = new ArrayList<>();
    /** Activation codes already redeemed: each code grants its book once. */
    private final java.util.Set<String> redeemedCodes = ConcurrentHashMap.newKeySet();
    /** The user's email: user.json's, then the one a finished registration gave ("" when missing). */
    private volatile String email;
    /** Class invitations answered (accepted, rejected or dismissed), group id -> status: no longer listed. */
    private final Map<String, String> answeredInvites = new ConcurrentHashMap<>();

    /** The status the user answered the group's invitation with, or null. */
    public String invitationAnswer(String groupId) {
        return answeredInvites.get(groupId);
    }

    private LocalBackendServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.library = readJson("library.json");
        this.books = readJson("book.json");
        this.user = readJson("user.json");
        this.shop = new File(dataDir, "bookshop.json").isFile() ? readJson("bookshop.json") : new JsonObject();
        this.games = new File(dataDir, "games.json").isFile() ? readJson("games.json") : new JsonObject();
        this.email = str(user, "email");
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this::handle);
        try {
            char[] pw = TLS_PASSWORD.toCharArray();
            KeyStore keys = tlsKeyStore(tlsDir());
            this.signingKey = (PrivateKey) keys.getKey(TLS_ALIAS, pw);
            this.publicKey = (RSAPublicKey) keys.getCertificate(TLS_ALIAS).getPublicKey();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(keys, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            this.httpsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port == 0 ? 0 : port + 1), 0);
            this.httpsServer.setHttpsConfigurator(new HttpsConfigurator(ssl));
            this.httpsServer.createContext("/", this::handle);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** HTTP on port (0 = any free port), HTTPS on port + 1 (or any free port when port is 0). */
    public static LocalBackendServer start(int port, File dataDir) throws IOException {
        LocalBackendServer s = new LocalBackendServer(port, dataDir);
        s.server.start();
        s.httpsServer.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public int httpsPort() {
        return httpsServer.getAddress().getPort();
    }

    /**
     * The HTTPS root without a trailing slash, e.g. https://127.0.0.1:8481: the value for
     * "auth0_idp_url" (the sign-in page URL is built as it + "/authorize", and the token client's
     * base URL may have no path).
     */
    public String httpsUrl() {
        return "https://127.0.0.1:" + httpsPort();
    }

    public void stop() {
        server.stop(0);
        httpsServer.stop(0);
    }

    // region TLS key and certificate (made here at the first start, never committed)

    private static final String TLS_ALIAS = "localserver";
    private static final String TLS_PASSWORD = "localserver";

    /** Where the key store and the trust store live: -Dlocalserver.tls.dir, else target/localserver-tls. */
    public static File tlsDir() {
        return new File(System.getProperty("localserver.tls.dir", "target/localserver-tls"));
    }

    /** The trust store holding only this server's certificate: point javax.net.ssl.trustStore at it. */
    public static File trustStore() {
        return new File(tlsDir(), "trust.jks");
    }

    private static synchronized KeyStore tlsKeyStore(File dir) throws IOException, GeneralSecurityException {
        File store = new File(dir, "server.p12");
        File trust = new File(dir, "trust.jks");
        char[] pw = TLS_PASSWORD.toCharArray();
        if (!store.isFile() || !trust.isFile()) {
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            store.delete();
            Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", TLS_ALIAS, "-keyalg", "RSA", "-keysize", "2048", "-validity", "365",
                    "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", store.getPath(), "-storepass", TLS_PASSWORD, "-keypass", TLS_PASSWORD)
                    .redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            try {
                if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            KeyStore t = KeyStore.getInstance("JKS");
            t.load(null, null);
            t.setCertificateEntry(TLS_ALIAS, loadKeyStore(store, pw).getCertificate(TLS_ALIAS));
            try (OutputStream o = new FileOutputStream(trust)) {
                t.store(o, pw);
            }
        }
        return loadKeyStore(store, pw);
    }

    private static KeyStore loadKeyStore(File f, char[] pw) throws IOException, GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(f)) {
            ks.load(in, pw);
        }
        return ks;
    }

    // endregion

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8480;
        File data = new File(args.length > 1 ? args[1] : "stubs/localserver/data");
        LocalBackendServer s = start(port, data);
        System.out.println("Local back end listening on http://127.0.0.1:" + s.port() + "/ and " + s.httpsUrl()
                + " (trust it with -Djavax.net.ssl.trustStore=" + trustStore().getAbsolutePath() + ")");
    }

    // region plumbing

    private JsonObject readJson(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static final class Call {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final String body;

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = ex.getRequestURI().getPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int i = pair.indexOf('=');
                    String k = i < 0 ? pair : pair.substring(0, i);
                    String v = i < 0 ? "" : pair.substring(i + 1);
                    query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                this.body = out.toString("UTF-8");
            }
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        /** JSON body, or a form body turned into an object, or an empty object. */
        JsonObject json() {
            String b = body.trim();
            if (b.startsWith("{")) return JsonParser.parseString(b).getAsJsonObject();
            JsonObject o = new JsonObject();
            if (!b.isEmpty() && !b.startsWith("[")) {
                for (String pair : b.split("&")) {
                    int i = pair.indexOf('=');
                    if (i < 0) continue;
                    try {
                        o.addProperty(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                    } catch (IOException ignored) {
                    }
                }
            }
            return o;
        }

        JsonArray jsonArray() {
            String b = body.trim();
            return b.startsWith("[") ? JsonParser.parseString(b).getAsJsonArray() : new JsonArray();
        }

        String base() {
            String host = header("Host");
            return (ex instanceof HttpsExchange ? "https://" : "http://") + (host.isEmpty() ? "127.0.0.1" : host);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Call c = new Call(ex);
            Object answer = route(c);
            if (answer == null) send(ex, 404, "application/json", GSON.toJson(map("code", "NOT_FOUND", "message", "no such endpoint", "details", null)));
        } catch (RuntimeException e) {
            // Never 500: the gateway client treats 500 as an expired token.
            send(ex, 400, "application/json", GSON.toJson(map("code", "BAD_REQUEST", "message", String.valueOf(e.getMessage()), "details", null)));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Boolean json(Call c, int status, Object value) throws IOException {
        send(c.ex, status, "application/json", GSON.toJson(value));
        return Boolean.TRUE;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object o : items) l.add(o);
        return l;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String token(String kind) {
        return kind + "-" + UUID.randomUUID();
    }

    // endregion

    private Object route(Call c) throws IOException {
        String p = c.path;
        if (p.startsWith("/ces/api/")) {
            String rest = p.substring("/ces/api/".length());
            int slash = rest.indexOf('/');
            return ces(c, slash < 0 ? "" : rest.substring(slash + 1));
        }
        if (p.startsWith("/auth/v1/token/")) return middlewareAuth(c, p.substring("/auth/v1/token/".length()));
        if ((p.startsWith("/content/") || p.startsWith("/game/") || p.startsWith("/learning-record/") || p.startsWith("/activity-data/")
                || p.startsWith("/library/") || p.startsWith("/api/")) && !middlewareAccessTokens.contains(c.header("X-MW-Access-Token"))) {
            return json(c, 401, map("code", "INVALID_ACCESS_TOKEN", "message", "unknown or missing X-MW-Access-Token", "details", null));
        }
        if (p.startsWith("/content/v1/")) return content(c, p.substring("/content/v1/".length()));
        if (p.startsWith("/game/v1/")) return game(c, p.substring("/game/v1/".length()));
        if (p.startsWith("/learning-record/v1/")) return learning(c, p.substring("/learning-record/v1/".length()));
        if (p.startsWith("/activity-data/v1/")) return activity(c, p.substring("/activity-data/v1/".length()));
        if (p.equals("/library/v1/books")) return library(c);
        if (p.equals("/api/v1/product/register")) return productRegister(c);
        if (p.equals("/authorize") || p.startsWith("/oauth/") || p.equals("/.well-known/jwks.json")) return idp(c, p);
        if (p.startsWith("/files/")) return file(c, p.substring("/files/".length()));
        if (p.equals("/dictionary")) return dictionary(c);
        if (p.equals("/pages/register-choice")) return registerChoice(c);
        return null;
    }

    // region CES (account service)

    private Map<String, Object> ces(String status, Object data) {
        return map("status", status, "message", "success".equals(status) ? "" : String.valueOf(data), "data", "success".equals(status) ? data : null);
    }

    private Object ces(Call c, String p) throws IOException {
        String userId = str(user, "userId");
        if (!p.startsWith("open/") && verifiedIdToken(c.header("Authorization").replaceFirst("^Bearer ", "")) == null) {
            return json(c, 403, ces("error", "invalid or expired token"));
        }
        if (p.equals("open/environment")) {
            String base = c.base();
            // The account pages under another name of the loopback address: the app's relay
            // target is 127.0.0.1, and a page there would read as the end of its own flow.
            String pages = base.replace("://127.0.0.1", "://localhost");
            return json(c, 200, ces("success", map(
                    "urls", map("register-choice", pages + "/pages/register-choice", "edit-account", pages + "/pages/edit-account"),
                    "idp", map("auth0", map("idpUrl", httpsUrl(), "audience", base + "/api/", "gatewayPath", "edu")),
                    "integrations", map("ces", map("baseUrl", base + "/ces"), "olb_offline", map("oidcClientId", "local-offline-client")),
                    "features", map("olb-registration-via-eps", false))));
        }
        if (p.equals("open/common-variables")) {
            return json(c, 200, ces("success", map("rules", map(
                    "PASSWORD_REGEX", "^.{8,}$",
                    "NAME_REGEX", "^[^<>]{1,}$",
                    "EMAIL_REGEX", "^[^@\\s]+@[^@\\s]+$"))));
        }
        if (p.equals("identity")) {
            boolean noEmail = email.isEmpty();
            Map<String, Object> u = map(
                    "userId", userId, "firstName", str(user, "firstName"), "lastName", str(user, "lastName"),
                    "userName", str(user, "userName"), "email", noEmail ? null : email,
                    "registrationStatus", registrationStatus(), "missingFields", noEmail ? list("email") : list(), "isSocial", false,
                    "highestRoleInAnyOrg", "LEARNER", "isEmailMissing", noEmail);
            return json(c, 200, ces("success", map("user", u, "orgs", user.get("orgs"))));
        }
        if (p.startsWith("user/") && p.contains("/licences/")) {
            List<Object> licenses = new ArrayList<>();
            for (String productId : products()) licenses.add(license(productId, bidOfProduct(productId)));
            return json(c, 200, ces("success", map("licenses", licenses)));
        }
        if (p.equals("user/register-product")) {
            JsonObject lic = c.json().getAsJsonObject("license");
            String productId = lic == null ? "" : str(lic, "productId");
            if (productId.isEmpty()) return json(c, 400, ces("error", "productId is required"));
            synchronized (registeredProducts) {
                if (!registeredProducts.contains(productId)) registeredProducts.add(productId);
            }
            return json(c, 200, ces("success", map("productId", productId)));
        }
        if (p.equals("open/user/check-email")) {
            String asked = c.query.getOrDefault("emailAddress", "");
            boolean exists = !asked.isEmpty() && asked.equalsIgnoreCase(email);
            return json(c, 200, ces("success", map("exists", exists, "registrationStatus", exists ? registrationStatus() : "REGISTRATION_PENDING")));
        }
        if (p.startsWith("user/") && p.endsWith("/finish")) {
            // Keeps the email the registration gave on the user's account.
            String given = str(c.json(), "email").trim();
            if (!p.equals("user/" + userId + "/finish")) return json(c, 404, ces("error", "unknown user"));
            if (!given.matches("^[^@\\s]+@[^@\\s]+$")) return json(c, 200, ces("error", "a valid email is required"));
            email = given;
            return json(c, 200, ces("success", map("exists", true, "registrationStatus", registrationStatus())));
        }
        if (p.startsWith("open/user/") && p.endsWith("/olb-registration")) {
            // The terms accepted: the user is registered to the app, whose product the user then holds.
            if (!p.equals("open/user/" + userId + "/olb-registration")) return json(c, 404, ces("error", "unknown user"));
            String product = str(user, "registrationProduct");
            synchronized (registeredProducts) {
                if (!product.isEmpty() && !products().contains(product)) registeredProducts.add(product);
            }
            return json(c, 200, ces("success", map("userId", userId)));
        }
        if (p.equals("user/invite")) {
            if (answeredInvites.containsKey("GROUP1")) return json(c, 200, ces("success", map("invites", list(), "userId", userId)));
            return json(c, 200, ces("success", map("invites", list(map(
                    "dismissed", false, "expired", false,
                    "group", map("id", "GROUP1", "name", "Local Class", "role", "LEARNER", "type", "CLASS"),
                    "roleName", "LEARNER", "date", "2024-01-01 10:00:00.000", "expiryDate", "2030-01-01 10:00:00.000")),
                    "userId", userId)));
        }
        if (p.startsWith("user/" + userId + "/invite/")) {
            String status = str(c.json(), "invitationStatus");
            answeredInvites.put(p.substring(p.lastIndexOf('/') + 1), status);
            return json(c, 200, ces("success", map("invitationStatus", status)));
        }
        if (p.equals("open/activation-code/validate")) {
            String code = str(c.json(), "activationCode");
            JsonElement bid = user.getAsJsonObject("activationCodes").get(code);
            if (bid == null) return json(c, 200, ces("error", "[2004] The access code is not valid."));
            if (redeemedCodes.contains(code)) return json(c, 200, ces("error", "[2053] The access code has reached its usage limit."));
            return json(c, 200, ces("success", map("activationCode", code, "products", list(map(
                    "productId", productOfBid(bid.getAsString()), "allowedUsage", 1,
                    "external", list(ext(bid.getAsString(), "bid")))))));
        }
        if (p.equals("user/activation-code/redeem")) {
            String code = str(c.json(), "activationCode");
            JsonElement bid = user.getAsJsonObject("activationCodes").get(code);
            if (bid == null) return json(c, 200, ces("error", "[2004] The access code is not valid."));
            if (!redeemedCodes.add(code)) return json(c, 200, ces("error", "[2053] The access code has reached its usage limit."));
            String productId = productOfBid(bid.getAsString());
            synchronized (registeredProducts) {
                if (!registeredProducts.contains(productId)) registeredProducts.add(productId);
            }
            return json(c, 200, ces("success", map("licenses", list(license(productId, bid.getAsString())))));
        }
        if (p.equals("product/lookup-id")) {
            List<Object> details = new ArrayList<>();
            JsonArray ids = c.json().getAsJsonArray("productId");
            if (ids != null) for (JsonElement e : ids) details.add(map("productId", productOfBid(e.getAsString())));
            return json(c, 200, ces("success", map("idType", "EXTERNAL", "productDetails", details)));
        }
        return null;
    }

    /** Complete once the user has an email, pending before. */
    private String registrationStatus() {
        return email.isEmpty() ? "REGISTRATION_PENDING" : "REGISTRATION_COMPLETE";
    }

    /** The user's email as the server keeps it ("" when the user has none). */
    public String email() {
        return email;
    }

    /** The user's products: user.json's, then those registered, purchased or granted by a code during the run. */
    private List<String> products() {
        List<String> products = new ArrayList<>();
        for (JsonElement e : user.getAsJsonArray("products")) products.add(e.getAsString());
        synchronized (registeredProducts) {
            for (String p : registeredProducts) if (!products.contains(p)) products.add(p);
        }
        return products;
    }

    /** Whether bid is a book of the user's library that the user holds the product of (sample, library or shop book). */
    private boolean owns(String bid) {
        return (books.has(bid) || libraryBook(bid) != null || shopProduct(bid) != null) && products().contains(productOfBid(bid));
    }

    private JsonObject shopProduct(String bid) {
        return shop.has("products") && shop.getAsJsonObject("products").has(bid) ? shop.getAsJsonObject("products").getAsJsonObject(bid) : null;
    }

    private static Map<String, Object> ext(String id, String typeId) {
        return map("id", id, "systemId", "elt_olb", "typeId", typeId);
    }

    private Map<String, Object> license(String productId, String bid) {
        List<Object> external = bid.isEmpty() ? list() : list(ext(bid, "bid"));
        return map(
                "oupLicense", map("licenseId", "LIC-" + productId, "enabled", true,
                        "productIds", list(map("productId", productId, "productName", productId, "productOrgUnit", "ELT",
                                "external", external, "linkedProductIds", list())),
                        "licenseDetail", map("oupStandardConcurrencyLicenseData", map("totalConcurrency", 1, "userConcurrency", 1))),
                "active", true, "expired", false, "expiryDate", null, "awaitingValidation", false,
                "completed", true, "denied", false, "type", "STANDARD");
    }

    private String bidOfProduct(String productId) {
        for (Map.Entry<String, JsonElement> e : books.entrySet()) {
            if (productId.equals(str(e.getValue().getAsJsonObject(), "product_id"))) return e.getKey();
        }
        for (JsonElement e : library.getAsJsonArray("books")) if (productId.equals(str(e.getAsJsonObject(), "productId"))) return str(e.getAsJsonObject(), "id");
        if (shop.has("products")) {
            for (Map.Entry<String, JsonElement> e : shop.getAsJsonObject("products").entrySet()) {
                if (productId.equals(str(e.getValue().getAsJsonObject(), "product_id"))) return e.getKey();
            }
        }
        return "";
    }

    private String productOfBid(String bid) {
        JsonElement b = books.get(bid);
        JsonObject lib = libraryBook(bid);
        if (b == null && shop.has("products") && shop.getAsJsonObject("products").has(bid)) b = shop.getAsJsonObject("products").get(bid);
        return b != null ? str(b.getAsJsonObject(), "product_id") : lib != null ? str(lib, "productId") : "product-" + bid;
    }

    private JsonObject libraryBook(String bid) {
        for (JsonElement e : library.getAsJsonArray("books")) if (bid.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    // endregion

    // region middleware token service and gateway

    private Object middlewareAuth(Call c, String p) throws IOException {
        if (p.equals("issue")) {
            String idToken = c.header("X-User-Token");
            if (verifiedIdToken(idToken) == null) return json(c, 401, map("code", "INVALID_USER_TOKEN", "message", "X-User-Token is missing, unknown or expired", "details", null));
            String refresh = token("mw-refresh");
            middlewareRefreshTokens.put(refresh, idToken);
            return json(c, 200, map("accessToken", accessToken(), "refreshToken", refresh));
        }
        if (p.equals("renew")) {
            if (!middlewareRefreshTokens.containsKey(c.header("X-MW-Refresh-Token"))) {
                return json(c, 401, map("code", "INVALID_REFRESH_TOKEN", "message", "unknown refresh token", "details", null));
            }
            return json(c, 200, map("accessToken", accessToken()));
        }
        return null;
    }

    private String accessToken() {
        String t = token("mw-access");
        middlewareAccessTokens.add(t);
        return t;
    }

    private JsonObject bookWithUrls(JsonObject book, String base) {
        JsonObject b = book.deepCopy();
        String id = str(b, "id");
        b.addProperty("thumbnailUrl", base + "/files/" + id + ".png");
        b.addProperty("zipDownloadUrl", base + "/files/" + id + ".zip");
        return b;
    }

    private Object library(Call c) throws IOException {
        if (verifiedIdToken(c.header("User-Id-Token")) == null) return json(c, 401, map("code", "INVALID_USER_TOKEN", "message", "User-Id-Token is missing, unknown or expired", "details", null));
        String base = c.base();
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        JsonArray outBooks = new JsonArray();
        for (JsonElement e : library.getAsJsonArray("books")) {
            JsonObject b = bookWithUrls(e.getAsJsonObject(), base);
            // Licensed when the user holds its product; otherwise library.json's state, a book it
            // gives as licensed being assigned without a code.
            String status = str(b, "status");
            b.addProperty("status", owns(str(b, "id")) ? "LICENSED" : status.equals("LICENSED") ? "ASSIGNED_WITHOUT_CODE" : status);
            byId.put(str(b, "id"), b);
            outBooks.add(b);
        }
        // Bought shop books: the first library book's shape with the shop's values, licensed.
        if (shop.has("products")) {
            for (Map.Entry<String, JsonElement> e : shop.getAsJsonObject("products").entrySet()) {
                if (byId.containsKey(e.getKey()) || !owns(e.getKey())) continue;
                JsonObject m = e.getValue().getAsJsonObject();
                JsonObject b = library.getAsJsonArray("books").get(0).getAsJsonObject().deepCopy();
                b.addProperty("id", e.getKey());
                for (String k : new String[]{"title", "author", "description"}) b.add(k, m.get(k));
                b.add("productId", m.get("product_id"));
                b.addProperty("size", Integer.parseInt(str(m, "size")));
                b.addProperty("status", "LICENSED");
                b.addProperty("version", 1);
                b.addProperty("isbn", "");
                b.addProperty("wordCount", 0);
                b.add("retirement", null);
                b.add("codeRedeem", null);
                outBooks.add(bookWithUrls(b, base));
            }
        }
        JsonArray outCollections = new JsonArray();
        for (JsonElement e : library.getAsJsonArray("collections")) {
            JsonObject src = e.getAsJsonObject();
            JsonObject col = new JsonObject();
            for (String k : new String[]{"id", "title", "description", "eCommerceUrl", "productId"}) col.add(k, src.get(k));
            col.addProperty("thumbnailUrl", base + "/files/" + str(src, "id") + ".png");
            JsonArray colBooks = new JsonArray();
            for (JsonElement id : src.getAsJsonArray("bookIds")) {
                JsonObject b = byId.get(id.getAsString());
                if (b != null) colBooks.add(b);
            }
            col.add("books", colBooks);
            col.add("license", src.get("license"));
            outCollections.add(col);
        }
        JsonObject out = new JsonObject();
        out.add("books", outBooks);
        out.add("collections", outCollections);
        return json(c, 200, out);
    }

    private JsonObject bookMeta(String bid, String base) {
        JsonElement src = books.get(bid);
        JsonObject lib = libraryBook(bid);
        JsonObject sold = shopProduct(bid);
        if (src == null && lib == null && sold == null) return null;
        JsonObject m = src != null ? src.getAsJsonObject().deepCopy() : books.entrySet().iterator().next().getValue().getAsJsonObject().deepCopy();
        if (src == null && lib == null) {
            // A shop book: the first entry's shape with the shop's values.
            m.addProperty("bid", bid);
            for (String k : new String[]{"title", "author", "description", "product_id", "group_id", "category_id", "is_free", "size"}) m.add(k, sold.get(k));
            m.addProperty("word_count", 0);
        } else if (src == null) {
            // A library book without its own metadata entry: the first entry's shape with the library's values.
            m.addProperty("bid", bid);
            for (String[] k : new String[][]{{"title", "title"}, {"author", "author"}, {"description", "description"}, {"isbn", "isbn"},
                    {"word_count", "wordCount"}, {"cefr_level", "cefrLevel"}, {"product_id", "productId"}}) m.add(k[0], lib.get(k[1]));
        }
        m.addProperty("list_thumbnail", base + "/files/" + bid + ".png");
        m.addProperty("cdn_download_url", base + "/files/" + bid + ".xml");
        m.addProperty("zip_download_url", base + "/files/" + bid + ".zip");
        return m;
    }

    private Object content(Call c, String p) throws IOException {
        String base = c.base();
        if (p.equals("bookshop")) {
            List<Object> items = new ArrayList<>();
            for (String bid : books.keySet()) {
                JsonObject m = bookMeta(bid, base);
                items.add(map("android_billing_id", "local." + bid.toLowerCase(), "apple_id", "", "author", str(m, "author"), "bid", bid,
                        "category_id", str(m, "category_id"), "cefrLevel", str(m, "cefr_level"), "credit", str(m, "credit"),
                        "desc", str(m, "description"), "detail_thumbnail", str(m, "list_thumbnail"), "download_xml", str(m, "cdn_download_url"),
                        "group_id", str(m, "group_id"), "has_activity", "0", "has_animation", "0", "has_audio", str(m, "has_audio"),
                        "has_video", str(m, "has_video"), "is_free", str(m, "is_free"), "reading_diary", str(m, "reading_diary"),
                        "sample_bid", "", "sample_download_xml", "", "sample_zip_download_url", "", "screenshots", list(),
                        "size", str(m, "size"), "title", str(m, "title"), "video_cover", "", "video_id", "",
                        "word_count", str(m, "word_count"), "zip_download_url", str(m, "zip_download_url"), "price", null, "purchased", false));
            }
            if (shop.has("products")) return bookshopCatalogue(c, items);
            return json(c, 200, map("country", "GB", "store", "local",
                    "group_list", list(map("group_id", "1", "title", "Readers", "category_list", list(map("category_id", "1", "title", "Level 1")))),
                    "content_list", items,
                    "managed_list", list(map("bid", new ArrayList<>(books.keySet()), "show_description", "1", "title", "Featured"))));
        }
        if (p.equals("collection")) {
            List<Object> items = new ArrayList<>();
            for (String cid : c.query.getOrDefault("cid", "").split(",")) {
                for (JsonElement e : library.getAsJsonArray("collections")) {
                    JsonObject col = e.getAsJsonObject();
                    if (!cid.equals(str(col, "id"))) continue;
                    items.add(map("cid", cid, "title", str(col, "title"), "description", str(col, "description"),
                            "thumb_url", base + "/files/" + cid + ".png", "ecommerce_url", "", "product_id", str(col, "productId")));
                }
            }
            return json(c, 200, map("result", "success", "msg", map("content_list", items)));
        }
        if (p.equals("book")) {
            List<Object> items = new ArrayList<>();
            for (String bid : c.query.getOrDefault("bid", "").split(",")) {
                JsonObject m = bookMeta(bid, base);
                if (m != null) items.add(m);
            }
            if (items.isEmpty()) return json(c, 404, map("result", "fail", "msg", "no such book"));
            return json(c, 200, map("result", "success", "msg", map("content_list", items)));
        }
        if (p.equals("book/signed-url")) {
            String url = c.query.getOrDefault("url", "");
            String signed = url + (url.contains("?") ? "&" : "?") + "signature=" + Integer.toHexString(url.hashCode());
            send(c.ex, 200, "text/plain", signed);
            return Boolean.TRUE;
        }
        return null;
    }

    /** The bookshop from bookshop.json: its groups and featured rows, book.json's books then its own (paid) products. */
    private Object bookshopCatalogue(Call c, List<Object> items) throws IOException {
        String base = c.base();
        for (Map.Entry<String, JsonElement> e : shop.getAsJsonObject("products").entrySet()) {
            JsonObject m = e.getValue().getAsJsonObject();
            String bid = e.getKey();
            items.add(map("android_billing_id", "local." + bid.toLowerCase(), "apple_id", "", "author", str(m, "author"), "bid", bid,
                    "category_id", str(m, "category_id"), "cefrLevel", "", "credit", "0", "desc", str(m, "description"),
                    "detail_thumbnail", base + "/files/" + bid + ".png", "download_xml", "", "group_id", str(m, "group_id"),
                    "has_activity", "0", "has_animation", "0", "has_audio", "0", "has_video", "0", "is_free", str(m, "is_free"),
                    "reading_diary", "0", "sample_bid", "", "sample_download_xml", "", "sample_zip_download_url", "", "screenshots", list(),
                    "size", str(m, "size"), "title", str(m, "title"), "video_cover", "", "video_id", "", "word_count", "0",
                    "zip_download_url", base + "/files/" + bid + ".zip", "price", null, "purchased", false));
        }
        return json(c, 200, map("country", "GB", "store", "local", "group_list", shop.get("groups"),
                "content_list", items, "managed_list", shop.get("featured")));
    }

    /** Whether the bookshop sells bid (book.json's books and bookshop.json's products). */
    private boolean sells(String bid) {
        return books.has(bid) || (shop.has("products") && shop.getAsJsonObject("products").has(bid));
    }

    /** Product ids registered to the user through the server, in order. */
    public List<String> registeredProducts() {
        synchronized (registeredProducts) {
            return new ArrayList<>(registeredProducts);
        }
    }

    /** An engine or content package of data/games.json, at its current version; null if unknown. */
    private Map<String, Object> asset(String kind, String id, String base) {
        JsonObject all = games.has(kind) ? games.getAsJsonObject(kind) : new JsonObject();
        if (!all.has(id)) return null;
        JsonObject g = all.getAsJsonObject(id);
        File f = new File(new File(dataDir, "files"), str(g, "file"));
        return map(kind.equals("engines") ? "engine_id" : "content_id", id, "name", str(g, "name"), "version", g.get("version").getAsInt(),
                "description", str(g, "name"), "created_date", "2024-01-01", "updated_date", "2024-01-01",
                "signed_url", base + "/files/" + str(g, "file"), "content_length", f.length());
    }

    private List<Object> assets(String kind, Iterable<String> ids, String base) {
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> a = asset(kind, id, base);
            if (a != null) out.add(a);
        }
        return out;
    }

    private Object game(Call c, String p) throws IOException {
        String base = c.base();
        if (p.equals("engines") || p.equals("contents")) {
            String param = p.equals("engines") ? "engineIds" : "contentIds";
            return json(c, 200, map("result", true, "response", assets(p, List.of(c.query.getOrDefault(param, "").split(",")), base)));
        }
        if (p.startsWith("book/")) {
            JsonObject book = games.has("books") ? games.getAsJsonObject("books").getAsJsonObject(p.substring("book/".length())) : null;
            List<String> engines = new ArrayList<>();
            List<String> contents = new ArrayList<>();
            if (book != null) {
                for (JsonElement e : book.getAsJsonArray("engines")) engines.add(e.getAsString());
                for (JsonElement e : book.getAsJsonArray("contents")) contents.add(e.getAsString());
            }
            return json(c, 200, map("result", true, "response", map("engines", assets("engines", engines, base), "contents", assets("contents", contents, base))));
        }
        return null;
    }

    /** What one user's reading engagements recorded for one book. */
    private static final class Reading {
        final Set<Integer> pages = ConcurrentHashMap.newKeySet();
        final List<Long> times = new ArrayList<>();
    }

    /** Records xAPI-like reading statements: actor.account.name, object id .../contents/<bid>, the page extension, timestamp. */
    private void recordEngagements(JsonArray statements) {
        for (JsonElement e : statements) {
            JsonObject st = e.getAsJsonObject();
            String userId = str(st.getAsJsonObject("actor").getAsJsonObject("account"), "name");
            JsonObject object = st.getAsJsonObject("object");
            String id = str(object, "id");
            String bid = id.substring(id.lastIndexOf('/') + 1);
            if (!userId.equals(str(user, "userId")) || !owns(bid)) throw new IllegalArgumentException("unknown user or a book not in the user's library in " + id);
            Reading r = readings.computeIfAbsent(userId, u -> new ConcurrentHashMap<>()).computeIfAbsent(bid, b -> new Reading());
            JsonObject ext = object.getAsJsonObject("definition").getAsJsonObject("extensions");
            for (Map.Entry<String, JsonElement> x : ext.entrySet()) {
                if (x.getKey().endsWith("/contents/" + bid + "/page")) r.pages.add(x.getValue().getAsInt());
            }
            synchronized (r.times) {
                r.times.add(epochSeconds(str(st, "timestamp")));
            }
        }
    }

    /** The statement's time (yyyy-MM-ddTHH:mm:ss, any fraction, then Z or an offset) in epoch seconds. */
    private static long epochSeconds(String ts) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d)[.\\d]*(Z|[+-]\\d\\d:?\\d\\d)$").matcher(ts);
        if (!m.matches()) throw new IllegalArgumentException("bad timestamp " + ts);
        String zone = m.group(2).equals("Z") ? "+00:00" : m.group(2).replaceFirst("^([+-]\\d\\d)(\\d\\d)$", "$1:$2");
        return java.time.OffsetDateTime.parse(m.group(1) + zone).toEpochSecond();
    }

    /**
     * A file under data/files; a library or shop book without its own package or cover there is
     * served the sample book's (book.json's first), so that each book the user gets can be
     * downloaded and read.
     */
    private File bookFile(String name) {
        File files = new File(dataDir, "files");
        File f = new File(files, name);
        int dot = name.lastIndexOf('.');
        String bid = dot < 0 ? name : name.substring(0, dot);
        if (f.isFile() || !(name.endsWith(".zip") || name.endsWith(".png")) || (libraryBook(bid) == null && shopProduct(bid) == null)) return f;
        return new File(files, books.keySet().iterator().next() + name.substring(dot));
    }

    /** The page count of a book's zip (content.xml's totalPage), 1 when it cannot be read. */
    private int totalPages(String bid) {
        File zip = bookFile(bid + ".zip");
        try (java.util.zip.ZipFile z = new java.util.zip.ZipFile(zip)) {
            java.util.zip.ZipEntry e = z.getEntry("info/content.xml");
            String xml = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("totalPage=\"(\\d+)\"").matcher(xml);
            return m.find() ? Math.max(1, Integer.parseInt(m.group(1))) : 1;
        } catch (IOException | RuntimeException e) {
            return 1;
        }
    }

    /** Seconds between consecutive statements, gaps over 30 minutes not counted (the reader left). */
    private static long readingSeconds(Reading r) {
        List<Long> t;
        synchronized (r.times) {
            t = new ArrayList<>(r.times);
        }
        java.util.Collections.sort(t);
        long total = 0;
        for (int i = 1; i < t.size(); i++) {
            long gap = t.get(i) - t.get(i - 1);
            if (gap <= 30 * 60) total += gap;
        }
        return total;
    }

    private Map<String, Object> readBook(String userId, String bid) {
        JsonObject m = bookMeta(bid, "");
        Reading r = readings.getOrDefault(userId, Map.of()).get(bid);
        int pages = totalPages(bid);
        int seen = r == null ? 0 : (int) r.pages.stream().filter(n -> n >= 1 && n <= pages).count();
        long last;
        if (r == null) {
            last = 0;
        } else {
            synchronized (r.times) {
                last = r.times.stream().mapToLong(Long::longValue).max().orElse(0);
            }
        }
        return map("last_read_time", last, "total_reading_time", r == null ? 0 : readingSeconds(r),
                "read_percentage", Math.round(1000.0 * seen / pages) / 10.0, "is_hidden", hiddenBooks.getOrDefault(userId + "|" + bid, 0),
                "word_count", m.get("word_count").getAsInt(), "cefr_level", str(m, "cefr_level"), "read_status", seen == pages ? 1 : 0, "bid", bid,
                "title", str(m, "title"), "author", str(m, "author"), "category", str(m, "category"),
                "description", str(m, "description"), "list_thumbnail", "");
    }

    /** The user's reading stats, computed from the engagements recorded for each book. */
    private Map<String, Object> readingStats(String userId) {
        List<Object> read = new ArrayList<>();
        List<Object> reading = new ArrayList<>();
        int words = 0;
        long seconds = 0;
        for (String bid : readings.getOrDefault(userId, Map.of()).keySet()) {
            Map<String, Object> b = readBook(userId, bid);
            words += (int) Math.round((Integer) b.get("word_count") * (Double) b.get("read_percentage") / 100.0);
            seconds += (Long) b.get("total_reading_time");
            ((Integer) b.get("read_status") == 1 ? read : reading).add(b);
        }
        return map("read_books_count", read.size(), "read_words_count", words,
                "time_spent_reading", map("hours", seconds / 3600, "minutes", seconds / 60 % 60, "total_seconds", seconds),
                "read_books", read, "reading_books", reading);
    }

    /** The certificate's CSV: one row per book read or in progress, then the totals. */
    @SuppressWarnings("unchecked")
    private String certificateCsv(String name, Map<String, Object> stats) {
        StringBuilder csv = new StringBuilder("name,bid,title,cefr_level,read_percentage,words_read,reading_seconds\n");
        for (String key : new String[]{"read_books", "reading_books"}) {
            for (Object o : (List<Object>) stats.get(key)) {
                Map<String, Object> b = (Map<String, Object>) o;
                csv.append(String.join(",", name, (String) b.get("bid"), "\"" + b.get("title") + "\"", (String) b.get("cefr_level"),
                        String.valueOf(b.get("read_percentage")),
                        String.valueOf(Math.round((Integer) b.get("word_count") * (Double) b.get("read_percentage") / 100.0)),
                        String.valueOf(b.get("total_reading_time")))).append('\n');
            }
        }
        Map<String, Object> time = (Map<String, Object>) stats.get("time_spent_reading");
        return csv.append(String.join(",", name, "total", "\"" + stats.get("read_books_count") + " books read\"", "", "",
                String.valueOf(stats.get("read_words_count")), String.valueOf(time.get("total_seconds")))).append('\n').toString();
    }

    private Object learning(Call c, String p) throws IOException {
        Map<String, Object> ok = map("msg", "ok", "code", 200);
        if (p.equals("engagements") && c.method.equals("POST")) {
            JsonArray statements = c.jsonArray();
            recordEngagements(statements);
            return json(c, 200, map("status", 200, "message", "ok " + statements.size()));
        }
        if (p.equals("statements/exercise/count")) {
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : exerciseCounts.entrySet()) out.add(map("id", e.getKey(), "count", e.getValue()));
            return json(c, 200, map("status", "success", "exercises", out));
        }
        if (p.startsWith("engagements/stats/")) {
            String bid = p.substring("engagements/stats/".length());
            String userId = c.query.getOrDefault("userId", "");
            if (bookMeta(bid, "") == null) return json(c, 404, map("status", map("msg", "no such book", "code", 404), "results", null));
            if (c.method.equals("PUT") || c.method.equals("PATCH")) {
                JsonObject body = c.json();
                hiddenBooks.put(userId + "|" + bid, body.has("hidden_flag") ? body.get("hidden_flag").getAsInt() : 0);
                return json(c, 200, map("status", ok, "results", true));
            }
            Map<String, Object> b = readBook(userId, bid);
            return json(c, 200, map("status", ok, "results", map("bid", bid, "last_read_time", b.get("last_read_time"),
                    "total_reading_time", b.get("total_reading_time"), "read_percentage", b.get("read_percentage"),
                    "is_hidden", b.get("is_hidden"), "read_status", b.get("read_status"))));
        }
        if (p.equals("engagements/stats")) {
            return json(c, 200, map("status", ok, "results", readingStats(c.query.getOrDefault("userId", ""))));
        }
        if (p.equals("engagements/certificate")) {
            String type = c.header("Content-Type");
            String name = c.header("X-User-Name");
            Map<String, Object> stats = readingStats(c.query.getOrDefault("userId", ""));
            if (type.startsWith("text/csv")) {
                send(c.ex, 200, "text/csv", certificateCsv(name, stats));
            } else {
                send(c.ex, 200, "application/pdf", minimalPdf("Reading certificate for " + name + ": " + stats.get("read_books_count")
                        + " books read, " + stats.get("read_words_count") + " words"));
            }
            return Boolean.TRUE;
        }
        if (p.equals("statements/reveal")) {
            JsonArray reveals = c.jsonArray();
            for (JsonElement e : reveals) revealStatements.add(e.toString());
            return json(c, 200, map("status", 200, "message", "ok " + reveals.size()));
        }
        if (p.equals("answer")) {
            for (JsonElement e : c.jsonArray()) {
                String id = str(e.getAsJsonObject(), "exerciseId");
                exerciseCounts.merge(id, 1, Integer::sum);
            }
            return json(c, 200, map("status", 200, "message", "ok"));
        }
        return null;
    }

    private static byte[] minimalPdf(String text) {
        String safe = text.replace("(", "").replace(")", "").replace("\\", "");
        String stream = "BT /F1 18 Tf 50 700 Td (" + safe + ") Tj ET";
        String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                + "4 0 obj<</Length " + stream.length() + ">>stream\n" + stream + "\nendstream endobj\n"
                + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        return pdf.getBytes(StandardCharsets.ISO_8859_1);
    }

    private Object productRegister(Call c) throws IOException {
        JsonObject body = c.json();
        String bid = str(body, "bid");
        if (!sells(bid)) return json(c, 404, map("code", "NOT_FOUND_BOOK", "message", "unknown book " + bid, "details", null));
        if (!"ANDROID".equals(str(body, "platform"))) return json(c, 400, map("code", "INVALID_OLB_PLATFORM", "message", "platform must be ANDROID", "details", null));
        if (str(body, "userIdToken").isEmpty()) return json(c, 404, map("code", "NOT_FOUND_USER", "message", "no user token", "details", null));
        String productId = productOfBid(bid);
        synchronized (registeredProducts) {
            if (products().contains(productId)) return json(c, 409, map("code", null, "message", "already owned", "details", null));
            registeredProducts.add(productId);
        }
        return json(c, 200, map("code", null, "message", null, "details", null));
    }

    private Object activity(Call c, String p) throws IOException {
        if (p.equals("sync")) return userDataSync(c);
        if (p.equals("audio-note")) {
            if (c.method.equals("GET")) {
                String key = c.query.getOrDefault("userId", "") + "|" + c.query.getOrDefault("bid", "") + "|" + c.query.getOrDefault("audioNoteId", "");
                if (!audioNotes.containsKey(key)) return json(c, 400, map("code", "EC016", "signedUrl", null));
                String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(key.getBytes(StandardCharsets.UTF_8));
                return json(c, 200, map("signedUrl", c.base() + "/files/audio-note/" + encoded, "code", null));
            }
            JsonObject req = c.json();
            String key = str(req, "userID") + "|" + str(req, "bid") + "|" + str(req, "audioNoteId");
            if (c.method.equals("DELETE")) {
                audioNotes.remove(key);
                return json(c, 200, map());
            }
            audioNotes.put(key, str(req, "recordData"));
            return json(c, 200, map());
        }
        return null;
    }

    /**
     * The user-data sync. Per user and book the server keeps the activity data and the drawing
     * data, each with an ETag (a hash of its content, timestamp left out). Each part on its own: a
     * client that sends the stored ETag is current, and what it sends becomes the stored copy with
     * nothing to apply back; otherwise X-Preferred-Source "Client" replaces the stored copy by the
     * client's (nothing to apply back), and "Server" merges (the stored copy's values win, the
     * client's fill the lists the server has empty, drawings by page) and hands the merged copy
     * back for the device to apply. A part the device must not apply is null.
     */
    private Object userDataSync(Call c) throws IOException {
        JsonObject req = c.json();
        boolean clientWins = "Client".equals(c.header("X-Preferred-Source"));
        JsonObject sent = req.get("userActivityData") instanceof JsonObject ? req.getAsJsonObject("userActivityData") : new JsonObject();
        String key = str(req, "userID") + "|" + str(req, "bid");
        synchronized (syncedData) {
            JsonObject stored = syncedData.computeIfAbsent(key, k -> new JsonObject());
            JsonObject apply = new JsonObject();
            for (String part : new String[] {"activityData", "drawingData"}) {
                JsonElement mine = stored.get(part);
                JsonElement theirs = sent.get(part);
                boolean current = mine == null || str(req, part + "ETag").equals(str(stored, part + "ETag"));
                JsonElement result = theirs;
                if (!current && !clientWins) {
                    result = part.equals("drawingData") ? mergeDrawings(mine.getAsJsonObject(), theirs) : mergeActivity(mine.getAsJsonObject(), theirs);
                    apply.add(part, result);
                }
                if (result instanceof JsonObject) {
                    stored.add(part, result);
                    JsonObject content = result.getAsJsonObject().deepCopy();
                    content.remove("timestamp");
                    stored.addProperty(part + "ETag", Integer.toHexString(GSON.toJson(content).hashCode()));
                }
            }
            if (sent.get("device") instanceof JsonObject) stored.add("device", sent.get("device"));
            JsonObject answer = null;
            if (apply.size() > 0) {
                answer = new JsonObject();
                answer.add("device", stored.get("device"));
                answer.addProperty("version", 3);
                answer.add("activityData", apply.get("activityData"));
                answer.add("drawingData", apply.get("drawingData"));
            }
            return json(c, 200, map("activityDataETag", stored.has("activityDataETag") ? str(stored, "activityDataETag") : null,
                    "drawingDataETag", stored.has("drawingDataETag") ? str(stored, "drawingDataETag") : null,
                    "userActivityData", answer, "timestamp", System.currentTimeMillis()));
        }
    }

    /** The server's activity data, with each list it has empty taken from the device's. */
    private static JsonObject mergeActivity(JsonObject mine, JsonElement theirs) {
        JsonObject merged = mine.deepCopy();
        if (!(theirs instanceof JsonObject)) return merged;
        for (String list : new String[] {"bookmarks", "text_notes", "audio_notes", "answer_notes", "answers"}) {
            JsonElement own = merged.get(list);
            JsonElement other = theirs.getAsJsonObject().get(list);
            if ((own == null || !own.isJsonArray() || own.getAsJsonArray().size() == 0) && other != null && other.isJsonArray()) {
                merged.add(list, other.deepCopy());
            }
        }
        return merged;
    }

    /** The server's drawn pages, and the device's pages the server has no drawing for. */
    private static JsonObject mergeDrawings(JsonObject mine, JsonElement theirs) {
        JsonObject merged = mine.deepCopy();
        if (!merged.has("drawings") || !merged.get("drawings").isJsonArray()) merged.add("drawings", new JsonArray());
        JsonArray drawings = merged.getAsJsonArray("drawings");
        if (!(theirs instanceof JsonObject) || !theirs.getAsJsonObject().has("drawings")) return merged;
        Set<String> pages = new java.util.HashSet<>();
        for (JsonElement d : drawings) pages.add(str(d.getAsJsonObject(), "page"));
        for (JsonElement d : theirs.getAsJsonObject().getAsJsonArray("drawings")) {
            if (!pages.contains(str(d.getAsJsonObject(), "page"))) drawings.add(d.deepCopy());
        }
        return merged;
    }

    private Object file(Call c, String name) throws IOException {
        if (name.startsWith("audio-note/")) {
            String key = new String(Base64.getUrlDecoder().decode(name.substring("audio-note/".length())), StandardCharsets.UTF_8);
            String data = audioNotes.get(key);
            if (data == null) return null;
            int comma = data.indexOf(',');
            send(c.ex, 200, "audio/aac", Base64.getDecoder().decode(comma < 0 ? data : data.substring(comma + 1)));
            return Boolean.TRUE;
        }
        File f = bookFile(name);
        if (name.contains("..") || !f.isFile()) return null;
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".zip") ? "application/zip" : name.endsWith(".xml") ? "text/xml" : "application/octet-stream";
        if (c.method.equals("HEAD")) { // the downloader sizes a book by HEAD: the length is set by hand
            c.ex.getResponseHeaders().set("Content-Type", type);
            c.ex.getResponseHeaders().set("Content-Length", Long.toString(f.length()));
            c.ex.sendResponseHeaders(200, -1);
            return Boolean.TRUE;
        }
        send(c.ex, 200, type, Files.readAllBytes(f.toPath()));
        return Boolean.TRUE;
    }

    // endregion

    // region registration page (the environment's "register-choice" URL)

    /**
     * A plain registration page: its one link returns to target_url over https, as the account
     * service's registration ends on the relay target the app waits for.
     */
    private Object registerChoice(Call c) throws IOException {
        String target = c.query.getOrDefault("target_url", "").trim();
        if (target.isEmpty()) return json(c, 400, ces("error", "target_url is required"));
        String back = escapeHtml(target.contains("://") ? target : "https://" + target + "/");
        send(c.ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Register</title></head>"
                + "<body><h1>Register</h1><p>Registration for " + escapeHtml(c.query.getOrDefault("providerId", "")) + "</p>"
                + "<a id=\"done\" href=\"" + back + "\">Registration complete</a></body></html>");
        return Boolean.TRUE;
    }

    // endregion

    // region dictionary (the viewer's dictionary_url: a plain page for the word and level asked)

    private Object dictionary(Call c) throws IOException {
        String word = c.query.getOrDefault("word", "").trim();
        if (word.isEmpty()) return null;
        String w = escapeHtml(word), level = escapeHtml(c.query.getOrDefault("cefr", "A1"));
        send(c.ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + w
                + "</title></head><body><h1 class=\"headword\">" + w + "</h1><p class=\"level\">" + level
                + "</p><p class=\"definition\">A sample entry for the word " + w + ".</p></body></html>");
        return Boolean.TRUE;
    }

    private static String escapeHtml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // endregion

    // region sign-in provider stand-in (reached over HTTPS; RS256 ID tokens signed with the TLS key)

    private Object idp(Call c, String p) throws IOException {
        if (p.equals("/authorize")) {
            String redirect = c.query.getOrDefault("redirect_uri", "");
            if (redirect.isEmpty()) return json(c, 400, map("error", "invalid_request", "error_description", "redirect_uri is required"));
            // Answers at once with a code, asking for no sign-in and reading neither client_id nor
            // scope; the provider first has the user sign in.
            String code = token("code");
            authCodes.put(code, new String[]{c.query.getOrDefault("code_challenge", ""), c.query.getOrDefault("nonce", "")});
            String state = c.query.getOrDefault("state", "");
            c.ex.getResponseHeaders().set("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + "&state=" + state);
            send(c.ex, 302, "text/plain", "");
            return Boolean.TRUE;
        }
        if (p.equals("/oauth/token")) {
            JsonObject req = c.json();
            String grant = str(req, "grant_type");
            String clientId = str(req, "client_id");
            if (grant.equals("refresh_token")) {
                if (!idpRefreshTokens.containsKey(str(req, "refresh_token"))) {
                    return json(c, 403, map("error", "invalid_grant", "error_description", "Unknown or invalid refresh token."));
                }
                return json(c, 200, map("access_token", token("access"), "id_token", idToken(clientId, ""), "token_type", "Bearer",
                        "expires_in", 86400, "scope", "openid email profile offline_access"));
            }
            // A code stays valid until it is redeemed, however late, while the provider's codes
            // expire soon after they are issued.
            String[] issued = authCodes.remove(str(req, "code"));
            if (issued == null || !(issued[0].isEmpty() || issued[0].equals(s256(str(req, "code_verifier"))))) {
                return json(c, 403, map("error", "invalid_grant", "error_description", "Invalid authorization code or code verifier"));
            }
            String refresh = token("refresh");
            idpRefreshTokens.put(refresh, clientId);
            return json(c, 200, map("access_token", token("access"), "id_token", idToken(clientId, issued[1]), "refresh_token", refresh,
                    "token_type", "Bearer", "expires_in", 86400, "scope", "openid email profile offline_access"));
        }
        if (p.equals("/oauth/revoke")) {
            idpRefreshTokens.remove(str(c.json(), "token"));
            return json(c, 200, map());
        }
        if (p.equals("/.well-known/jwks.json")) {
            Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
            return json(c, 200, map("keys", list(map("kty", "RSA", "kid", TLS_ALIAS, "use", "sig", "alg", "RS256",
                    "n", enc.encodeToString(unsigned(publicKey.getModulus().toByteArray())),
                    "e", enc.encodeToString(unsigned(publicKey.getPublicExponent().toByteArray()))))));
        }
        return null;
    }

    private static byte[] unsigned(byte[] b) {
        return b.length > 1 && b[0] == 0 ? java.util.Arrays.copyOfRange(b, 1, b.length) : b;
    }

    private static String s256(String verifier) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(d);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An RS256 ID token naming the sample user, issued by the HTTPS address. */
    private String idToken(String clientId, String nonce) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> claims = map("iss", httpsUrl() + "/", "sub", str(user, "userId"), "aud", clientId,
                "iat", now, "exp", now + 86400, "email", email);
        if (!nonce.isEmpty()) claims.put("nonce", nonce);
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String input = enc.encodeToString(GSON.toJson(map("alg", "RS256", "typ", "JWT", "kid", TLS_ALIAS)).getBytes(StandardCharsets.UTF_8))
                + "." + enc.encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initSign(signingKey);
            sig.update(input.getBytes(StandardCharsets.US_ASCII));
            return input + "." + enc.encodeToString(sig.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The claims of an ID token this server signed and that has not expired, else null. */
    private JsonObject verifiedIdToken(String jwt) {
        String[] parts = jwt.split("\\.");
        if (parts.length != 3) return null;
        try {
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initVerify(publicKey);
            sig.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            if (!sig.verify(Base64.getUrlDecoder().decode(parts[2]))) return null;
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return claims.get("exp").getAsLong() > System.currentTimeMillis() / 1000 ? claims : null;
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    // endregion
}
