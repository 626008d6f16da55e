// Stands in for the condo backend (the REST API that app/api/CondoApi.kt calls, plus the
// mobile-access usage stream): a small in-memory HTTP server on 127.0.0.1, seeded from
// stubs/backend/seed.json. It is not the real service; it does the work the app's jobs need.
package woodsquare.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in condo backend. {@link #start(int)} serves it on 127.0.0.1 (port 0 = any free
 * port) and sets the system properties {@value #URL_PROPERTY} and {@value #STREAM_URL_PROPERTY}
 * to its base URL, so the app's setting can point Retrofit at it; {@link #stop()} ends it.
 */
public final class CondoBackend {

    /** System property that carries the base URL of the running stand-in (ends with "/"). */
    public static final String URL_PROPERTY = "woodsquare.api.baseUrl";
    /** System property for the usage-event stream host, answered by the same server. */
    public static final String STREAM_URL_PROPERTY = "woodsquare.stream.baseUrl";
    /** The indoor-location content and log hosts (IndoorRoutes), answered by the same server. */
    public static final List<String> INDOOR_URL_PROPERTIES = List.of("elderex.manager.baseUrl", "elderex.indoor.baseUrl", "elderex.logs.baseUrl");
    /** Session cookie names the server sets; the app's CookieSaveInterceptor keeps them. */
    public static final String SESSION_COOKIE = "JSESSIONID";
    public static final String REMEMBER_ME_COOKIE = "rememberMe";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static CondoBackend running;

    public final Store store;
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();
    private final Map<String, Long> rememberMe = new ConcurrentHashMap<>();
    /** Mails the backend "sent" (forgot password, visitor PINs, invitations), newest last. */
    public final List<JsonObject> outbox = new CopyOnWriteArrayList<>();
    /** Every request served, as "METHOD /path?query", for checking what the app called. */
    public final List<String> requestLog = new CopyOnWriteArrayList<>();
    /** Bodies posted to the indoor log routes, oldest first. */
    public final List<String> indoorLogs = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private CondoBackend(int port, Path seed) throws IOException {
        this.store = Store.load(seed);
        AccountRoutes.register(this);
        DirectoryRoutes.register(this);
        BookingRoutes.register(this);
        ReportRoutes.register(this);
        ParkingRoutes.register(this);
        VisitorRoutes.register(this);
        IndoorRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "condo-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts the stand-in (stopping one already running) from the default seed file. */
    public static synchronized CondoBackend start(int port) {
        return start(port, Store.defaultSeed());
    }

    public static synchronized CondoBackend start(int port, Path seed) {
        stop();
        try {
            running = new CondoBackend(port, seed);
        } catch (IOException e) {
            throw new IllegalStateException("condo backend failed to start: " + e, e);
        }
        System.setProperty(URL_PROPERTY, running.baseUrl());
        System.setProperty(STREAM_URL_PROPERTY, running.baseUrl());
        // the indoor hosts are joined to their paths with a "/" of their own
        for (String p : INDOOR_URL_PROPERTIES) System.setProperty(p, "http://127.0.0.1:" + running.port());
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
            System.clearProperty(URL_PROPERTY);
            System.clearProperty(STREAM_URL_PROPERTY);
            INDOOR_URL_PROPERTIES.forEach(System::clearProperty);
        }
    }

    /** The running instance, or null. */
    public static synchronized CondoBackend current() {
        return running;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        CondoBackend backend = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println("condo backend stand-in listening on " + backend.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    private record Route(String method, Pattern pattern, List<String> names, boolean auth, Handler handler) {
    }

    private static final Pattern PARAM = Pattern.compile("\\{(\\w+)}");

    /** Registers a route that needs a logged-in session. */
    void auth(String method, String path, Handler handler) {
        add(method, path, true, handler);
    }

    /** Registers a route open to guests and visitors. */
    void open(String method, String path, Handler handler) {
        add(method, path, false, handler);
    }

    private void add(String method, String path, boolean auth, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        Matcher m = PARAM.matcher(path);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, auth, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            resp = dispatch(ex);
        } catch (HttpError e) {
            resp = error(e.status, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            resp = error(500, "Internal server error: " + e);
        }
        byte[] bytes = resp.bytes != null ? resp.bytes : resp.body == null ? new byte[0] : resp.body.getBytes(StandardCharsets.UTF_8);
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", resp.contentType);
        for (String c : resp.cookies) h.add("Set-Cookie", c);
        ex.sendResponseHeaders(resp.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    private Resp dispatch(HttpExchange ex) throws Exception {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        requestLog.add(method + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        boolean pathMatched = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathMatched = true;
            if (!route.method.equals(method)) continue;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < route.names.size(); i++) params.put(route.names.get(i), decode(m.group(i + 1)));
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            Req req = new Req(this, method, path, params, parseQuery(rawQuery), body, ex.getRequestHeaders());
            req.accountId = sessionAccount(ex.getRequestHeaders());
            if (route.auth && req.accountId == null) throw new HttpError(401, "Full authentication is required to access this resource");
            if (params.containsKey("condoId")) store.checkCondo(req.pathLong("condoId"));
            Object out;
            // one request at a time works on the records
            synchronized (store) {
                out = route.handler.handle(req);
            }
            if (out instanceof Resp r) return r;
            return new Resp(200, out == null ? "{}" : GSON.toJson((JsonElement) out));
        }
        if (pathMatched) throw new HttpError(405, "Request method '" + method + "' not supported");
        throw new HttpError(404, "No handler found for " + method + " " + path);
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- sessions

    /** Cookie header values as the app's CookieInterceptor sends them: "k=v; attr;k2=v2;...". */
    static Map<String, String> cookies(Headers headers) {
        Map<String, String> out = new LinkedHashMap<>();
        List<String> values = headers.get("Cookie");
        if (values == null) return out;
        for (String header : values) {
            for (String part : header.split(";")) {
                int eq = part.indexOf('=');
                if (eq <= 0) continue;
                String k = part.substring(0, eq).trim();
                String v = part.substring(eq + 1).trim();
                if (k.equals(SESSION_COOKIE) || k.equals(REMEMBER_ME_COOKIE)) out.putIfAbsent(k, v);
            }
        }
        return out;
    }

    private Long sessionAccount(Headers headers) {
        Map<String, String> c = cookies(headers);
        String sid = c.get(SESSION_COOKIE);
        if (sid != null && sessions.containsKey(sid)) return sessions.get(sid);
        String rm = c.get(REMEMBER_ME_COOKIE);
        if (rm != null && rememberMe.containsKey(rm)) return rememberMe.get(rm);
        return null;
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** Opens a session for the account and returns the Set-Cookie headers for it. */
    List<String> openSession(long accountId, boolean remember) {
        String sid = token(16).toUpperCase();
        sessions.put(sid, accountId);
        List<String> set = new ArrayList<>();
        set.add(SESSION_COOKIE + "=" + sid + "; Path=/; HttpOnly");
        if (remember) {
            String rm = token(24);
            rememberMe.put(rm, accountId);
            set.add(REMEMBER_ME_COOKIE + "=" + rm + "; Path=/; Max-Age=1209600; HttpOnly");
        }
        return set;
    }

    /** Ends the caller's session and remember-me login; returns the clearing Set-Cookie headers. */
    List<String> closeSession(Headers headers) {
        Map<String, String> c = cookies(headers);
        if (c.containsKey(SESSION_COOKIE)) sessions.remove(c.get(SESSION_COOKIE));
        if (c.containsKey(REMEMBER_ME_COOKIE)) rememberMe.remove(c.get(REMEMBER_ME_COOKIE));
        return List.of(REMEMBER_ME_COOKIE + "=deleteMe; Path=/; Max-Age=0");
    }

    /** Records a mail the real backend would have sent. */
    void mail(String to, String subject, JsonObject data) {
        JsonObject m = new JsonObject();
        m.addProperty("to", to);
        m.addProperty("subject", subject);
        m.addProperty("sentAt", System.currentTimeMillis());
        m.add("data", data);
        outbox.add(m);
    }

    /** The last mail sent to an address, or null. */
    public JsonObject lastMailTo(String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).get("to").getAsString().equalsIgnoreCase(to)) return outbox.get(i);
        }
        return null;
    }

    /**
     * What the management office does once a defect is fixed: the item becomes COMPLETED and
     * waits for the tenant to accept or reject the rectification.
     */
    public JsonObject rectifyDefectItem(long itemId, String remark) {
        synchronized (store) {
            return ReportRoutes.rectify(store, itemId, remark);
        }
    }

    /** What the indoor content manager does when a map is redrawn: the map gets a new version dated now. */
    public void publishFloorMap(String key) {
        synchronized (store) {
            IndoorRoutes.publish(store, key);
        }
    }

    // ---------------------------------------------------------------- request / response

    static final class Req {
        final CondoBackend backend;
        final String method;
        final String path;
        final Map<String, String> params;
        final Map<String, List<String>> query;
        final byte[] body;
        final Headers headers;
        Long accountId;
        private JsonElement json;

        Req(CondoBackend backend, String method, String path, Map<String, String> params,
            Map<String, List<String>> query, byte[] body, Headers headers) {
            this.backend = backend;
            this.method = method;
            this.path = path;
            this.params = params;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        long pathLong(String name) {
            try {
                return Long.parseLong(params.get(name));
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Invalid " + name + ": " + params.get(name));
            }
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(v.size() - 1);
        }

        Long qLong(String name) {
            String v = q(name);
            if (v == null || v.isEmpty()) return null;
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Invalid " + name + ": " + v);
            }
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonElement json() {
            if (json == null) {
                String t = text().trim();
                if (t.isEmpty()) json = new JsonObject();
                else {
                    try {
                        json = JsonParser.parseString(t);
                    } catch (RuntimeException e) {
                        throw new HttpError(400, "Malformed JSON request body");
                    }
                }
            }
            return json;
        }

        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new HttpError(400, "A JSON object body is required");
            return e.getAsJsonObject();
        }

        String contentType() {
            String ct = headers.getFirst("Content-Type");
            return ct == null ? "" : ct;
        }

        Multipart multipart() {
            return Multipart.parse(contentType(), body);
        }

        /** The logged-in user's record (username, password, user, account), or 401. */
        JsonObject userRecord() {
            if (accountId == null) throw new HttpError(401, "Full authentication is required to access this resource");
            return backend.store.userByAccount(accountId);
        }

        JsonObject user() {
            return userRecord().getAsJsonObject("user");
        }

        long tenantUserId() {
            return user().getAsJsonObject("authentication").get("id").getAsLong();
        }

        long tenantId() {
            return user().getAsJsonArray("tenants").get(0).getAsJsonObject().get("id").getAsLong();
        }

        String username() {
            return userRecord().get("username").getAsString();
        }
    }

    static final class Resp {
        final int status;
        final String body;
        byte[] bytes;
        String contentType = "application/json;charset=UTF-8";
        final List<String> cookies = new ArrayList<>();

        Resp(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Uploaded files by key, served back at /api/contents/{key}. */
    final Map<String, Multipart.Part> uploads = new ConcurrentHashMap<>();

    /** Keeps an uploaded file and returns the path it is served at. */
    String keep(Multipart.Part part) {
        String key = token(8) + "-" + (part.filename == null ? "file" : part.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
        uploads.put(key, part);
        return "/api/contents/" + key;
    }

    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * The error body: a flat object of strings, which the app's
     * CommonUtils.extractResponseMessage joins into the message it shows.
     */
    static Resp error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return new Resp(status, GSON.toJson(o));
    }

    // ---------------------------------------------------------------- ReturnObject envelopes

    /** ReturnObject with a single entity. */
    static JsonObject one(JsonElement entity) {
        JsonArray list = new JsonArray();
        if (entity != null && !entity.isJsonNull()) list.add(entity);
        JsonObject o = new JsonObject();
        o.add("entities", list);
        o.add("entity", entity == null ? JsonNull.INSTANCE : entity);
        o.add("page", page(list.size(), 1, Math.max(1, list.size()), list.size()));
        return o;
    }

    /** ReturnObject with a list, paged when the request carries page (1-based) and size. */
    static JsonObject list(Req req, List<JsonObject> items) {
        int total = items.size();
        Long pageNo = req == null ? null : req.qLong("page");
        Long size = req == null ? null : req.qLong("size");
        int p = pageNo == null || pageNo < 1 ? 1 : pageNo.intValue();
        int s = size == null || size < 1 ? Math.max(total, 1) : size.intValue();
        int from = Math.min((p - 1) * s, total);
        int to = Math.min(from + s, total);
        JsonArray list = new JsonArray();
        for (JsonObject item : items.subList(from, to)) list.add(item);
        JsonObject o = new JsonObject();
        o.add("entities", list);
        o.add("entity", JsonNull.INSTANCE);
        o.add("page", page(total, p, s, list.size()));
        return o;
    }

    private static JsonObject page(int total, int number, int size, int count) {
        int pages = size <= 0 ? 1 : Math.max(1, (total + size - 1) / size);
        JsonObject page = new JsonObject();
        page.addProperty("totalElements", total);
        page.addProperty("first", number <= 1);
        page.addProperty("totalPages", pages);
        page.addProperty("numberOfElements", count);
        page.addProperty("isLast", number >= pages);
        page.addProperty("hasNext", number < pages);
        page.addProperty("size", size);
        page.addProperty("hasPrevious", number > 1);
        page.addProperty("number", number);
        return page;
    }

    static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "SUCCESS");
        return o;
    }
}
