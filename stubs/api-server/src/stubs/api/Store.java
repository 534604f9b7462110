/*
 * Part of the API stand-in server (replaces the app's backend): the in-memory store. Rows are Gson
 * JsonObjects in id-keyed tables, loaded at start from the seed file; sessions, SMS codes and
 * uploaded files live here too.
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {

    static final long TOKEN_TTL_MS = 7L * 24 * 3600 * 1000;
    static final SecureRandom RANDOM = new SecureRandom();

    /** An id-keyed table of rows. */
    static final class Table {
        final Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        int next = 1;

        JsonObject insert(JsonObject row) {
            int id = num(row, "id", 0);
            if (id <= 0) id = next;
            next = Math.max(next, id + 1);
            row.addProperty("id", id);
            if (!row.has("createTime")) row.addProperty("createTime", now());
            rows.put(id, row);
            return row;
        }

        JsonObject get(int id) {
            return rows.get(id);
        }

        JsonObject get(String id) {
            try {
                return id == null ? null : rows.get((int) Double.parseDouble(id.trim()));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        List<JsonObject> find(Predicate<JsonObject> p) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : rows.values()) if (p.test(o)) out.add(o);
            return out;
        }

        JsonObject first(Predicate<JsonObject> p) {
            for (JsonObject o : rows.values()) if (p.test(o)) return o;
            return null;
        }

        void removeIf(Predicate<JsonObject> p) {
            rows.values().removeIf(p);
        }

        void clear() {
            rows.clear();
            next = 1;
        }
    }

    static final class Session {
        final String token;
        final int userId;
        final int identity;
        final long expires;

        Session(String token, int userId, int identity, long expires) {
            this.token = token;
            this.userId = userId;
            this.identity = identity;
            this.expires = expires;
        }
    }

    static final class StoredFile {
        final byte[] bytes;
        final String type;

        StoredFile(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    final String root;
    final Table users = new Table(), enterprises = new Table(), staff = new Table(), interviewers = new Table(),
            positions = new Table(), videos = new Table(), comments = new Table(), replies = new Table(),
            likes = new Table(), follows = new Table(), blacklist = new Table(), feedback = new Table(),
            notices = new Table(), evaluations = new Table(), interviews = new Table(), applications = new Table(),
            videoRecords = new Table(), infoRecords = new Table(), wallet = new Table(), orders = new Table(),
            resumes = new Table(), promotions = new Table();
    /** Keyed by "identity:actingId". */
    final Map<String, JsonObject> seats = new HashMap<>(), privacy = new HashMap<>(), chatStatus = new HashMap<>();
    final Map<String, Integer> online = new HashMap<>(), infoShield = new HashMap<>();
    final Map<String, String> inviteCodes = new HashMap<>();
    final Map<String, Boolean> shields = new HashMap<>();
    final Map<String, JsonObject> sms = new HashMap<>();
    final Map<String, Long> pwdGrants = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();
    JsonObject seed = new JsonObject();

    Store(String root) {
        this.root = root;
    }

    // ---- seed ----

    /** Forgets everything stored and loads the seed again, as a freshly started server. */
    synchronized void reset(String path) {
        for (Table t : new Table[]{users, enterprises, staff, interviewers, positions, videos, comments, replies, likes,
                follows, blacklist, feedback, notices, evaluations, interviews, applications, videoRecords, infoRecords,
                wallet, orders, resumes, promotions}) {
            t.clear();
        }
        for (Map<?, ?> m : new Map<?, ?>[]{seats, privacy, chatStatus, online, infoShield, inviteCodes, shields, sms,
                pwdGrants, sessions, files}) {
            m.clear();
        }
        seed(path);
    }

    void seed(String path) {
        String text = readSeed(path);
        if (text == null) {
            System.out.println("[api-server] no seed file found; starting empty");
            return;
        }
        seed = new JsonParser().parse(text.replace("{base}", root)).getAsJsonObject();
        for (JsonObject u : rowsOf("users")) {
            String pw = str(u, "password");
            u.remove("password");
            if (pw != null) u.addProperty("password", hash(pw));
            if (!u.has("status")) u.addProperty("status", 0);
            users.insert(u);
        }
        for (JsonObject e : rowsOf("enterprises")) enterprises.insert(e);
        for (JsonObject s : rowsOf("staff")) {
            JsonObject u = users.get(num(s, "userId", 0));
            if (u != null) {
                if (!s.has("headImg")) s.addProperty("headImg", str(u, "headImgUrl"));
                if (!s.has("oppositeNum")) s.addProperty("oppositeNum", str(u, "oppositeNum"));
            }
            staff.insert(s);
        }
        for (JsonObject i : rowsOf("interviewers")) interviewers.insert(i);
        for (JsonObject p : rowsOf("positions")) positions.insert(p);
        for (JsonObject v : rowsOf("videos")) {
            if (!v.has("videoType")) v.addProperty("videoType", 1);
            videos.insert(v);
        }
        for (JsonObject c : rowsOf("comments")) {
            JsonObject u = users.get(num(c, "userId", 0));
            if (u != null) {
                c.addProperty("userName", str(u, "nickname"));
                c.addProperty("headerImg", str(u, "headImgUrl"));
            }
            comments.insert(c);
        }
        for (JsonObject f : rowsOf("follows")) follows.insert(f);
        for (JsonObject n : rowsOf("notices")) notices.insert(n);
        for (JsonObject w : rowsOf("wallet")) {
            w.addProperty("sn", "SN" + System.nanoTime());
            wallet.insert(w);
        }
    }

    private List<JsonObject> rowsOf(String key) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(key) && seed.get(key).isJsonArray()) {
            for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    private static String readSeed(String path) {
        try {
            if (path == null) path = System.getProperty("apiserver.seed");
            if (path != null) return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
            for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/api-server/seed.json");
                if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
            try (InputStream in = Store.class.getResourceAsStream("/stubs/api/seed.json")) {
                return in == null ? null : new String(ApiServer.readAll(in), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed: " + e.getMessage(), e);
        }
    }

    // ---- sessions ----

    Session session(String token) {
        if (token == null) return null;
        Session s = sessions.get(token);
        if (s == null) return null;
        JsonObject u = users.get(s.userId);
        if (s.expires < System.currentTimeMillis() || u == null || num(u, "status", 0) == 5) {
            sessions.remove(token);
            return null;
        }
        return s;
    }

    Session login(int userId, int identity) {
        String token = randomHex(24);
        Session s = new Session(token, userId, identity, System.currentTimeMillis() + TOKEN_TTL_MS);
        sessions.put(token, s);
        return s;
    }

    void revoke(int userId, int identity) {
        sessions.values().removeIf(s -> s.userId == userId && (identity < 0 || s.identity == identity));
    }

    boolean hasLiveSession(int userId) {
        long now = System.currentTimeMillis();
        for (Session s : sessions.values()) if (s.userId == userId && s.expires > now) return true;
        return false;
    }

    // ---- files ----

    String putFile(byte[] bytes, String fileName, String type) {
        String ext = "";
        if (fileName != null && fileName.lastIndexOf('.') >= 0) ext = fileName.substring(fileName.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "");
        String name = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "/" + randomHex(16) + ext;
        files.put(name, new StoredFile(bytes, type == null ? "application/octet-stream" : type));
        return root + "files/" + name;
    }

    StoredFile file(String name) {
        synchronized (this) {
            return files.get(name);
        }
    }

    // ---- value helpers ----

    static String key(int identity, int id) {
        return identity + ":" + id;
    }

    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k, int def) {
        String s = str(o, k);
        if (s == null || s.trim().isEmpty()) return def;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static Double dbl(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return com.google.gson.JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String hash(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest(("stub-api:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether lat, lng name a place: two numbers other than 0,0, which the app sends for "no place yet". */
    static boolean place(String lat, String lng) {
        Double a = dbl(lat), b = dbl(lng);
        return a != null && b != null && (a != 0 || b != 0);
    }

    /** Great-circle distance in km, or null when a coordinate is missing. */
    static Double km(String lat1, String lon1, String lat2, String lon2) {
        Double a = dbl(lat1), b = dbl(lon1), c = dbl(lat2), d = dbl(lon2);
        if (a == null || b == null || c == null || d == null) return null;
        double p1 = Math.toRadians(a), p2 = Math.toRadians(c);
        double dp = p2 - p1, dl = Math.toRadians(d - b);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
