/*
 * Part of the API stand-in server: a plain stand-in for WeChat's sign-in service (the OAuth API
 * that the app's wxapi.WXEntryActivity calls), which is not rebuilt. A code is the key of a WeChat
 * user in the seed's "wechatUsers"; it gives an access token for that user, and the token gives
 * the user's profile. Answers take WeChat's plain form; a refusal is {errcode, errmsg}.
 */
package stubs.api;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static stubs.api.Store.obj;
import static stubs.api.Store.str;

final class WeChat {

    private final Store db;
    /** Access token -> code of the WeChat user it was given for. */
    final Map<String, String> tokens = new HashMap<>();

    WeChat(Store db) {
        this.db = db;
    }

    /** The answer to sns/oauth2/access_token or sns/userinfo, or null for any other path. */
    JsonObject answer(String name, JsonObject p) {
        if (name.equals("sns/oauth2/access_token")) {
            String code = str(p, "code");
            JsonObject user = user(code);
            if (user == null) return obj("errcode", 40029, "errmsg", "invalid code");
            String token = Store.randomHex(16);
            tokens.put(token, code);
            return obj("access_token", token, "expires_in", 7200, "refresh_token", Store.randomHex(16),
                    "openid", str(user, "openid"), "scope", "snsapi_userinfo", "unionid", str(user, "unionid"));
        }
        if (name.equals("sns/userinfo")) {
            JsonObject user = user(tokens.get(str(p, "access_token")));
            if (user == null || !str(user, "openid").equals(str(p, "openid"))) {
                return obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
            }
            return user;
        }
        return null;
    }

    private JsonObject user(String code) {
        JsonObject users = db.seed.getAsJsonObject("wechatUsers");
        return code == null || users == null || !users.has(code) ? null : users.getAsJsonObject(code);
    }
}
