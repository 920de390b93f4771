/*
 * Stand-in for the app's backend (ApiManager.base), which can't be had here: a small HTTP server
 * on the JDK's HttpServer and Gson that keeps its state in memory, seeded from data/seed.json, and
 * answers the service paths the app calls in the envelope BackResult reads
 * ({"code":"6000","msg":..,"data":..}; "7000" with the message the app shows). Paths with /limit
 * must carry the signature VcodeInterceptor adds (8001 unknown app_id, 9002 bad token, 8002
 * expired key). Each area's paths are in a *Routes class registered below.
 */
package com.landemex.airtravel.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

public class StandInServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One answer to a call: the data of a "6000" envelope, or an {@link Html} page. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** Thrown by a route to answer with a code other than 6000; "7000" carries the text shown. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String message) {
            this("7000", message);
        }

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A page served as it is, not in the envelope. */
    public static class Html {
        final String text;

        public Html(String text) {
            this.text = text;
        }
    }

    /** A file served as it is (an uploaded picture, an install package). */
    public static class Bytes {
        final String type;
        final byte[] data;

        public Bytes(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    /** What a route sees of a request. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final JsonObject body;
        public final byte[] raw;
        public final String contentType;
        /** The signed-in user of a /limit call, null otherwise. */
        public JsonObject user;

        Call(String method, String path, Map<String, String> params, byte[] raw, String contentType) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.raw = raw;
            this.contentType = contentType;
            JsonObject json = null;
            if (contentType != null && contentType.contains("json") && raw.length > 0) {
                json = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            this.body = json;
        }

        /** A parameter from the query, else from the JSON body, as text; null when absent. */
        public String get(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            if (body != null && body.has(name) && !body.get(name).isJsonNull()) {
                JsonElement e = body.get(name);
                return e.isJsonPrimitive() ? e.getAsJsonPrimitive().getAsString() : e.toString();
            }
            return null;
        }

        /** A parameter that must be there and not empty, or the call fails with the given text. */
        public String need(String name, String message) {
            String value = get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Fail(message);
            }
            return value;
        }

        /** The signed-in user's id. */
        public String userId() {
            if (user == null) {
                throw new Fail("请先登录");
            }
            return user.get("id").getAsString();
        }
    }

    private static StandInServer instance;

    public final Store store;
    public final String base;
    private final Map<String, Route> routes = new HashMap<>();
    /** The query each path was last called with, as it came ("null" when none). */
    public final Map<String, String> queries = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.Set<String> guestPaths = new java.util.HashSet<>();
    private final HttpServer http;

    /** The one server of this class loader, started on a free loopback port on first use. */
    public static synchronized StandInServer get() {
        if (instance == null) {
            instance = new StandInServer();
        }
        System.setProperty("airtravel.base", instance.base);
        return instance;
    }

    private StandInServer() {
        store = new Store(loadSeed());
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        AirTravelRoutes.register(this);
        ShortFlightRoutes.register(this);
        OrderRoutes.register(this);
        CouponRoutes.register(this);
        FlyExperienceRoutes.register(this);
        MineRoutes.register(this);
        CommonInfoRoutes.register(this);
        MatchRoutes.register(this);
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts over from the seed data. */
    public synchronized void reset() {
        store.reset(loadSeed());
    }

    private static JsonObject loadSeed() {
        InputStream in = StandInServer.class.getResourceAsStream("/seed.json");
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Adds a route. The path is the part after the service, e.g. "login/password"; prefixed with
     * the service ("service-outside-sflight/…") it answers for that service alone; ending in "/*"
     * it answers the paths one level below it that have no route of their own.
     */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Like route, for a /limit path that also answers a caller without keys (a guest): user stays null. */
    public void guestRoute(String path, Route route) {
        guestPaths.add(path);
        route(path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        if ("OPTIONS".equals(method)) {
            // The app reads the Date header as its clock.
            exchange.getResponseHeaders().set("Date", httpDate());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return;
        }
        String full = exchange.getRequestURI().getRawPath();
        // "/v1_8/service-outside-airhop/login/password" -> service "service-outside-airhop", path "login/password"
        String rest = full.startsWith("/v1_8/") ? full.substring(6) : full.substring(1);
        int slash = rest.indexOf('/');
        String service = slash < 0 ? rest : rest.substring(0, slash);
        String path = slash < 0 ? "" : rest.substring(slash + 1);
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        queries.put(path, String.valueOf(exchange.getRequestURI().getRawQuery()));
        byte[] raw = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.contains("x-www-form-urlencoded")) {
            params.putAll(parseQuery(new String(raw, StandardCharsets.UTF_8)));
        }
        Call call = new Call(method, path, params, raw, contentType);
        Route route = routes.containsKey(service + "/" + path) ? routes.get(service + "/" + path) : routes.get(path);
        if (route == null) {
            // A page addressed by its id ("aircraft/A1") is answered by the route of "aircraft/*".
            route = routes.get(path.substring(0, path.lastIndexOf('/') + 1) + "*");
        }
        JsonObject envelope = new JsonObject();
        try {
            if (route == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            Object data;
            synchronized (this) {
                String appId = params.get("app_id");
                if (guestPaths.contains(path) && (appId == null || appId.isEmpty())) {
                    params.keySet().removeAll(java.util.Arrays.asList("app_id", "nonce_str", "timestamp", "token"));
                } else if (path.startsWith("limit/")) {
                    call.user = checkSignature(params);
                }
                data = route.handle(call);
            }
            if (data instanceof Bytes) {
                send(exchange, ((Bytes) data).type, ((Bytes) data).data);
                return;
            }
            if (data instanceof Html) {
                send(exchange, "text/html; charset=UTF-8", ((Html) data).text);
                return;
            }
            envelope.addProperty("code", "6000");
            envelope.addProperty("msg", "ok");
            envelope.add("data", data == null ? new JsonObject() : GSON.toJsonTree(data));
        } catch (Fail f) {
            envelope.addProperty("code", f.code);
            envelope.addProperty("msg", f.getMessage());
            envelope.add("data", null);
        } catch (Exception e) {
            e.printStackTrace();
            envelope.addProperty("code", "7003");
            envelope.addProperty("msg", String.valueOf(e));
            envelope.add("data", null);
        }
        send(exchange, "application/json; charset=UTF-8", GSON.toJson(envelope));
    }

    /**
     * Checks app_id, nonce_str, timestamp and token as VcodeInterceptor builds them:
     * token = upper-case MD5 of the sorted non-empty pairs joined with '&', then "&secret_key=…".
     */
    private JsonObject checkSignature(Map<String, String> params) {
        JsonObject session = store.sessions.get(params.get("app_id"));
        if (session == null) {
            throw new Fail("8001", "设备不存在");
        }
        TreeMap<String, String> signed = new TreeMap<>();
        for (String key : new String[]{"app_id", "nonce_str", "timestamp"}) {
            String value = params.remove(key);
            if (value != null && !value.isEmpty()) {
                signed.put(key, value);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : signed.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        sb.append("&secret_key=").append(session.get("secretKey").getAsString());
        if (!md5(sb.toString()).equalsIgnoreCase(params.remove("token"))) {
            throw new Fail("9002", "验证失败");
        }
        if (session.get("expired").getAsBoolean()) {
            throw new Fail("8002", "密钥已过期");
        }
        return store.user(session.get("userId").getAsString());
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String httpDate() {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", java.util.Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        return f.format(new java.util.Date());
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        send(exchange, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A JSON array of the given objects. */
    public static JsonArray array(Iterable<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }
}
