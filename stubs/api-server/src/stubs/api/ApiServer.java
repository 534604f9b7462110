/*
 * API stand-in server: a small working replacement of the app's backend (the REST API under
 * ".../app/" that AppApi calls), which cannot be had. Plain JDK HttpServer + Gson over an
 * in-memory store (Store), seeded from stubs/api-server/seed.json. Replies use the client's
 * envelope {code, msg, data}: code 0 success, 600 bad token. Binds to 127.0.0.1 only.
 * It also answers WeChat's sign-in calls (sns/..., see WeChat) in WeChat's own form.
 * Start: java -cp <classes>:<gson.jar> stubs.api.ApiServer <port>
 */
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiServer {

    /** Path prefix of the client's base URL (ApiResponse.HOST ends in "/app/"). */
    static final String PREFIX = "/app/";
    static final int CODE_OK = 0;
    static final int CODE_FAIL = 500;
    static final int CODE_TOKEN = 600;
    static final String MSG_TOKEN = "token失效，请重新登录";

    /** Latest SMS code "sent" to each phone by any running instance. */
    private static final Map<String, String> SMS_LOG = new ConcurrentHashMap<>();

    interface Handler {
        Object handle(Req r);
    }

    static final class Route {
        final String method;
        final boolean auth;
        final Handler handler;

        Route(String method, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** A failed call: answered as {code, msg, data:null}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: merged query/body parameters, the caller's session and an uploaded file. */
    static final class Req {
        final String path;
        final JsonObject p;
        Store.Session session;
        String token;
        byte[] file;
        String fileName;
        String fileType;
        String msg = "操作成功";

        Req(String path, JsonObject p) {
            this.path = path;
            this.p = p;
        }

        String str(String key) {
            return Store.str(p, key);
        }

        String need(String key) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) throw new ApiError(CODE_FAIL, "参数错误：" + key);
            return v.trim();
        }

        int num(String key, int def) {
            return Store.num(p, key, def);
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService pool;
    final Store store;
    private final WeChat weChat;
    private final String seedPath;
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastRequestMillis;

    private ApiServer(int port, String seedPath) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        this.seedPath = seedPath;
        store.seed(seedPath);
        new Routes(this, store).register();
        weChat = new WeChat(store);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", ex -> {
            inFlight.incrementAndGet();
            lastRequestMillis = System.currentTimeMillis();
            try {
                serve(ex);
            } finally {
                lastRequestMillis = System.currentTimeMillis();
                inFlight.decrementAndGet();
            }
        });
        server.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port), seeded from the shipped data file. */
    public static ApiServer start(int port) {
        return start(port, null);
    }

    public static ApiServer start(int port, String seedPath) {
        try {
            return new ApiServer(port, seedPath);
        } catch (IOException e) {
            throw new IllegalStateException("api server: " + e.getMessage(), e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The REST base the app should use, e.g. http://127.0.0.1:18080/app/ */
    public String baseUrl() {
        return store.root + "app/";
    }

    /** Root of the stand-in of WeChat's API (sns/...), e.g. http://127.0.0.1:18080/ */
    public String weChatUrl() {
        return store.root;
    }

    /** Drops all stored data and loads the seed again (tests start each case on a fresh server). */
    public void reset() {
        synchronized (store) {
            store.reset(seedPath);
            weChat.tokens.clear();
        }
        SMS_LOG.clear();
    }

    /** True when no request is being served and none came or ended in the last ms milliseconds. */
    public boolean quietFor(long ms) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastRequestMillis >= ms;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The latest SMS code sent to this phone, or null. */
    public static String smsCode(String phone) {
        return phone == null ? null : SMS_LOG.get(phone);
    }

    /**
     * No text message is sent, unlike a backend that delivers codes through an SMS gateway: the
     * code is only printed and kept in SMS_LOG, where tests read it through smsCode or GET
     * /debug/sms. A newer code for the same phone replaces the older one, whatever its type.
     */
    static void logSms(String phone, String type, String code) {
        SMS_LOG.put(phone, code);
        System.out.println("[api-server] SMS to " + phone + " (" + type + "): " + code);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer s = start(port, args.length > 1 ? args[1] : null);
        System.out.println("[api-server] listening on " + s.baseUrl());
    }

    void route(String method, String path, boolean auth, Handler h) {
        routes.put(path, new Route(method, auth, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            JsonObject params = new JsonObject();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            if (path.startsWith("/files/")) {
                Store.StoredFile f = store.file(path.substring("/files/".length()));
                if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, f.type, f.bytes);
                }
                return;
            }
            // None of the client's endpoints matches this path. It needs no session and returns
            // the latest logged code for the phone parameter, or code 500 with a null data field
            // when none was logged.
            if (path.equals("/debug/sms")) {
                String phone = Store.str(params, "phone");
                String code = smsCode(phone);
                reply(ex, 200, code == null ? CODE_FAIL : CODE_OK, code == null ? "没有短信" : "ok", code == null ? null : new JsonPrimitive(code));
                return;
            }
            String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path.substring(1);
            JsonObject weChatAnswer;
            synchronized (store) {
                weChatAnswer = weChat.answer(name, params);
            }
            if (weChatAnswer != null) {
                send(ex, 200, "application/json;charset=UTF-8", gson.toJson(weChatAnswer).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(name);
            if (route == null) {
                reply(ex, 404, 404, "接口不存在：" + name, null);
                return;
            }
            if (!route.method.equals(ex.getRequestMethod())) {
                reply(ex, 405, 405, "请求方法错误：" + ex.getRequestMethod(), null);
                return;
            }
            Req req = new Req(name, params);
            readBody(ex, req);
            req.token = token(ex.getRequestHeaders(), params);
            Object data;
            synchronized (store) {
                req.session = store.session(req.token);
                if (route.auth && req.session == null) {
                    reply(ex, 200, CODE_TOKEN, MSG_TOKEN, null);
                    return;
                }
                data = route.handler.handle(req);
            }
            reply(ex, 200, CODE_OK, req.msg, data == null ? null : gson.toJsonTree(data));
        } catch (ApiError e) {
            reply(ex, 200, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 200, CODE_FAIL, "服务器错误：" + e, null);
        } finally {
            ex.close();
        }
    }

    /** The client's token: header "token" (or Authorization / X-Token), else a "token" parameter. */
    private static String token(Headers h, JsonObject params) {
        for (String name : new String[]{"token", "Authorization", "X-Token", "access-token"}) {
            String v = h.getFirst(name);
            if (v != null && !v.trim().isEmpty()) {
                v = v.trim();
                return v.regionMatches(true, 0, "Bearer ", 0, 7) ? v.substring(7).trim() : v;
            }
        }
        return Store.str(params, "token");
    }

    private void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/")) {
            Multipart.parse(body, ex.getRequestHeaders().getFirst("Content-Type"), req);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.p);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return;
            JsonElement el;
            try {
                el = new JsonParser().parse(text);
            } catch (RuntimeException e) {
                throw new ApiError(CODE_FAIL, "请求体不是JSON");
            }
            if (el.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) req.p.add(e.getKey(), e.getValue());
            }
        }
    }

    private static void parseQuery(String raw, JsonObject into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.addProperty(k, v);
            } catch (IOException | IllegalArgumentException e) {
                throw new ApiError(CODE_FAIL, "参数编码错误");
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void reply(HttpExchange ex, int status, int code, String msg, JsonElement data) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg == null ? "" : msg);
        o.add("data", data);
        send(ex, status, "application/json;charset=UTF-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }
}
