/*
 * Part of the API stand-in server (replaces the app's backend): the endpoints AppApi calls, each
 * computing its reply from the in-memory Store. Paths, parameters and reply fields follow the
 * client (AppApi, HttpUtils and the screens that read the beans).
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.api.ApiServer.ApiError;
import stubs.api.ApiServer.Req;
import stubs.api.Store.Session;

import static stubs.api.ApiServer.CODE_FAIL;
import static stubs.api.Store.key;
import static stubs.api.Store.num;
import static stubs.api.Store.obj;
import static stubs.api.Store.str;

final class Routes {

    static final long SMS_TTL_MS = 5 * 60 * 1000L;
    static final long PWD_GRANT_MS = 10 * 60 * 1000L;
    static final int SIG_TTL_S = 7 * 24 * 3600;
    /** Face coins per person or company reached by a "big face" promotion. */
    static final double BIG_FACE_PRICE = 0.5;
    /** Face coins bought per yuan (the seeded record: 10.00 yuan gave 100 coins). */
    static final int COINS_PER_YUAN = 10;
    /**
     * Public key of the payment provider's notifications (pay/ailCallback). Its private key is no
     * part of the app or the stand-ins: no payment can be confirmed here, only by whoever holds it.
     */
    static final String PAY_NOTIFY_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkiVJNkCvmGrMWiWX7oCQRHxVQWFEOZXkVfWUxQZKuDjXmAEiLHJC3IjZPvKXub7ifCGPShNywttDy+pp5D26M884x/FyGeJd56tSlq0kh107hEDErRCc5KKXzj/1vn7f1hPwA0TPOcl+xGC0oU+ui9yvrlbpGsW5kv8qvty33BhGtngbHC+s2bwyeXWREXsm8MS53gkwT1txKQ6eWcU2sOXI/y9CAAe/0HwZdNEi8sQae+RlLw335hD1Hh2d72L0MsCRldT1vhX0steJRM8ZR8b9MPSEdA49E+jAmwyEHitz9CdEKLuu8aFMFwTG1ka27Tvr4/ycGsTCUmXjYmnHzwIDAQAB";
    private static final byte[] SIG_SECRET = Store.randomHex(32).getBytes(StandardCharsets.US_ASCII);

    private final ApiServer server;
    private final Store db;

    Routes(ApiServer server, Store db) {
        this.server = server;
        this.db = db;
    }

    private static ApiError fail(String msg) {
        return new ApiError(CODE_FAIL, msg);
    }

    // ---- common lookups ----

    private JsonObject me(Req r) {
        return db.users.get(r.session.userId);
    }

    private int acting(Session s) {
        return s.identity == 2 ? num(db.users.get(s.userId), "enterpriseId", 0) : s.userId;
    }

    private JsonObject enterpriseOf(Req r) {
        JsonObject e = db.enterprises.get(num(me(r), "enterpriseId", 0));
        if (e == null) throw fail("当前账号未关联企业");
        return e;
    }

    private JsonObject staffRow(int userId) {
        return db.staff.first(s -> num(s, "userId", 0) == userId);
    }

    /** Main account, or a sub-account holding the given authority (1 accounts, 2 wallet, 3 shooting, 4 positions). */
    private void requireAuthority(Req r, int enterpriseId, int authority) {
        JsonObject s = staffRow(r.session.userId);
        if (s == null || num(s, "enterpriseId", 0) != enterpriseId) throw fail("无权操作该企业");
        if (num(s, "isMain", 1) == 2) return;
        for (JsonElement a : s.has("authority") ? s.getAsJsonArray("authority") : new JsonArray()) {
            if (a.getAsInt() == authority) return;
        }
        throw fail("没有该操作权限");
    }

    private String name(int identity, int id) {
        if (identity == 2) {
            JsonObject e = db.enterprises.get(id);
            return e == null ? null : str(e, "enterpriseName");
        }
        JsonObject u = db.users.get(id);
        return u == null ? null : str(u, "nickname");
    }

    private String head(int identity, int id) {
        if (identity == 2) {
            JsonObject e = db.enterprises.get(id);
            return e == null ? null : str(e, "headImg");
        }
        JsonObject u = db.users.get(id);
        return u == null ? null : str(u, "headImgUrl");
    }

    private String desc(int identity, int id) {
        if (identity == 2) {
            JsonObject e = db.enterprises.get(id);
            return e == null ? null : str(e, "synopsis");
        }
        JsonObject u = db.users.get(id);
        return u == null ? null : str(u, "personalDesc");
    }

    private boolean exists(int identity, int id) {
        if (identity == 2) return db.enterprises.get(id) != null;
        JsonObject u = db.users.get(id);
        return u != null && num(u, "status", 0) != 5;
    }

    private static int ownerIdentity(JsonObject v) {
        return "2".equals(str(v, "genre")) ? 2 : 1;
    }

    private static int ownerId(JsonObject v) {
        return "2".equals(str(v, "genre")) ? num(v, "enterpriseId", 0) : num(v, "userId", 0);
    }

    private boolean following(int fi, int fid, int ti, int tid) {
        return db.follows.first(f -> num(f, "userIdentity", 0) == fi && num(f, "userId", 0) == fid
                && num(f, "type", 0) == ti && num(f, "followId", 0) == tid) != null;
    }

    private int fans(int ti, int tid) {
        return db.follows.find(f -> num(f, "type", 0) == ti && num(f, "followId", 0) == tid).size();
    }

    private int followingCount(int fi, int fid) {
        return db.follows.find(f -> num(f, "userIdentity", 0) == fi && num(f, "userId", 0) == fid).size();
    }

    private boolean liked(int identity, int id, int videoId) {
        return db.likes.first(l -> num(l, "videoId", 0) == videoId && num(l, "userIdentity", 0) == identity
                && num(l, "userId", 0) == id) != null;
    }

    private int likeNum(int videoId) {
        return db.likes.find(l -> num(l, "videoId", 0) == videoId).size();
    }

    private int commentNum(int videoId) {
        return db.comments.find(c -> num(c, "videoId", 0) == videoId).size();
    }

    private List<JsonObject> videosOf(int identity, int id) {
        return db.videos.find(v -> ownerIdentity(v) == identity && ownerId(v) == id);
    }

    private int likesReceived(int identity, int id) {
        int n = 0;
        for (JsonObject v : videosOf(identity, id)) n += likeNum(num(v, "id", 0));
        return n;
    }

    /** The actor a black-list row points at: a person, or the enterprise of the user named. */
    private int[] blockedActor(JsonObject b) {
        int identity = num(b, "blacklistIdentity", 1), uid = num(b, "blacklistUserId", 0);
        if (identity == 2) {
            JsonObject u = db.users.get(uid);
            return new int[]{2, u == null ? uid : num(u, "enterpriseId", 0)};
        }
        return new int[]{identity, uid};
    }

    private boolean blocked(int ai, int aid, int bi, int bid) {
        for (JsonObject b : db.blacklist.rows.values()) {
            int[] t = blockedActor(b);
            int oi = num(b, "ownerIdentity", 0), oid = num(b, "ownerId", 0);
            if (oi == ai && oid == aid && t[0] == bi && t[1] == bid) return true;
            if (oi == bi && oid == bid && t[0] == ai && t[1] == aid) return true;
        }
        return false;
    }

    private JsonObject privacyOf(int identity, int id) {
        JsonObject p = db.privacy.get(key(identity, id));
        JsonObject out = obj("userId", id, "userIdentity", identity, "allowPosition", 1, "allowInterviewer", 1,
                "allowWork", 1, "allowEvaluate", 1);
        if (p != null) for (Map.Entry<String, JsonElement> e : p.entrySet()) out.add(e.getKey(), e.getValue());
        return out;
    }

    /** 1 public, 2 owner only, 3 job seekers only, 4 recruiters only. */
    private boolean allowed(int identity, int id, String field, Session viewer) {
        if (viewer != null && viewer.identity == identity && acting(viewer) == id) return true;
        int rule = num(privacyOf(identity, id), field, 1);
        if (rule == 1) return true;
        if (viewer == null || rule == 2) return false;
        return rule == 3 ? viewer.identity == 1 : viewer.identity == 2;
    }

    private int onlineState(int userId, int identity) {
        Integer s = db.online.get(key(identity, userId));
        return s == null ? 2 : s;
    }

    private static JsonObject page(List<JsonObject> all, Req r, int defSize) {
        int pageNum = Math.max(1, r.num("pageNum", 1)), size = r.num("pageSize", defSize);
        JsonArray list = new JsonArray();
        int from = size <= 0 ? 0 : (pageNum - 1) * size, to = size <= 0 ? all.size() : Math.min(all.size(), from + size);
        for (int i = from; i < to; i++) list.add(all.get(i));
        return obj("total", all.size(), "list", list);
    }

    private static boolean contains(String hay, String needle) {
        return hay != null && hay.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    private static void newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingInt((JsonObject o) -> num(o, "id", 0)).reversed());
    }

    // ---- users, tokens, IM signature ----

    private JsonObject userInfo(JsonObject u, int identity) {
        int uid = num(u, "id", 0);
        JsonObject s = identity == 2 ? staffRow(uid) : null;
        JsonArray authority = s != null && s.has("authority") ? s.getAsJsonArray("authority") : new JsonArray();
        return obj("id", String.valueOf(uid), "identityId", identity, "enterpriseId", num(u, "enterpriseId", 0),
                "status", num(u, "status", 0), "isMain", s == null ? 0 : num(s, "isMain", 1), "authority", authority,
                "headImgUrl", str(u, "headImgUrl"), "nickname", str(u, "nickname"), "userName", str(u, "nickname"),
                "mobile", str(u, "mobile"), "oppositeNum", str(u, "oppositeNum"));
    }

    private JsonObject loginBean(JsonObject u, Session s) {
        int identity = s == null ? num(u, "identityId", 0) : s.identity;
        return obj("token", s == null ? "" : s.token, "expire", (int) (Store.TOKEN_TTL_MS / 1000),
                "userSig", identity == 0 || s == null ? "" : userSig(num(u, "id", 0) + "-" + identity),
                "userInfo", userInfo(u, identity), "personalInfo", new JsonObject());
    }

    private JsonObject loginAs(JsonObject u) {
        if (num(u, "status", 0) == 5) return loginBean(u, null);
        return loginBean(u, db.login(num(u, "id", 0), num(u, "identityId", 0)));
    }

    /** IM user signature: base64url of {identifier, time, expire, sig = HMAC-SHA256 of the three}. */
    static String userSig(String identifier) {
        try {
            long time = System.currentTimeMillis() / 1000;
            Mac mac = Mac.getInstance("HmacSHA256");
            // SIG_SECRET is random for each process, so nothing outside this server can check the
            // signature, and a real IM login cannot accept it. Each call signs anew, with the time
            // in seconds and a fixed seven-day expiry.
            mac.init(new SecretKeySpec(SIG_SECRET, "HmacSHA256"));
            byte[] sig = mac.doFinal((identifier + "\n" + time + "\n" + SIG_TTL_S).getBytes(StandardCharsets.UTF_8));
            JsonObject o = obj("identifier", identifier, "time", time, "expire", SIG_TTL_S,
                    "sig", Base64.getEncoder().encodeToString(sig));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(o.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject userByMobile(String mobile) {
        return db.users.first(u -> mobile.equals(str(u, "mobile")));
    }

    private JsonObject newUser(String mobile) {
        JsonObject u = obj("mobile", mobile, "nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)),
                "identityId", 0, "status", 0, "roles", new JsonArray(), "oppositeNum", newOppositeNum());
        return db.users.insert(u);
    }

    /** A 对面号 that no user or firm holds: "dm" and the number after the highest such one. */
    private String newOppositeNum() {
        long max = 10000;
        for (Store.Table t : new Store.Table[]{db.users, db.enterprises}) {
            for (JsonObject x : t.rows.values()) {
                String n = str(x, "oppositeNum");
                if (n != null && n.matches("dm\\d{1,15}")) max = Math.max(max, Long.parseLong(n.substring(2)));
            }
        }
        return "dm" + (max + 1);
    }

    private void checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
    }

    /** Checks and consumes the SMS code sent to mobile for this purpose. */
    private void verifyCode(String mobile, String type, String code) {
        JsonObject s = db.sms.get(mobile + "|" + type);
        if (s == null || s.get("expires").getAsLong() < System.currentTimeMillis()) throw fail("验证码已失效，请重新获取");
        if (!str(s, "code").equals(code == null ? "" : code.trim())) throw fail("验证码错误");
        db.sms.remove(mobile + "|" + type);
    }

    // ---- video beans ----

    private String distanceKm(JsonObject v, String lat, String lon) {
        Double km = Store.km(lat, lon, str(v, "latitude"), str(v, "longitude"));
        return km == null ? null : String.format(Locale.ROOT, "%.2f", km);
    }

    private int interviewTimes(JsonObject v) {
        if (ownerIdentity(v) == 2) return db.interviews.find(i -> num(i, "enterpriseId", 0) == ownerId(v)).size();
        return db.interviews.find(i -> num(i, "userId", 0) == ownerId(v)).size();
    }

    private JsonObject videoContent(JsonObject v, Session viewer, String lat, String lon) {
        int id = num(v, "id", 0), oi = ownerIdentity(v), oid = ownerId(v);
        int vi = viewer == null ? 0 : viewer.identity, va = viewer == null ? 0 : acting(viewer);
        return obj("videoId", id, "id", String.valueOf(id), "videoUrl", str(v, "videoUrl"), "videoCover", str(v, "videoCover"),
                "content", str(v, "content"), "title", name(oi, oid), "likeNum", likeNum(id), "evaluateNum", commentNum(id),
                "interviewTimes", interviewTimes(v), "userImg", head(oi, oid), "userId", num(v, "userId", 0),
                "enterpriseId", num(v, "enterpriseId", 0), "isFabulous", liked(vi, va, id) ? 1 : 2,
                "isFollow", following(vi, va, oi, oid) ? 1 : 0, "genre", oi == 2 ? "2" : "1",
                "videoType", num(v, "videoType", 1), "distance", distanceKm(v, lat, lon),
                "latitude", str(v, "latitude"), "longitude", str(v, "longitude"), "playTime", String.valueOf(num(v, "playNum", 0)),
                "createTime", str(v, "createTime"));
    }

    private JsonObject videoListItem(JsonObject v) {
        int id = num(v, "id", 0), oi = ownerIdentity(v), oid = ownerId(v);
        return obj("id", String.valueOf(id), "videoCover", str(v, "videoCover"), "videoUrl", str(v, "videoUrl"),
                "content", str(v, "content"), "userName", name(oi, oid), "userImg", head(oi, oid), "videoType", oi,
                "likeNum", likeNum(id), "createTime", str(v, "createTime"));
    }

    private JsonObject seatOf(Session s) {
        return db.seats.get(key(s.identity, acting(s)));
    }

    // ---- registration ----

    void register() {
        registerAuth();
        registerProfile();
        registerVideo();
        registerSearch();
        registerEnterprise();
        registerChat();
        registerInfo();
        registerMisc();
    }

    private void registerAuth() {
        server.route("POST", "sms/smsCode", false, r -> {
            String mobile = r.need("mobile"), type = r.str("type") == null ? "login" : r.str("type");
            checkMobile(mobile);
            if (!type.equals("login") && !type.equals("check") && !type.equals("change")) throw fail("短信类型错误");
            JsonObject u = userByMobile(mobile);
            if (type.equals("check") && u == null) throw fail("该手机号未注册");
            if (type.equals("change") && u != null) throw fail("该手机号已被绑定");
            JsonObject old = db.sms.get(mobile + "|" + type);
            if (old != null && old.get("expires").getAsLong() > System.currentTimeMillis()) {
                r.msg = "上一条短信还未失效！";
                return null;
            }
            String code = String.format("%06d", Store.RANDOM.nextInt(1000000));
            db.sms.put(mobile + "|" + type, obj("code", code, "expires", System.currentTimeMillis() + SMS_TTL_MS));
            ApiServer.logSms(mobile, type, code);
            r.msg = "验证码已发送";
            return null;
        });
        server.route("POST", "auth/loginByMobile", false, r -> {
            String mobile = r.need("mobile");
            verifyCode(mobile, "login", r.need("code"));
            JsonObject u = userByMobile(mobile);
            if (u == null) u = newUser(mobile);
            r.msg = "登录成功";
            return loginAs(u);
        });
        server.route("POST", "auth/loginByUsername", false, r -> {
            JsonObject u = userByMobile(r.need("mobile"));
            if (u == null || str(u, "password") == null || !str(u, "password").equals(Store.hash(r.need("password")))) {
                throw fail("账号或密码错误");
            }
            r.msg = "登录成功";
            return loginAs(u);
        });
        server.route("POST", "auth/LoginByMa", false, r -> {
            String unionId = r.str("unionId"), openId = r.str("openId"), mobile = r.str("mobile");
            JsonObject u = db.users.first(x -> (unionId != null && !unionId.isEmpty() && unionId.equals(str(x, "unionId")))
                    || (openId != null && !openId.isEmpty() && openId.equals(str(x, "openId"))));
            if (u == null) {
                if (mobile == null || mobile.isEmpty()) {
                    r.msg = "请先绑定电话号码";
                    return null;
                }
                checkMobile(mobile);
                verifyCode(mobile, "login", r.need("code"));
                u = userByMobile(mobile);
                if (u == null) u = newUser(mobile);
                if (unionId != null) u.addProperty("unionId", unionId);
                if (openId != null) u.addProperty("openId", openId);
                if (r.str("nickName") != null) u.addProperty("nickname", r.str("nickName"));
                if (r.str("avatarUrl") != null && str(u, "headImgUrl") == null) u.addProperty("headImgUrl", r.str("avatarUrl"));
                if (r.str("gender") != null) u.addProperty("gender", r.str("gender"));
            }
            r.msg = "登录成功";
            return loginAs(u);
        });
        server.route("POST", "user/updatePwdVerification", false, r -> {
            String mobile = r.need("mobile");
            verifyCode(mobile, "check", r.need("code"));
            db.pwdGrants.put(mobile, System.currentTimeMillis() + PWD_GRANT_MS);
            r.msg = "验证成功";
            return null;
        });
        server.route("POST", "user/loginUpdatePwd", false, r -> {
            String mobile = r.need("mobile"), pw = r.need("newPassword");
            Long grant = db.pwdGrants.remove(mobile);
            if (grant == null || grant < System.currentTimeMillis()) throw fail("请先验证手机号");
            if (pw.length() < 6) throw fail("密码至少6位");
            JsonObject u = userByMobile(mobile);
            if (u == null) throw fail("该手机号未注册");
            u.addProperty("password", Store.hash(pw));
            r.msg = "密码修改成功";
            return null;
        });
        server.route("GET", "member_identity/getMemberIdentity", false, r ->
                db.seed.has("roles") ? db.seed.get("roles") : new JsonArray());
        server.route("POST", "user/bindIdentity", false, r -> {
            int uid = r.num("userId", 0), identity = r.num("identity", 0);
            JsonObject u = db.users.get(uid);
            if (u == null || num(u, "status", 0) == 5) throw fail("用户不存在");
            if (identity != 1 && identity != 2) throw fail("身份类型错误");
            boolean own = r.session != null && r.session.userId == uid;
            // A first choice arrives before the client stores the login token.
            boolean firstChoice = num(u, "identityId", 0) == 0 && db.hasLiveSession(uid);
            if (!own && !firstChoice) throw new ApiError(ApiServer.CODE_TOKEN, ApiServer.MSG_TOKEN);
            if (identity == 2 && num(u, "enterpriseId", 0) == 0) {
                JsonObject e = db.enterprises.insert(obj("userId", uid, "enterpriseName", str(u, "nickname"),
                        "headImg", str(u, "headImgUrl"), "authState", "1", "oppositeNum", newOppositeNum()));
                u.addProperty("enterpriseId", num(e, "id", 0));
                db.staff.insert(obj("enterpriseId", num(e, "id", 0), "userId", uid, "isMain", 2, "userName", str(u, "nickname"),
                        "headImg", str(u, "headImgUrl"), "mobile", str(u, "mobile"), "position", "管理员",
                        "authority", Store.el(java.util.Arrays.asList(1, 2, 3, 4))));
            }
            JsonArray roles = u.has("roles") ? u.getAsJsonArray("roles") : new JsonArray();
            if (!roles.contains(Store.el(identity))) roles.add(identity);
            u.add("roles", roles);
            // The old token stays valid: the client keeps sending it until the IM login of the new role succeeds.
            if (r.session != null && r.session.userId == uid && r.session.identity != identity) {
                db.online.put(key(r.session.identity, uid), 2);
            }
            u.addProperty("identityId", identity);
            r.msg = "切换成功";
            return loginBean(u, db.login(uid, identity));
        });
        server.route("GET", "notice/getCommunication", true, r -> {
            int uid = r.num("userId", r.session.userId), identity = r.num("userIdentity", r.session.identity);
            if (uid != r.session.userId) throw fail("只能获取自己的签名");
            return obj("userSig", userSig(uid + "-" + identity), "token", r.session.token);
        });
        server.route("GET", "user/getUserInfo", true, r -> loginBean(me(r), r.session));
        server.route("POST", "user/bindMobile", true, r -> {
            JsonObject u = me(r);
            String mobile = r.need("mobile"), type = r.str("type");
            if ("2".equals(type)) {
                checkMobile(mobile);
                verifyCode(mobile, "change", r.need("code"));
                if (userByMobile(mobile) != null) throw fail("该手机号已被绑定");
                u.addProperty("mobile", mobile);
                r.msg = "绑定成功";
            } else {
                if (!mobile.equals(str(u, "mobile"))) throw fail("请输入当前绑定的手机号");
                verifyCode(mobile, "check", r.need("code"));
                r.msg = "验证成功";
            }
            return null;
        });
        server.route("POST", "auth/accountCancellation", true, r -> {
            if (r.num("id", 0) != r.session.userId) throw fail("只能注销自己的账号");
            JsonObject u = me(r);
            u.addProperty("status", 5);
            db.online.put(key(1, r.session.userId), 2);
            db.online.put(key(2, r.session.userId), 2);
            r.msg = "账号已注销";
            return null;
        });
        server.route("POST", "user/updateState", true, r -> {
            int state = r.num("state", 0);
            if (state < 1 || state > 4) throw fail("状态错误");
            db.online.put(key(r.num("identity", r.session.identity), r.session.userId), state);
            // A cancelled account's sessions end with the client's last call (state 2 after the cancellation).
            if (num(me(r), "status", 0) == 5) db.revoke(r.session.userId, -1);
            return null;
        });
    }

    private void registerProfile() {
        server.route("GET", "personInfo/personalInfo", true, r -> {
            JsonObject u = db.users.get(r.num("userId", 0));
            if (u == null || num(u, "status", 0) == 5) return null;
            int uid = num(u, "id", 0);
            Session v = r.session;
            return obj("userId", uid, "identityId", 1, "name", str(u, "nickname"), "personalDesc", str(u, "personalDesc"),
                    "headImg", str(u, "headImgUrl"), "background", str(u, "background"), "oppositeNum", str(u, "oppositeNum"),
                    "enterpriseId", String.valueOf(num(u, "enterpriseId", 0)), "fansNum", fans(1, uid),
                    "likeNum", likesReceived(1, uid), "attentionNum", followingCount(1, uid),
                    "productionNum", videosOf(1, uid).size(),
                    "evaluateNum", db.evaluations.find(e -> num(e, "evaluateUserId", 0) == uid && num(e, "type", 0) != 1).size(),
                    "interviewTimes", db.interviews.find(i -> num(i, "userId", 0) == uid).size(),
                    "isAttention", following(v.identity, acting(v), 1, uid) ? 1 : 0,
                    "invitationCode", db.inviteCodes.get(key(1, uid)), "address", str(u, "address"),
                    "latitude", str(u, "latitude"), "longitude", str(u, "longitude"), "isLock", 0, "isOpposite", 0,
                    "resumeUrl", resumeImg(uid));
        });
        server.route("GET", "personInfo/getPersonalInfo", true, r -> {
            int uid = r.num("userId", 0), identity = r.num("identity", 1);
            JsonObject u = db.users.get(uid);
            if (u == null) throw fail("用户不存在");
            if (identity != 1 && num(u, "enterpriseId", 0) > 0) {
                JsonObject e = db.enterprises.get(num(u, "enterpriseId", 0));
                return obj("enterpriseId", num(e, "id", 0), "userId", num(e, "userId", 0), "headImg", str(e, "headImg"),
                        "name", str(e, "enterpriseName"));
            }
            return obj("enterpriseId", num(u, "enterpriseId", 0), "userId", uid, "headImg", str(u, "headImgUrl"),
                    "name", str(u, "nickname"));
        });
        server.route("GET", "personInfo/enterpriseInfo", true, r -> enterpriseInfo(db.enterprises.get(r.str("enterpriseId")), r.session));
        server.route("GET", "enterprise/getEnterpriseByInterviewerUserId", true, r -> {
            JsonObject u = db.users.get(r.num("userId", 0));
            return u == null ? null : enterpriseInfo(db.enterprises.get(num(u, "enterpriseId", 0)), r.session);
        });
        server.route("POST", "personInfo/updatePerson", true, r -> {
            JsonObject u = me(r);
            if (r.num("userId", r.session.userId) != r.session.userId) throw fail("只能修改自己的资料");
            for (String[] f : new String[][]{{"headImg", "headImgUrl"}, {"userName", "nickname"}, {"description", "personalDesc"}, {"background", "background"}}) {
                if (r.str(f[0]) != null) u.addProperty(f[1], r.str(f[0]));
            }
            JsonObject s = staffRow(r.session.userId);
            if (s != null && r.str("userName") != null) s.addProperty("userName", r.str("userName"));
            r.msg = "保存成功";
            return null;
        });
        server.route("POST", "personInfo/updateEnterprise", true, r -> {
            JsonObject e = db.enterprises.get(r.need("enterpriseId"));
            if (e == null) throw fail("企业不存在");
            JsonObject s = staffRow(r.session.userId);
            if (s == null || num(s, "enterpriseId", 0) != num(e, "id", 0) || num(s, "isMain", 1) != 2) throw fail("只有主账号可以修改企业资料");
            for (String[] f : new String[][]{{"headImg", "headImg"}, {"enterpriseName", "enterpriseName"}, {"description", "synopsis"},
                    {"background", "background"}, {"address", "address"}, {"latitude", "latitude"}, {"longitude", "longitude"}}) {
                if (r.str(f[0]) != null) e.addProperty(f[1], r.str(f[0]));
            }
            r.msg = "保存成功";
            return null;
        });
        server.route("GET", "user/getPrivacySettings", true, r -> privacyOf(r.num("userIdentity", r.session.identity),
                r.num("userId", acting(r.session))));
        server.route("POST", "user/privacySettings", true, r -> {
            JsonObject p = new JsonObject();
            for (String f : new String[]{"allowPosition", "allowInterviewer", "allowWork", "allowEvaluate"}) {
                int v = r.num(f, 1);
                if (v < 1 || v > 4) throw fail("隐私设置值错误");
                p.addProperty(f, v);
            }
            db.privacy.put(key(r.session.identity, acting(r.session)), p);
            r.msg = "设置成功";
            return null;
        });
        server.route("POST", "user/infoShield", true, r -> {
            int state = r.num("state", 0);
            if (state < 1 || state > 3) throw fail("状态错误");
            db.infoShield.put(key(r.session.identity, r.session.userId), state);
            r.msg = "设置成功";
            return null;
        });
        server.route("GET", "opposite/queryIsOpposite", true, r -> {
            if (me(r).has("oppositeChanged")) throw fail("对面号只能修改一次");
            return "1";
        });
        server.route("POST", "user/updateNumber", true, r -> {
            String n = r.need("oppositeNum");
            JsonObject u = me(r);
            if (u.has("oppositeChanged")) throw fail("对面号只能修改一次");
            if (!n.matches("[A-Za-z][A-Za-z0-9_]{5,19}")) throw fail("对面号须为6-20位字母、数字或下划线，以字母开头");
            if (db.users.first(x -> n.equalsIgnoreCase(str(x, "oppositeNum")) && x != u) != null
                    || db.enterprises.first(x -> n.equalsIgnoreCase(str(x, "oppositeNum"))) != null) throw fail("该对面号已被使用");
            u.addProperty("oppositeNum", n);
            u.addProperty("oppositeChanged", true);
            JsonObject s = staffRow(r.session.userId);
            if (s != null) s.addProperty("oppositeNum", n);
            if (r.session.identity == 2 && s != null && num(s, "isMain", 1) == 2) {
                db.enterprises.get(num(s, "enterpriseId", 0)).addProperty("oppositeNum", n);
            }
            r.msg = "对面号修改成功";
            return null;
        });
        server.route("GET", "seat/getSeatInfo", true, r -> {
            JsonObject s = db.seats.get(key(r.num("userIdentity", r.session.identity), r.num("userId", acting(r.session))));
            return s == null ? null : s.deepCopy();
        });
        server.route("POST", "seat/setSeatInfo", true, r -> {
            JsonObject def = db.seed.has("defaultSeat") ? db.seed.getAsJsonObject("defaultSeat") : new JsonObject();
            String k = key(r.session.identity, acting(r.session));
            JsonObject s = db.seats.get(k);
            if (s == null) {
                s = def.deepCopy();
                s.addProperty("userId", acting(r.session));
                s.addProperty("userIdentity", r.session.identity);
            }
            for (String f : new String[]{"viewType", "scope", "address", "latitude", "longitude"}) {
                if (r.p.has(f) && !r.p.get(f).isJsonNull()) s.add(f, r.p.get(f));
            }
            if (!Store.place(str(s, "latitude"), str(s, "longitude"))) {
                s.add("latitude", def.get("latitude"));
                s.add("longitude", def.get("longitude"));
            }
            s.addProperty("latitude", str(s, "latitude"));
            s.addProperty("longitude", str(s, "longitude"));
            s.addProperty("viewType", num(s, "viewType", 3));
            s.addProperty("scope", num(s, "scope", 0));
            s.remove("type");
            db.seats.put(k, s);
            r.msg = "设置成功";
            return null;
        });
        server.route("POST", "personInfo/personalResume", true, r -> {
            int uid = r.num("userId", 0);
            if (!allowed(1, uid, "allowPosition", r.session)) return null;
            JsonObject res = db.resumes.first(x -> num(x, "userId", 0) == uid);
            return res == null ? null : res.deepCopy();
        });
        server.route("POST", "myInfo/newResume", true, r -> {
            JsonObject res = db.resumes.first(x -> num(x, "userId", 0) == r.session.userId);
            JsonObject body = r.p.deepCopy();
            body.remove("type");
            body.remove("token");
            if (res == null) {
                body.remove("id");
                body.addProperty("userId", r.session.userId);
                res = db.resumes.insert(body);
            } else {
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    if (!e.getKey().equals("id") && !e.getKey().equals("resumeId") && !e.getKey().equals("userId")) res.add(e.getKey(), e.getValue());
                }
            }
            res.addProperty("resumeId", num(res, "id", 0));
            res.addProperty("id", String.valueOf(num(res, "id", 0)));
            r.msg = "保存成功";
            return null;
        });
        server.route("POST", "personInfo/personalEvaluate", true, r -> {
            int uid = r.num("userId", 0);
            if (!allowed(1, uid, "allowEvaluate", r.session)) return obj("total", 0, "list", new JsonArray());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : db.evaluations.find(x -> num(x, "evaluateUserId", 0) == uid && num(x, "type", 0) != 1)) {
                JsonObject author = db.users.get(num(e, "userId", 0));
                JsonObject s = staffRow(num(e, "userId", 0));
                JsonObject firm = author == null ? null : db.enterprises.get(num(author, "enterpriseId", 0));
                rows.add(obj("headImg", author == null ? null : str(author, "headImgUrl"), "name", author == null ? null : str(author, "nickname"),
                        "position", s == null ? null : str(s, "position"), "enterpriseName", firm == null ? null : str(firm, "enterpriseName"),
                        "evaluateContent", str(e, "content"), "createTime", str(e, "createTime"), "id", num(e, "id", 0)));
            }
            newestFirst(rows);
            return page(rows, r, 0);
        });
    }

    private String resumeImg(int uid) {
        JsonObject res = db.resumes.first(x -> num(x, "userId", 0) == uid);
        return res == null ? null : str(res, "resumeImg");
    }

    private JsonObject enterpriseInfo(JsonObject e, Session viewer) {
        if (e == null) return null;
        int eid = num(e, "id", 0);
        JsonObject main = db.users.get(num(e, "userId", 0));
        int videoNum = videosOf(2, eid).size();
        return obj("id", eid, "userId", num(e, "userId", 0), "nickName", main == null ? null : str(main, "nickname"),
                "enterpriseName", str(e, "enterpriseName"), "headImg", str(e, "headImg"), "background", str(e, "background"),
                "oppositeNum", str(e, "oppositeNum"), "synopsis", str(e, "synopsis"), "address", str(e, "address"),
                "latitude", str(e, "latitude"), "longitude", str(e, "longitude"),
                "likeNum", likesReceived(2, eid), "fansNum", fans(2, eid),
                "interviewAssessmentNum", reviewsOf(eid).size(), "videoNum", videoNum,
                "jobNum", db.positions.find(p -> num(p, "enterpriseId", 0) == eid).size(),
                "interviewerNum", db.interviewers.find(i -> num(i, "enterpriseId", 0) == eid).size(),
                "authState", str(e, "authState") == null ? "1" : str(e, "authState"),
                "isAttention", viewer != null && following(viewer.identity, acting(viewer), 2, eid) ? 1 : 0);
    }

    /** Evaluations written by persons about staff of this enterprise. */
    private List<JsonObject> reviewsOf(int eid) {
        return db.evaluations.find(x -> {
            if (num(x, "type", 0) != 1) return false;
            JsonObject target = db.users.get(num(x, "evaluateUserId", 0));
            return target != null && num(target, "enterpriseId", 0) == eid;
        });
    }

    private void registerVideo() {
        server.route("GET", "index/getVideo", true, r -> {
            Session v = r.session;
            // What the request leaves out (or sends as 0,0) comes from the viewer's stored seat (position, radius, view type).
            JsonObject seat = seatOf(v) == null ? new JsonObject() : seatOf(v);
            int va = acting(v), videoType = r.num("videoType", 1), viewType = r.num("viewType", num(seat, "viewType", 3));
            boolean sent = Store.place(r.str("latitude"), r.str("longitude"));
            String lat = sent ? r.str("latitude") : str(seat, "latitude"), lon = sent ? r.str("longitude") : str(seat, "longitude");
            int distance = r.num("distance", num(seat, "scope", 0) * 1000);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : db.videos.rows.values()) {
                int oi = ownerIdentity(x), oid = ownerId(x);
                if ((oi == v.identity && oid == va) || num(x, "userId", 0) == v.userId) continue;
                if (!exists(oi, oid) || blocked(v.identity, va, oi, oid)) continue;
                if (videoType == 2) {
                    if (!following(v.identity, va, oi, oid)) continue;
                } else {
                    if ((viewType == 1 || viewType == 2) && oi != viewType) continue;
                    Double km = Store.km(lat, lon, str(x, "latitude"), str(x, "longitude"));
                    if (distance > 0 && km != null && km * 1000 > distance) continue;
                }
                rows.add(x);
            }
            if (videoType == 2) {
                newestFirst(rows);
            } else {
                rows.sort(Comparator.comparingInt((JsonObject x) -> likeNum(num(x, "id", 0)) + commentNum(num(x, "id", 0)))
                        .reversed().thenComparing(Comparator.comparingInt((JsonObject x) -> num(x, "id", 0)).reversed()));
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject x : rows) items.add(videoContent(x, v, lat, lon));
            return page(items, r, 5);
        });
        server.route("GET", "index/getVideoById", true, r -> {
            JsonObject x = db.videos.get(r.need("videoId"));
            if (x == null) throw fail("视频不存在");
            JsonObject seat = seatOf(r.session);
            String lat = seat == null ? null : str(seat, "latitude"), lon = seat == null ? null : str(seat, "longitude");
            JsonObject c = videoContent(x, r.session, lat, lon);
            Double km = Store.km(lat, lon, str(x, "latitude"), str(x, "longitude"));
            return obj("id", str(c, "id"), "userId", num(x, "userId", 0), "enterpriseId", num(x, "enterpriseId", 0),
                    "userImg", c.get("userImg"), "userName", c.get("title"), "likeNum", c.get("likeNum"), "evaluateNum", c.get("evaluateNum"),
                    "createTime", str(x, "createTime"), "content", str(x, "content"), "isFollow", c.get("isFollow"),
                    "isFabulous", c.get("isFabulous"), "genre", c.get("genre"), "interviewTimes", c.get("interviewTimes"),
                    "metar", km == null ? null : String.format(Locale.ROOT, "%.2f", km * 1000),
                    "latitude", Store.dbl(str(x, "latitude")), "longitude", Store.dbl(str(x, "longitude")),
                    "videoUrl", str(x, "videoUrl"), "videoCover", str(x, "videoCover"), "videoLabel", str(x, "label"));
        });
        server.route("POST", "history/videoRecord", true, r -> {
            JsonObject x = db.videos.get(r.need("videoId"));
            if (x == null) throw fail("视频不存在");
            db.videoRecords.insert(obj("userId", acting(r.session), "userIdentity", r.session.identity, "videoId", num(x, "id", 0),
                    "progress", r.str("progress"), "isLike", r.num("isLike", 0), "isComment", r.num("isComment", 0),
                    "isForward", r.num("isForward", 0)));
            x.addProperty("playNum", num(x, "playNum", 0) + 1);
            return null;
        });
        server.route("POST", "index/like", true, r -> {
            JsonObject x = db.videos.get(r.need("videoId"));
            if (x == null) throw fail("视频不存在");
            int vid = num(x, "id", 0), vi = r.session.identity, va = acting(r.session);
            if (liked(vi, va, vid)) {
                db.likes.removeIf(l -> num(l, "videoId", 0) == vid && num(l, "userIdentity", 0) == vi && num(l, "userId", 0) == va);
                r.msg = "取消点赞";
            } else {
                db.likes.insert(obj("videoId", vid, "userIdentity", vi, "userId", va, "likerUserId", r.session.userId));
                r.msg = "点赞成功";
            }
            return null;
        });
        server.route("POST", "index/follow", true, r -> {
            int ti = r.num("type", 0), tid = r.num("followId", 0), fi = r.session.identity, fa = acting(r.session);
            if (ti != 1 && ti != 2) throw fail("关注类型错误");
            if (!exists(ti, tid)) throw fail("关注对象不存在");
            if (ti == fi && tid == fa) throw fail("不能关注自己");
            if (following(fi, fa, ti, tid)) {
                db.follows.removeIf(f -> num(f, "userIdentity", 0) == fi && num(f, "userId", 0) == fa
                        && num(f, "type", 0) == ti && num(f, "followId", 0) == tid);
                r.msg = "取消关注";
            } else {
                db.follows.insert(obj("userId", fa, "userIdentity", fi, "followId", tid, "type", ti));
                r.msg = "关注成功";
            }
            return null;
        });
        server.route("GET", "video/getVideoReview", true, r -> {
            int vid = r.num("videoId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.comments.find(x -> num(x, "videoId", 0) == vid)) {
                int cid = num(c, "id", 0);
                rows.add(obj("evaluateId", cid, "videoId", String.valueOf(vid), "userId", num(c, "userId", 0),
                        "userIdentity", num(c, "userIdentity", 1), "userName", str(c, "userName"), "headerImg", str(c, "headerImg"),
                        "content", str(c, "content"), "createTime", str(c, "createTime"),
                        "comments", db.replies.find(x -> num(x, "evaluateId", 0) == cid).size()));
            }
            newestFirst(rows);
            return array(rows);
        });
        server.route("POST", "index/comment", true, r -> {
            JsonObject x = db.videos.get(r.need("videoId"));
            if (x == null) throw fail("视频不存在");
            String content = r.need("content");
            JsonObject u = me(r);
            db.comments.insert(obj("videoId", num(x, "id", 0), "userId", r.session.userId, "userIdentity", r.session.identity,
                    "userName", text(r.str("userName"), str(u, "nickname")), "headerImg", text(r.str("headerImg"), str(u, "headImgUrl")),
                    "content", content));
            r.msg = "评论成功";
            return null;
        });
        server.route("POST", "video/evaluateReply", true, r -> {
            JsonObject c = db.comments.get(r.need("evaluateId"));
            if (c == null) throw fail("评论不存在");
            JsonObject u = me(r);
            db.replies.insert(obj("evaluateId", num(c, "id", 0), "videoId", num(c, "videoId", 0), "userId", r.session.userId,
                    "userIdentity", r.session.identity, "userName", text(r.str("userName"), str(u, "nickname")),
                    "userImg", text(r.str("headerImg"), str(u, "headImgUrl")), "content", r.need("content")));
            r.msg = "回复成功";
            return null;
        });
        server.route("GET", "video/getEvaluateReply", true, r -> {
            int cid = r.num("evaluateId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : db.replies.find(y -> num(y, "evaluateId", 0) == cid)) {
                rows.add(obj("id", String.valueOf(num(x, "id", 0)), "evaluateId", cid, "userId", num(x, "userId", 0),
                        "userIdentity", num(x, "userIdentity", 1), "userName", str(x, "userName"), "userImg", str(x, "userImg"),
                        "content", str(x, "content"), "createTime", str(x, "createTime")));
            }
            return array(rows);
        });
        server.route("POST", "video/delVideoReview", true, r -> {
            boolean reply = "2".equals(r.str("type"));
            JsonObject c = (reply ? db.replies : db.comments).get(r.need("evaluateId"));
            if (c == null) throw fail("评论不存在");
            JsonObject x = db.videos.get(num(c, "videoId", 0));
            boolean owner = x != null && ownerIdentity(x) == r.session.identity && ownerId(x) == acting(r.session);
            if (num(c, "userId", 0) != r.session.userId && !owner) throw fail("无权删除该评论");
            int id = num(c, "id", 0);
            if (reply) {
                db.replies.rows.remove(id);
            } else {
                db.comments.rows.remove(id);
                db.replies.removeIf(y -> num(y, "evaluateId", 0) == id);
            }
            r.msg = "删除成功";
            return null;
        });
        server.route("POST", "video/releaseVideos", true, r -> {
            String url = r.need("videoUrl");
            JsonObject u = me(r);
            JsonObject x = obj("genre", r.session.identity == 2 ? "2" : "1", "userId", r.session.userId, "videoUrl", url,
                    "videoCover", r.str("videoCover"), "content", r.str("videoDesc"), "videoType", 1,
                    "latitude", r.str("latitude"), "longitude", r.str("longitude"), "label", r.str("videoLabel"));
            if (r.session.identity == 2) {
                int eid = num(u, "enterpriseId", 0);
                requireAuthority(r, eid, 3);
                x.addProperty("enterpriseId", eid);
                if (r.str("latitude") == null) {
                    JsonObject e = db.enterprises.get(eid);
                    x.addProperty("latitude", str(e, "latitude"));
                    x.addProperty("longitude", str(e, "longitude"));
                }
            }
            db.videos.insert(x);
            r.msg = "发布成功";
            return null;
        });
        server.route("GET", "myInfo/deleteWork", true, r -> {
            JsonObject x = db.videos.get(r.need("videoId"));
            if (x == null) throw fail("视频不存在");
            if (!(ownerIdentity(x) == r.session.identity && ownerId(x) == acting(r.session)) && num(x, "userId", 0) != r.session.userId) {
                throw fail("只能删除自己的作品");
            }
            int id = num(x, "id", 0);
            db.videos.rows.remove(id);
            db.likes.removeIf(l -> num(l, "videoId", 0) == id);
            db.comments.removeIf(c -> num(c, "videoId", 0) == id);
            db.replies.removeIf(c -> num(c, "videoId", 0) == id);
            r.msg = "删除成功";
            return null;
        });
        server.route("GET", "index/getAdvertVideo", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : db.videos.find(y -> num(y, "videoType", 1) == 2)) rows.add(videoContent(x, r.session, null, null));
            return array(rows);
        });
        server.route("POST", "personInfo/personalWork", true, r -> {
            int uid = r.num("userId", 0);
            if (!allowed(1, uid, "allowWork", r.session)) return obj("total", 0, "list", new JsonArray());
            List<JsonObject> rows = videosOf(1, uid);
            newestFirst(rows);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject x : rows) items.add(videoListItem(x));
            return page(items, r, 20);
        });
        server.route("POST", "personInfo/enterpriseWork", true, r -> {
            int eid = r.num("enterpriseId", r.num("enterpriseUser", 0));
            if (!allowed(2, eid, "allowWork", r.session)) return obj("total", 0, "list", new JsonArray());
            List<JsonObject> rows = videosOf(2, eid);
            newestFirst(rows);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject x : rows) items.add(videoListItem(x));
            return page(items, r, 20);
        });
    }

    private static String text(String given, String fallback) {
        return given == null || given.isEmpty() || given.equals("null") ? fallback : given;
    }

    private JsonObject firmRow(int identity, int id, Session viewer) {
        return obj("userId", id, "userIdentity", identity, "name", name(identity, id), "description", desc(identity, id),
                "hedaImg", head(identity, id), "isLike", following(viewer.identity, acting(viewer), identity, id) ? 1 : 0);
    }

    /** infoShield: 1 public, 2 mutual followers only, 3 private. */
    private boolean findable(int uid, Session viewer) {
        Integer st = db.infoShield.get(key(1, uid));
        if (st == null || st == 1) return true;
        if (st == 3) return false;
        int vi = viewer.identity, va = acting(viewer);
        return following(vi, va, 1, uid) && following(1, uid, vi, va);
    }

    private void registerSearch() {
        server.route("POST", "candidate/searchVideo", true, r -> {
            String q = r.str("content") == null ? "" : r.str("content").trim();
            Session v = r.session;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : db.videos.rows.values()) {
                int oi = ownerIdentity(x), oid = ownerId(x);
                if (!exists(oi, oid) || blocked(v.identity, acting(v), oi, oid)) continue;
                if (contains(str(x, "content"), q) || contains(name(oi, oid), q) || contains(str(x, "label"), q)) rows.add(videoListItem(x));
            }
            newestFirst(rows);
            return page(rows, r, 20);
        });
        server.route("POST", "candidate/searchEnterprise", true, r -> {
            String q = r.str("content") == null ? "" : r.str("content").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : db.enterprises.rows.values()) {
                int eid = num(e, "id", 0);
                if (blocked(r.session.identity, acting(r.session), 2, eid)) continue;
                if (contains(str(e, "enterpriseName"), q) || q.equalsIgnoreCase(String.valueOf(str(e, "oppositeNum")))) {
                    rows.add(firmRow(2, eid, r.session));
                }
            }
            return page(rows, r, 20);
        });
        server.route("POST", "candidate/searchUser", true, r -> {
            String q = r.str("content") == null ? "" : r.str("content").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : db.users.rows.values()) {
                int uid = num(u, "id", 0);
                if (num(u, "status", 0) == 5 || !hasRole(u, 1) || uid == r.session.userId) continue;
                if (!findable(uid, r.session) || blocked(r.session.identity, acting(r.session), 1, uid)) continue;
                if (contains(str(u, "nickname"), q) || q.equalsIgnoreCase(String.valueOf(str(u, "oppositeNum")))) rows.add(firmRow(1, uid, r.session));
            }
            return page(rows, r, 20);
        });
        server.route("GET", "candidate/starEnterprise", true, r -> {
            List<JsonObject> firms = new ArrayList<>(db.enterprises.rows.values());
            firms.sort(Comparator.comparingInt((JsonObject e) -> num(e, "clickNum", 0)).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : firms) {
                rows.add(obj("id", num(e, "id", 0), "enterpriseId", num(e, "id", 0), "userId", num(e, "userId", 0),
                        "enterpriseName", str(e, "enterpriseName"), "name", str(e, "enterpriseName"), "headImg", str(e, "headImg"),
                        "clickNum", num(e, "clickNum", 0)));
            }
            return page(rows, r, 10).get("list");
        });
        server.route("GET", "candidate/StarPersonal", true, r -> {
            List<JsonObject> people = db.users.find(u -> num(u, "status", 0) != 5 && hasRole(u, 1) && findable(num(u, "id", 0), r.session));
            people.sort(Comparator.comparingInt((JsonObject u) -> num(u, "clickNum", 0)).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : people) {
                rows.add(obj("id", num(u, "id", 0), "userId", num(u, "id", 0), "enterpriseId", 0, "name", str(u, "nickname"),
                        "headImg", str(u, "headImgUrl"), "clickNum", num(u, "clickNum", 0)));
            }
            return page(rows, r, 10).get("list");
        });
        server.route("GET", "candidate/updateEnterpriseClickNum", true, r -> {
            JsonObject e = db.enterprises.get(r.need("id"));
            if (e == null) throw fail("企业不存在");
            e.addProperty("clickNum", num(e, "clickNum", 0) + 1);
            return null;
        });
        server.route("GET", "candidate/updateclickNum", true, r -> {
            JsonObject u = db.users.get(r.need("id"));
            if (u == null) throw fail("用户不存在");
            u.addProperty("clickNum", num(u, "clickNum", 0) + 1);
            return null;
        });
        server.route("GET", "candidate/starExample", true, r -> {
            boolean firms = "2".equals(r.str("mold"));
            List<JsonObject> rows = new ArrayList<>();
            if (firms) {
                for (JsonObject e : db.enterprises.find(x -> "3".equals(str(x, "authState")))) {
                    rows.add(obj("id", num(e, "id", 0), "enterpriseId", num(e, "id", 0), "userId", num(e, "userId", 0),
                            "enterpriseName", str(e, "enterpriseName"), "name", str(e, "enterpriseName"), "headImg", str(e, "headImg")));
                }
            } else {
                for (JsonObject u : db.users.find(x -> num(x, "status", 0) != 5 && hasRole(x, 1))) {
                    rows.add(obj("id", num(u, "id", 0), "userId", num(u, "id", 0), "name", str(u, "nickname"), "headImg", str(u, "headImgUrl")));
                }
            }
            return page(rows, r, 10).get("list");
        });
        server.route("GET", "banner/getBanner", false, r -> db.seed.has("banners") ? db.seed.get("banners") : new JsonArray());
    }

    private static boolean hasRole(JsonObject u, int identity) {
        return u.has("roles") && u.getAsJsonArray("roles").contains(Store.el(identity));
    }

    private JsonObject positionItem(JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonObject i = db.interviewers.get(num(p, "interviewerId", 0));
        o.addProperty("id", String.valueOf(num(p, "id", 0)));
        o.addProperty("interviewerId", i == null ? 0 : num(i, "id", 0));
        o.addProperty("interviewerName", i == null ? str(p, "interviewerName") : str(i, "interviewerName"));
        o.addProperty("interviewerPosition", i == null ? str(p, "interviewerPosition") : str(i, "interviewerPosition"));
        o.addProperty("interviewerUserId", i == null ? null : String.valueOf(num(i, "userId", 0)));
        o.addProperty("headImg", i == null ? null : str(i, "headImg"));
        o.addProperty("enterpriseId", num(p, "enterpriseId", 0));
        return o;
    }

    private JsonObject staffItem(JsonObject s) {
        // A staff row without its own head image or number shows the account user's, else "" (the app calls isEmpty on them).
        JsonObject u = db.users.get(num(s, "userId", 0));
        return obj("personInfoId", num(s, "id", 0), "headImg", text(str(s, "headImg"), text(u == null ? null : str(u, "headImgUrl"), "")),
                "userName", str(s, "userName"), "position", str(s, "position"), "mobile", str(s, "mobile"),
                "oppositeNum", text(str(s, "oppositeNum"), text(u == null ? null : str(u, "oppositeNum"), "")),
                "authority", s.has("authority") ? s.get("authority") : new JsonArray(), "description", str(s, "description"),
                "enterpriseId", num(s, "enterpriseId", 0), "userId", num(s, "userId", 0), "userIdentity", 2);
    }

    private void copyPosition(Req r, JsonObject p, int eid) {
        for (String f : new String[]{"positionName", "salary", "workYear", "educationBackground", "positionDesc", "address", "latitude", "longitude"}) {
            if (r.str(f) != null) p.addProperty(f, r.str(f));
        }
        int iid = r.num("interviewerId", 0);
        if (iid > 0) {
            JsonObject i = db.interviewers.get(iid);
            if (i == null || num(i, "enterpriseId", 0) != eid) throw fail("面试官不存在");
            p.addProperty("interviewerId", iid);
        }
    }

    private void registerEnterprise() {
        server.route("GET", "enterprise/queryAuthentication", true, r -> {
            JsonObject e = db.enterprises.get(r.need("enterpriseId"));
            if (e == null) throw fail("企业不存在");
            String agent = str(e, "agentCode");
            return obj("authState", str(e, "authState") == null ? "1" : str(e, "authState"), "enterpriseName", str(e, "enterpriseName"),
                    "enterpriseImg", str(e, "enterpriseImg"), "writeAgentCode", agent == null || agent.isEmpty() ? 1 : 2);
        });
        server.route("POST", "enterprise/authentication", true, r -> {
            JsonObject e = db.enterprises.get(r.need("enterpriseUser"));
            if (e == null) throw fail("企业不存在");
            requireAuthority(r, num(e, "id", 0), 1);
            if ("3".equals(str(e, "authState"))) throw fail("企业已认证");
            if ("2".equals(str(e, "authState"))) throw fail("认证审核中，请耐心等待");
            e.addProperty("enterpriseName", r.need("enterpriseName"));
            e.addProperty("enterpriseImg", r.need("enterpriseImg"));
            if (r.str("agentCode") != null && !r.str("agentCode").isEmpty()) e.addProperty("agentCode", r.str("agentCode"));
            // The platform's review is not rebuilt: the application stays "reviewing".
            e.addProperty("authState", "2");
            db.notices.insert(obj("userId", r.session.userId, "noticeTitle", "企业认证已提交",
                    "noticeContent", "您的企业认证（" + str(e, "enterpriseName") + "）已提交，正在审核中。"));
            r.msg = "提交成功，等待审核";
            return null;
        });
        server.route("POST", "personInfo/enterprisePosition", true, r -> {
            int eid = r.num("enterpriseId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : db.positions.find(x -> num(x, "enterpriseId", 0) == eid)) rows.add(positionItem(p));
            newestFirst(rows);
            return page(rows, r, 20);
        });
        server.route("POST", "myInfo/newPosition", true, r -> {
            int eid = r.num("enterpriseId", num(me(r), "enterpriseId", 0));
            JsonObject e = db.enterprises.get(eid);
            if (e == null) throw fail("企业不存在");
            requireAuthority(r, eid, 4);
            if (!"3".equals(str(e, "authState"))) throw fail("企业未认证，不能发布职位");
            JsonObject p = obj("enterpriseId", eid);
            copyPosition(r, p, eid);
            if (str(p, "positionName") == null) throw fail("请填写职位名称");
            db.positions.insert(p);
            r.msg = "发布成功";
            return null;
        });
        server.route("POST", "myInfo/updatePosition", true, r -> {
            JsonObject p = db.positions.get(r.need("id"));
            if (p == null) throw fail("职位不存在");
            requireAuthority(r, num(p, "enterpriseId", 0), 4);
            copyPosition(r, p, num(p, "enterpriseId", 0));
            r.msg = "修改成功";
            return null;
        });
        server.route("GET", "myInfo/deletePosition", true, r -> {
            JsonObject p = db.positions.get(r.need("id"));
            if (p == null) throw fail("职位不存在");
            requireAuthority(r, num(p, "enterpriseId", 0), 4);
            db.positions.rows.remove(num(p, "id", 0));
            r.msg = "删除成功";
            return null;
        });
        server.route("POST", "personInfo/enterpriseInterviewer", true, r -> {
            JsonObject e = db.enterprises.get(r.need("enterpriseId"));
            if (e == null) throw fail("企业不存在");
            int eid = num(e, "id", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : db.interviewers.find(x -> num(x, "enterpriseId", 0) == eid)) {
                rows.add(obj("id", num(i, "id", 0), "headImg", str(i, "headImg"), "interviewerName", str(i, "interviewerName"),
                        "interviewerPosition", str(i, "interviewerPosition"), "interviewerState", onlineState(num(i, "userId", 0), 2),
                        "interviewerDesc", str(i, "interviewerDesc"), "userId", num(i, "userId", 0), "enterpriseId", eid));
            }
            JsonObject out = page(rows, r, 100);
            out.addProperty("total", String.valueOf(rows.size()));
            out.addProperty("authState", str(e, "authState") == null ? "1" : str(e, "authState"));
            return out;
        });
        server.route("GET", "enterprise/getEnterprisePersonalInfo2", true, r -> {
            int eid = r.num("enterpriseId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : db.staff.find(x -> num(x, "enterpriseId", 0) == eid)) {
                rows.add(obj("userId", num(s, "userId", 0), "userName", str(s, "userName"), "headImg", str(s, "headImg"),
                        "position", str(s, "position"), "description", str(s, "description"), "personInfoId", num(s, "id", 0)));
            }
            return array(rows);
        });
        server.route("POST", "myInfo/newInterviewer", true, r -> {
            int eid = r.num("enterpriseId", num(me(r), "enterpriseId", 0));
            requireAuthority(r, eid, 4);
            int staffUser = r.num("interviewerId", 0);
            JsonObject s = staffRow(staffUser);
            if (s == null || num(s, "enterpriseId", 0) != eid) throw fail("该员工不属于本企业");
            if (db.interviewers.first(i -> num(i, "userId", 0) == staffUser) != null) throw fail("该员工已是面试官");
            db.interviewers.insert(obj("enterpriseId", eid, "userId", staffUser, "interviewerName", text(r.str("name"), str(s, "userName")),
                    "interviewerPosition", text(r.str("position"), str(s, "position")), "headImg", text(r.str("interviewerImg"), str(s, "headImg")),
                    "interviewerDesc", r.str("interviewerDesc")));
            r.msg = "添加成功";
            return null;
        });
        server.route("POST", "myInfo/updateInterviewer", true, r -> {
            JsonObject i = db.interviewers.get(r.need("id"));
            if (i == null) throw fail("面试官不存在");
            requireAuthority(r, num(i, "enterpriseId", 0), 4);
            for (String f : new String[]{"interviewerDesc", "interviewerName", "interviewerPosition", "headImg"}) {
                if (r.str(f) != null) i.addProperty(f, r.str(f));
            }
            r.msg = "修改成功";
            return null;
        });
        server.route("GET", "myInfo/deleteInterviewer", true, r -> {
            JsonObject i = db.interviewers.get(r.need("id"));
            if (i == null) throw fail("面试官不存在");
            requireAuthority(r, num(i, "enterpriseId", 0), 4);
            int id = num(i, "id", 0);
            db.interviewers.rows.remove(id);
            for (JsonObject p : db.positions.find(x -> num(x, "interviewerId", 0) == id)) p.addProperty("interviewerId", 0);
            r.msg = "删除成功";
            return null;
        });
        server.route("GET", "enterprise/accountManagement", true, r -> {
            int eid = r.num("enterpriseId", 0);
            JsonObject parent = null;
            JsonArray children = new JsonArray();
            for (JsonObject s : db.staff.find(x -> num(x, "enterpriseId", 0) == eid)) {
                if (num(s, "isMain", 1) == 2) parent = staffItem(s);
                else children.add(staffItem(s));
            }
            return obj("parent", parent, "childrenList", children);
        });
        server.route("POST", "enterprise/addPersonnel", true, r -> {
            int eid = r.num("enterpriseId", num(me(r), "enterpriseId", 0));
            requireAuthority(r, eid, 1);
            String mobile = r.need("mobile");
            checkMobile(mobile);
            JsonObject u = userByMobile(mobile);
            if (u == null) u = newUser(mobile);
            if (staffRow(num(u, "id", 0)) != null || num(u, "enterpriseId", 0) != 0) throw fail("该手机号已绑定其他企业");
            String opp = r.str("oppositeNum");
            if (opp != null && !opp.isEmpty()) {
                if (db.users.first(x -> opp.equalsIgnoreCase(str(x, "oppositeNum"))) != null) throw fail("该对面号已被使用");
                u.addProperty("oppositeNum", opp);
            }
            u.addProperty("enterpriseId", eid);
            if (num(u, "identityId", 0) == 0) u.addProperty("identityId", 2);
            if (r.str("userName") != null) u.addProperty("nickname", r.str("userName"));
            if (r.str("headImg") != null) u.addProperty("headImgUrl", r.str("headImg"));
            JsonArray roles = u.has("roles") ? u.getAsJsonArray("roles") : new JsonArray();
            if (!roles.contains(Store.el(2))) roles.add(2);
            u.add("roles", roles);
            db.staff.insert(obj("enterpriseId", eid, "userId", num(u, "id", 0), "isMain", 1, "userName", text(r.str("userName"), str(u, "nickname")),
                    "headImg", r.str("headImg"), "position", r.str("position"), "mobile", mobile, "oppositeNum", str(u, "oppositeNum"),
                    "authority", r.p.has("authority") && r.p.get("authority").isJsonArray() ? r.p.get("authority") : new JsonArray(),
                    "description", r.str("description")));
            r.msg = "添加成功";
            return null;
        });
        server.route("POST", "enterprise/updatePersonnel", true, r -> {
            JsonObject s = r.num("personInfoId", 0) > 0 ? db.staff.get(r.num("personInfoId", 0)) : null;
            if (s == null && r.num("userId", 0) > 0) s = staffRow(r.num("userId", 0));
            if (s == null) {
                int eid = num(me(r), "enterpriseId", 0);
                s = db.staff.first(x -> num(x, "enterpriseId", 0) == eid && num(x, "isMain", 1) == 2);
            }
            if (s == null) throw fail("账号不存在");
            if (num(s, "userId", 0) != r.session.userId) requireAuthority(r, num(s, "enterpriseId", 0), 1);
            for (String f : new String[]{"headImg", "userName", "position", "description"}) {
                if (r.str(f) != null) s.addProperty(f, r.str(f));
            }
            if (num(s, "isMain", 1) != 2 && r.p.has("authority") && r.p.get("authority").isJsonArray()) s.add("authority", r.p.get("authority"));
            String opp = r.str("oppositeNum");
            if ((str(s, "oppositeNum") == null || str(s, "oppositeNum").isEmpty()) && opp != null && !opp.isEmpty()) s.addProperty("oppositeNum", opp);
            JsonObject u = db.users.get(num(s, "userId", 0));
            if (u != null) {
                if (r.str("userName") != null) u.addProperty("nickname", r.str("userName"));
                if (r.str("headImg") != null) u.addProperty("headImgUrl", r.str("headImg"));
                if (str(u, "oppositeNum") == null && str(s, "oppositeNum") != null) u.addProperty("oppositeNum", str(s, "oppositeNum"));
            }
            r.msg = "修改成功";
            return null;
        });
        server.route("POST", "enterprise/removePersonalInfo", true, r -> {
            JsonObject s = db.staff.get(r.need("personalInfoId"));
            if (s == null) throw fail("账号不存在");
            requireAuthority(r, num(s, "enterpriseId", 0), 1);
            if (num(s, "isMain", 1) == 2) throw fail("不能删除主账号");
            int uid = num(s, "userId", 0);
            db.staff.rows.remove(num(s, "id", 0));
            db.interviewers.removeIf(i -> num(i, "userId", 0) == uid);
            JsonObject u = db.users.get(uid);
            if (u != null) {
                u.addProperty("enterpriseId", 0);
                if (u.has("roles")) u.getAsJsonArray("roles").remove(Store.el(2));
                if (num(u, "identityId", 0) == 2) u.addProperty("identityId", 0);
            }
            db.revoke(uid, 2);
            r.msg = "删除成功";
            return null;
        });
        server.route("POST", "enterprise/enterpriseAcceptResume", true, r -> {
            int eid = r.num("enterpriseId", 0), uid = r.num("userId", 0);
            if (db.enterprises.get(eid) == null) throw fail("企业不存在");
            JsonObject res = db.resumes.first(x -> num(x, "userId", 0) == uid);
            if (res == null) throw fail("简历不存在");
            if (db.applications.first(a -> num(a, "enterpriseId", 0) == eid && num(a, "userId", 0) == uid) == null) {
                db.applications.insert(obj("enterpriseId", eid, "userId", uid, "resumeId", num(res, "resumeId", 0)));
                db.notices.insert(obj("userId", num(db.enterprises.get(eid), "userId", 0), "noticeTitle", "收到新简历",
                        "noticeContent", "您收到了" + name(1, uid) + "的简历。"));
            }
            r.msg = "简历已发送";
            return null;
        });
        server.route("GET", "enterprise/getInterviewReview", true, r -> {
            int eid = r.num("enterpriseId", 0);
            if (!allowed(2, eid, "allowEvaluate", r.session)) return obj("total", 0, "list", new JsonArray());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : reviewsOf(eid)) {
                JsonObject a = db.users.get(num(e, "userId", 0));
                rows.add(obj("headerImg", a == null ? null : str(a, "headImgUrl"), "userName", a == null ? null : str(a, "nickname"),
                        "content", str(e, "content"), "createTime", str(e, "createTime")));
            }
            newestFirst(rows);
            return page(rows, r, 20);
        });
    }

    private void registerChat() {
        server.route("GET", "user/getOnlineStatus", true, r -> {
            int uid = r.num("userId", 0), identity = r.num("userIdentity", 1);
            JsonObject u = db.users.get(uid);
            if (u == null) throw fail("用户不存在");
            JsonObject s = identity == 2 ? staffRow(uid) : null;
            int eid = num(u, "enterpriseId", 0);
            JsonObject e = db.enterprises.get(eid);
            JsonObject pr = identity == 2 ? privacyOf(2, eid) : privacyOf(1, uid);
            Integer shield = db.infoShield.get(key(identity, uid));
            return obj("status", String.valueOf(onlineState(uid, identity)), "enterpriseId", identity == 2 ? String.valueOf(eid) : null,
                    "userId", String.valueOf(uid), "identityId", String.valueOf(identity), "personalId", s == null ? null : String.valueOf(num(s, "id", 0)),
                    "isMain", s == null ? null : String.valueOf(num(s, "isMain", 1)), "isDefault", "1",
                    "superiorId", e == null || identity != 2 ? null : String.valueOf(num(e, "userId", 0)),
                    "shieldingType", String.valueOf(shield == null ? 1 : shield), "allowEvaluate", str(pr, "allowEvaluate"),
                    "allowWork", str(pr, "allowWork"), "allowPost", str(pr, "allowPosition"), "position", s == null ? null : str(s, "position"));
        });
        server.route("POST", "user/setShielding", true, r -> {
            String k = key(r.session.identity, r.session.userId) + ">" + key(r.num("shieldUserIdentity", 1), r.num("shieldUserId", 0));
            if (db.shields.remove(k) == null) {
                db.shields.put(k, true);
                r.msg = "已开启免打扰";
            } else {
                r.msg = "已关闭免打扰";
            }
            return null;
        });
        server.route("POST", "user/getShielding", true, r -> {
            String k = key(r.num("userIdentity", 1), r.num("userId", 0)) + ">" + key(r.num("shieldUserIdentity", 1), r.num("shieldUserId", 0));
            return db.shields.containsKey(k) ? 2 : 1;
        });
        server.route("POST", "notice/setChatStatus", true, r -> {
            int status = r.num("status", 1);
            JsonObject row = obj("status", status, "userId", r.session.userId, "userIdentity", r.session.identity,
                    "targetId", r.num("targetId", 0), "targetIdentity", r.num("targetIdentity", 0));
            db.chatStatus.put(key(r.session.identity, r.session.userId) + ">" + key(r.num("targetIdentity", 0), r.num("targetId", 0)), row);
            db.online.put(key(r.session.identity, r.session.userId), status == 4 ? 4 : 1);
            return null;
        });
        server.route("POST", "notice/getChatStatus", true, r -> {
            int ui = r.num("userIdentity", r.session.identity), uid = r.num("userId", r.session.userId);
            JsonObject row = db.chatStatus.get(key(ui, uid) + ">" + key(r.num("targetIdentity", 0), r.num("targetId", 0)));
            return row != null ? row : obj("status", 1, "userId", uid, "userIdentity", ui, "targetId", r.num("targetId", 0),
                    "targetIdentity", r.num("targetIdentity", 0));
        });
        server.route("POST", "interviewRecord/interviewRecord", true, r -> {
            int eid = r.num("enterpriseId", 0), uid = r.num("userId", 0);
            if (db.users.get(uid) == null) throw fail("用户不存在");
            db.interviews.insert(obj("enterpriseId", eid, "userId", uid, "interviewerId", r.num("interviewerId", 0)));
            return String.valueOf(db.interviews.find(i -> num(i, "enterpriseId", 0) == eid && num(i, "userId", 0) == uid).size());
        });
        server.route("POST", "interviewRecord/getInterviewRecordSize", true, r -> {
            int eid = r.num("enterpriseId", 0), uid = r.num("userId", 0);
            return String.valueOf(db.interviews.find(i -> num(i, "enterpriseId", 0) == eid && num(i, "userId", 0) == uid).size());
        });
        server.route("POST", "myInfo/evaluate", true, r -> {
            int target = r.num("evaluateUserId", 0);
            if (db.users.get(target) == null) throw fail("被评价用户不存在");
            db.evaluations.insert(obj("userId", r.session.userId, "type", r.num("type", r.session.identity),
                    "evaluateUserId", target, "content", r.need("content")));
            r.msg = "评价成功";
            return null;
        });
        server.route("GET", "user/getFriends", true, r -> {
            int vi = r.num("userIdentity", r.session.identity), va = r.num("userId", acting(r.session));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : db.follows.find(x -> num(x, "userIdentity", 0) == vi && num(x, "userId", 0) == va)) {
                int ti = num(f, "type", 0), tid = num(f, "followId", 0);
                if (following(ti, tid, vi, va)) {
                    rows.add(obj("userId", tid, "userIdentity", ti, "name", name(ti, tid), "headImg", head(ti, tid)));
                }
            }
            return array(rows);
        });
    }

    private void registerInfo() {
        server.route("GET", "user/getFans", true, r -> {
            int type = r.num("type", 1), vi = r.num("userIdentity", r.session.identity), va = r.num("userId", acting(r.session));
            List<JsonObject> rows = new ArrayList<>();
            if (type == 1) {
                for (JsonObject f : db.follows.find(x -> num(x, "userIdentity", 0) == vi && num(x, "userId", 0) == va)) {
                    int ti = num(f, "type", 0), tid = num(f, "followId", 0);
                    rows.add(obj("userId", va, "userIdentity", vi, "followerId", tid, "type", String.valueOf(ti), "name", name(ti, tid),
                            "headerImg", head(ti, tid), "personalDesc", desc(ti, tid), "isFollow", 2, "createTime", str(f, "createTime")));
                }
            } else {
                for (JsonObject f : db.follows.find(x -> num(x, "type", 0) == vi && num(x, "followId", 0) == va)) {
                    int fi = num(f, "userIdentity", 0), fid = num(f, "userId", 0);
                    rows.add(obj("userId", fid, "userIdentity", fi, "followerId", va, "type", String.valueOf(vi), "name", name(fi, fid),
                            "headerImg", head(fi, fid), "personalDesc", desc(fi, fid), "isFollow", following(vi, va, fi, fid) ? 2 : 1,
                            "createTime", str(f, "createTime")));
                }
            }
            newestFirst(rows);
            return array(rows);
        });
        server.route("GET", "user/getLikes", true, r -> {
            int type = r.num("type", 1), vi = r.num("userIdentity", r.session.identity), va = r.num("userId", acting(r.session));
            List<JsonObject> rows = new ArrayList<>();
            if (type == 1) {
                for (JsonObject l : db.likes.find(x -> num(x, "userIdentity", 0) == vi && num(x, "userId", 0) == va)) {
                    JsonObject v = db.videos.get(num(l, "videoId", 0));
                    if (v != null) rows.add(likeSummary(v, str(l, "createTime")));
                }
            } else {
                for (JsonObject v : videosOf(vi, va)) {
                    if (likeNum(num(v, "id", 0)) > 0) rows.add(likeSummary(v, str(v, "createTime")));
                }
            }
            return array(rows);
        });
        server.route("GET", "user/getLikesInfo", true, r -> {
            // type 1: the likes the viewer gave, 2: the likes on the viewer's videos; a videoId narrows it to one video.
            int vid = r.num("videoId", 0), type = r.num("type", 2);
            int vi = r.num("userIdentity", r.session.identity), va = r.num("userId", acting(r.session));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : db.likes.find(x -> (vid == 0 || num(x, "videoId", 0) == vid) && (type == 1
                    ? num(x, "userIdentity", 0) == vi && num(x, "userId", 0) == va
                    : db.videos.get(num(x, "videoId", 0)) != null && ownerIdentity(db.videos.get(num(x, "videoId", 0))) == vi
                    && ownerId(db.videos.get(num(x, "videoId", 0))) == va))) {
                int li = num(l, "userIdentity", 0), lid = num(l, "userId", 0);
                rows.add(obj("userId", lid, "userIdentity", li, "name", name(li, lid), "headerImg", head(li, lid), "createDate", str(l, "createTime")));
            }
            newestFirst(rows);
            return array(rows);
        });
        server.route("GET", "user/getEvaluate", true, r -> {
            int type = r.num("type", 1), uid = r.num("userId", r.session.userId), vi = r.num("userIdentity", r.session.identity);
            Map<Integer, List<JsonObject>> byVideo = new LinkedHashMap<>();
            for (JsonObject c : commentsFor(type, uid, vi)) byVideo.computeIfAbsent(num(c, "videoId", 0), k -> new ArrayList<>()).add(c);
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<Integer, List<JsonObject>> e : byVideo.entrySet()) {
                JsonObject v = db.videos.get(e.getKey());
                List<JsonObject> cs = e.getValue();
                JsonObject last = cs.get(cs.size() - 1);
                rows.add(talkItem(v, last, cs.size()));
            }
            return array(rows);
        });
        server.route("GET", "user/getEvaluateInfo", true, r -> {
            int uid = r.num("userId", r.session.userId), vi = r.num("userIdentity", r.session.identity);
            int vid = r.num("videoId", 0);
            // The app sends the row's targetType as "type": the video itself tells whether these are comments
            // received on the viewer's own video (2) or the viewer's own comments on another's video (1).
            JsonObject v = db.videos.get(vid), u = db.users.get(uid);
            int type = v != null && ownerIdentity(v) == vi && ownerId(v) == (vi == 2 && u != null ? num(u, "enterpriseId", 0) : uid) ? 2 : 1;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : commentsFor(type, uid, vi)) {
                if (num(c, "videoId", 0) == vid) rows.add(talkItem(db.videos.get(vid), c, 1));
            }
            newestFirst(rows);
            return array(rows);
        });
        server.route("GET", "user/getStranger", true, r -> {
            int vi = r.session.identity, va = acting(r.session);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : db.follows.find(x -> num(x, "type", 0) == vi && num(x, "followId", 0) == va)) {
                int fi = num(f, "userIdentity", 0), fid = num(f, "userId", 0);
                if (!following(vi, va, fi, fid)) {
                    rows.add(obj("userId", fid, "userIdentity", fi, "name", name(fi, fid), "headerImg", head(fi, fid), "createTime", str(f, "createTime")));
                }
            }
            return array(rows);
        });
        server.route("GET", "notice/getNotice", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : db.notices.find(x -> !x.has("userId") || num(x, "userId", 0) == r.session.userId)) {
                rows.add(obj("id", num(n, "id", 0), "noticeTitle", str(n, "noticeTitle"), "noticeContent", str(n, "noticeContent"),
                        "createTime", str(n, "createTime"), "noticeType", "1"));
            }
            newestFirst(rows);
            return array(rows);
        });
        server.route("POST", "history/infoRecord", true, r -> {
            int bi = r.num("browsingIdentity", 0), bid = r.num("browsingId", 0), vi = r.session.identity, va = acting(r.session);
            if (bi != 1 && bi != 2) throw fail("浏览类型错误");
            if (bi == vi && bid == va) return null;
            if (!exists(bi, bid)) throw fail("浏览对象不存在");
            db.infoRecords.removeIf(x -> num(x, "userIdentity", 0) == vi && num(x, "userId", 0) == va
                    && num(x, "browsingIdentity", 0) == bi && num(x, "browsingId", 0) == bid);
            db.infoRecords.insert(obj("userId", va, "userIdentity", vi, "browsingId", bid, "browsingIdentity", bi));
            return null;
        });
        server.route("GET", "history/getInfoRecord", true, r -> {
            int vi = r.num("userIdentity", r.session.identity), va = r.num("userId", acting(r.session));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : db.infoRecords.find(y -> num(y, "userIdentity", 0) == vi && num(y, "userId", 0) == va)) {
                int bi = num(x, "browsingIdentity", 0), bid = num(x, "browsingId", 0);
                rows.add(obj("id", num(x, "id", 0), "browsingId", bid, "browsingIdentity", bi, "userName", name(bi, bid),
                        "userImg", head(bi, bid), "createDate", str(x, "createTime")));
            }
            newestFirst(rows);
            return array(rows);
        });
        server.route("POST", "myInfo/addBlacklist", true, r -> {
            int bi = r.num("blacklistIdentity", 1), bid = r.num("blacklistUserId", 0), oi = r.session.identity, oa = acting(r.session);
            if (db.users.get(bid) == null) throw fail("用户不存在");
            if (bid == r.session.userId) throw fail("不能拉黑自己");
            if (db.blacklist.first(b -> num(b, "ownerIdentity", 0) == oi && num(b, "ownerId", 0) == oa
                    && num(b, "blacklistIdentity", 0) == bi && num(b, "blacklistUserId", 0) == bid) == null) {
                db.blacklist.insert(obj("ownerIdentity", oi, "ownerId", oa, "blacklistIdentity", bi, "blacklistUserId", bid));
            }
            r.msg = "已加入黑名单";
            return null;
        });
        server.route("POST", "myInfo/getBlacklist", true, r -> {
            int oi = r.session.identity, oa = acting(r.session);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : db.blacklist.find(x -> num(x, "ownerIdentity", 0) == oi && num(x, "ownerId", 0) == oa)) {
                int[] t = blockedActor(b);
                rows.add(obj("id", num(b, "id", 0), "blacklistId", num(b, "blacklistUserId", 0), "blacklistIdentity", t[0],
                        "headImg", head(t[0], t[1]), "name", name(t[0], t[1]), "introduce", desc(t[0], t[1])));
            }
            newestFirst(rows);
            return page(rows, r, 20);
        });
        server.route("GET", "myInfo/removeBlacklist", true, r -> {
            JsonObject b = db.blacklist.get(r.need("id"));
            if (b == null || num(b, "ownerIdentity", 0) != r.session.identity || num(b, "ownerId", 0) != acting(r.session)) {
                throw fail("黑名单记录不存在");
            }
            db.blacklist.rows.remove(num(b, "id", 0));
            r.msg = "已移出黑名单";
            return null;
        });
        server.route("POST", "myInfo/addFeedback", true, r -> {
            db.feedback.insert(obj("userId", r.session.userId, "identityId", r.num("identityId", r.session.identity),
                    "type", r.str("type"), "content", r.need("content")));
            r.msg = "提交成功";
            return null;
        });
    }

    private JsonObject likeSummary(JsonObject v, String time) {
        int id = num(v, "id", 0);
        return obj("videoId", id, "videoCover", str(v, "videoCover"), "videoDesc", str(v, "content"), "likeNum", likeNum(id),
                "createTime", time);
    }

    /** type 1: comments the user wrote; type 2: comments by others on the user's videos. */
    private List<JsonObject> commentsFor(int type, int uid, int identity) {
        if (type == 1) return db.comments.find(c -> num(c, "userId", 0) == uid && num(c, "userIdentity", 0) == identity);
        JsonObject u = db.users.get(uid);
        int ownerId = identity == 2 && u != null ? num(u, "enterpriseId", 0) : uid;
        return db.comments.find(c -> {
            JsonObject v = db.videos.get(num(c, "videoId", 0));
            return v != null && ownerIdentity(v) == identity && ownerId(v) == ownerId && num(c, "userId", 0) != uid;
        });
    }

    private JsonObject talkItem(JsonObject v, JsonObject c, int count) {
        return obj("targetId", num(c, "videoId", 0), "targetType", num(c, "userIdentity", 1),
                "videoCover", v == null ? null : str(v, "videoCover"), "videoDesc", v == null ? null : str(v, "content"),
                "likeNum", count, "interviewName", str(c, "userName"), "interviewHead", str(c, "headerImg"),
                "content", str(c, "content"), "createTime", str(c, "createTime"), "id", num(c, "id", 0));
    }

    private int walletBalance(int uid, int identity) {
        int n = 0;
        for (JsonObject w : db.wallet.find(x -> num(x, "userId", 0) == uid && num(x, "userIdentity", 0) == identity)) {
            n += num(w, "mode", 1) == 1 ? num(w, "faceCoin", 0) : -num(w, "faceCoin", 0);
        }
        return n;
    }

    private void registerMisc() {
        server.route("GET", "qrcode/getInvitationCode", true, r -> {
            int identity = r.session.identity;
            String k = key(identity, acting(r.session));
            String code = db.inviteCodes.get(k);
            if (code == null) {
                code = Store.randomHex(4).toUpperCase(Locale.ROOT);
                db.inviteCodes.put(k, code);
            }
            return code;
        });
        server.route("GET", "qrcode/queryInvitationCode", true, r -> {
            String code = r.need("invitationCode");
            String k = null;
            for (Map.Entry<String, String> e : db.inviteCodes.entrySet()) if (e.getValue().equalsIgnoreCase(code)) k = e.getKey();
            if (k == null) throw fail("二维码无效");
            int identity = Integer.parseInt(k.split(":")[0]), id = Integer.parseInt(k.split(":")[1]);
            JsonObject pr = privacyOf(identity, id);
            JsonObject e = identity == 2 ? db.enterprises.get(id) : null;
            JsonObject u = identity == 1 ? db.users.get(id) : null;
            Integer shield = db.infoShield.get(key(identity, id));
            return obj("personalId", id, "userIdentity", identity, "name", name(identity, id), "description", desc(identity, id),
                    "headImg", head(identity, id), "background", e != null ? str(e, "background") : str(u, "background"),
                    "oppositeNum", e != null ? str(e, "oppositeNum") : str(u, "oppositeNum"), "address", e != null ? str(e, "address") : null,
                    "isFollow", following(r.session.identity, acting(r.session), identity, id) ? 1 : 0,
                    "fansNumber", fans(identity, id), "followNumber", followingCount(identity, id), "likesNumber", likesReceived(identity, id),
                    "interviewNumber", identity == 2 ? db.interviews.find(i -> num(i, "enterpriseId", 0) == id).size()
                            : db.interviews.find(i -> num(i, "userId", 0) == id).size(),
                    "isAttestation", e != null && "3".equals(str(e, "authState")) ? 1 : 0,
                    "attestationName", e != null && "3".equals(str(e, "authState")) ? str(e, "enterpriseName") : null,
                    "allowEvaluate", pr.get("allowEvaluate"), "allowInterviewer", pr.get("allowInterviewer"),
                    "allowPost", pr.get("allowPosition"), "allowWork", pr.get("allowWork"), "shieldingType", shield == null ? 1 : shield);
        });
        server.route("POST", "upload/upload", true, r -> upload(r, "image/jpeg"));
        server.route("POST", "upload/uploadVideo", true, r -> upload(r, "video/mp4"));
        server.route("GET", "upload/getOss", true, r -> {
            // The key id and secret are random text, so a real object-storage account accepts no
            // request signed with them, unlike credentials issued for that account.
            String id = "STUB" + r.session.userId + Store.randomHex(4).toUpperCase(Locale.ROOT);
            return obj("aliyunAccessKeyId", id, "aliyunAccessKeySecret", Store.randomHex(15));
        });
        server.route("GET", "wallet/getWallet", true, r -> {
            int uid = r.num("userId", r.session.userId), identity = r.num("userIdentity", r.session.identity);
            if (uid != r.session.userId) throw fail("只能查看自己的钱包");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : db.wallet.find(x -> num(x, "userId", 0) == uid && num(x, "userIdentity", 0) == identity)) {
                JsonObject o = w.deepCopy();
                o.addProperty("userImg", str(me(r), "headImgUrl"));
                if (!o.has("createDate")) o.addProperty("createDate", str(w, "createTime"));
                rows.add(o);
            }
            newestFirst(rows);
            return obj("balance", String.valueOf(walletBalance(uid, identity)), "consumeRecords", array(rows));
        });
        server.route("POST", "pay/recharge", true, r -> {
            // The order stays unpaid until the provider's signed notification arrives.
            java.math.BigDecimal yuan;
            try {
                yuan = new java.math.BigDecimal(r.need("balance")).setScale(2, java.math.RoundingMode.UNNECESSARY);
            } catch (ArithmeticException | NumberFormatException e) {
                throw fail("充值金额错误");
            }
            if (yuan.signum() <= 0) throw fail("充值金额错误");
            String payment = r.need("payment");
            if (!payment.equals("1") && !payment.equals("2")) throw fail("支付方式错误");
            String sn = "PAY" + System.currentTimeMillis() + Store.randomHex(2);
            db.orders.insert(obj("sn", sn, "userId", r.session.userId, "userIdentity", r.session.identity, "balance", yuan.toPlainString(),
                    "payment", payment, "state", "unpaid"));
            r.msg = "订单已创建";
            if (payment.equals("1")) {
                // The payment provider's app SDK takes a complete order string signed with the
                // merchant key (app id, method, business content, signature). This string has only
                // the order number, amount, subject and notify URL, so it cannot open a real
                // payment.
                return obj("request", "out_trade_no=" + sn + "&total_amount=" + yuan.toPlainString() + "&subject=" + enc("面币充值")
                        + "&notify_url=" + enc(server.baseUrl() + "pay/ailCallback"));
            }
            // WeChat Pay needs a prepay id issued by its own order API and a sign made with the
            // merchant key. Here appid and partnerid are fixed, prepayid is this server's order
            // number and sign is a userSig, so the WeChat SDK cannot pay with them.
            String nonce = Store.randomHex(8), time = String.valueOf(System.currentTimeMillis() / 1000);
            return obj("appid", "stub-pay", "partnerid", "stub-partner", "prepayid", sn, "package", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", time, "sign", userSig(sn + nonce + time));
        });
        // Every WeChat Pay notification is refused, so an order with payment 2 never becomes paid
        // and credits no coins; only pay/ailCallback can add to the wallet.
        server.route("POST", "pay/wxCallback", false, r -> {
            throw fail("支付回调签名校验失败");
        });
        server.route("POST", "pay/ailCallback", false, r -> {
            if (!notifySigned(r.p)) throw fail("支付回调签名校验失败");
            JsonObject o = db.orders.first(x -> str(x, "sn").equals(r.str("out_trade_no")));
            if (o == null || !"1".equals(str(o, "payment"))) throw fail("订单不存在");
            if (!str(o, "balance").equals(r.str("total_amount"))) throw fail("金额不符");
            if ("unpaid".equals(str(o, "state")) && "TRADE_SUCCESS".equals(r.str("trade_status"))) {
                o.addProperty("state", "paid");
                java.math.BigDecimal yuan = new java.math.BigDecimal(str(o, "balance"));
                db.wallet.insert(obj("sn", str(o, "sn"), "userId", num(o, "userId", 0), "userIdentity", num(o, "userIdentity", 0),
                        "category", 1, "mode", 1, "faceCoin", yuan.multiply(java.math.BigDecimal.valueOf(COINS_PER_YUAN)).intValue(),
                        "money", str(o, "balance"), "createDate", Store.now()));
            }
            // The payment provider expects the plain text success as the whole answer to its
            // notification. Here that word reaches it only as msg inside the JSON envelope.
            r.msg = "success";
            return null;
        });
        server.route("POST", "bigFace/conversion", true, r -> {
            int n = r.num("number", -1);
            if (n < 0) throw fail("人数错误");
            return String.valueOf(n * BIG_FACE_PRICE);
        });
        server.route("POST", "bigFace/buy", true, r -> {
            JsonObject v = db.videos.get(r.need("videoId"));
            if (v == null) throw fail("视频不存在");
            int people = r.num("personNum", 0) + r.num("enterpriseNum", 0);
            if (people <= 0) throw fail("人数错误");
            int price = (int) Math.floor(people * BIG_FACE_PRICE); // the integer part, as the app shows and sends it
            if (walletBalance(r.session.userId, r.session.identity) < price) throw fail("脸币余额不足");
            db.wallet.insert(obj("sn", "BF" + System.currentTimeMillis(), "userId", r.session.userId, "userIdentity", r.session.identity,
                    "category", 2, "mode", 2, "faceCoin", price, "createDate", Store.now()));
            db.promotions.insert(obj("videoId", num(v, "id", 0), "userId", r.session.userId, "distance", r.str("distance"),
                    "personNum", r.num("personNum", 0), "enterpriseNum", r.num("enterpriseNum", 0), "faceMoney", price));
            r.msg = "购买成功";
            return null;
        });
        server.route("GET", "common/platformAgreement", false, r -> {
            JsonObject a = db.seed.has("agreements") ? db.seed.getAsJsonObject("agreements") : new JsonObject();
            String text = str(a, r.str("status") == null ? "2" : r.str("status"));
            if (text == null) throw fail("协议不存在");
            return text;
        });
        server.route("GET", "dict_data/getDictData", false, r -> {
            JsonObject d = db.seed.has("dict") ? db.seed.getAsJsonObject("dict") : new JsonObject();
            String t = r.need("dictType");
            return d.has(t) ? d.get(t) : new JsonArray();
        });
        server.route("GET", "label/getLabel", false, r -> {
            JsonObject d = db.seed.has("labels") ? db.seed.getAsJsonObject("labels") : new JsonObject();
            String t = r.need("type");
            return d.has(t) ? d.get(t) : new JsonArray();
        });
    }

    private static String enc(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** SHA256withRSA over the notification's other parameters, sorted, as "k=v&k=v". */
    private static boolean notifySigned(JsonObject p) {
        java.util.TreeMap<String, String> sorted = new java.util.TreeMap<>();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!e.getKey().equals("sign") && !e.getKey().equals("sign_type")) sorted.put(e.getKey(), e.getValue().getAsString());
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        try {
            java.security.Signature v = java.security.Signature.getInstance("SHA256withRSA");
            v.initVerify(java.security.KeyFactory.getInstance("RSA").generatePublic(
                    new java.security.spec.X509EncodedKeySpec(Base64.getDecoder().decode(PAY_NOTIFY_PUBLIC_KEY))));
            v.update(text.toString().getBytes(StandardCharsets.UTF_8));
            return p.has("sign") && v.verify(Base64.getDecoder().decode(str(p, "sign")));
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private Object upload(Req r, String defType) {
        if (r.file == null) throw fail("请选择文件");
        String type = r.fileType == null || r.fileType.equals("application/octet-stream") ? defType : r.fileType;
        if (type.equals("image/jpg")) type = "image/jpeg";
        return db.putFile(r.file, r.fileName, type);
    }
}
