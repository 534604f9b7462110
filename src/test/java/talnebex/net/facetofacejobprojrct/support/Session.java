package talnebex.net.facetofacejobprojrct.support;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import talnebex.net.facetofacejobprojrct.http.bean.LoginBean;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

/** A signed-in session of a seeded user, stored the way the login screen stores it. */
public final class Session {
    private Session() {
    }

    /** Logs in through the API stand-in with phone and password, as {@code auth/loginByUsername}. */
    public static LoginBean login(String mobile, String password) throws Exception {
        JsonObject reply = TestLogin.post(null, "auth/loginByUsername",
                "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}");
        return new Gson().fromJson(reply.get("data"), LoginBean.class);
    }

    /** A new account of this identity (1 job seeker, 2 recruiter): SMS login, then the role choice. */
    public static LoginBean newUser(String mobile, int identity) throws Exception {
        TestLogin.post(null, "sms/smsCode", "{\"mobile\":\"" + mobile + "\",\"type\":\"login\"}");
        JsonObject first = TestLogin.post(null, "auth/loginByMobile",
                "{\"mobile\":\"" + mobile + "\",\"code\":\"" + stubs.api.ApiServer.smsCode(mobile) + "\"}").getAsJsonObject("data");
        LoginBean login = new Gson().fromJson(first, LoginBean.class);
        JsonObject bound = TestLogin.post(login.getToken(), "user/bindIdentity",
                "{\"userId\":\"" + login.getUserInfo().getId() + "\",\"identity\":\"" + identity + "\"}");
        return new Gson().fromJson(bound.get("data"), LoginBean.class);
    }

    public static void store(LoginBean login) {
        login.getUserInfo().setAgreeDialog(true);
        AppConfig.setToken(login.getToken());
        AppConfig.setUserInfo(login.getUserInfo());
        AppConfig.USER_TYPE = login.getUserInfo().getIdentityId();
    }
}
