package talnebex.net.facetofacejobprojrct.support;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import talnebex.net.facetofacejobprojrct.application.AppAplication;
import talnebex.net.facetofacejobprojrct.http.bean.LoginBean;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

/** Sessions of seeded users (password 123456) on the API stand-in that AppRunner starts. */
public final class TestLogin {
    private TestLogin() {
    }

    /** Posts a JSON body as the given session (token may be null) and returns the reply envelope. */
    public static JsonObject post(String token, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(AppRunner.server().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) request.header("token", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    public static LoginBean login(String mobile) throws Exception {
        return Session.login(mobile, "123456");
    }

    /** Logs in and stores the session as the login screen does (which also starts the image loader). */
    public static LoginBean signIn(String mobile) throws Exception {
        LoginBean login = login(mobile);
        AppAplication.getMainAppContext().initImageLoader();
        AppConfig.setToken(login.getToken());
        AppConfig.setUserInfo(login.getUserInfo());
        AppConfig.USER_TYPE = login.getUserInfo().getIdentityId();
        return login;
    }
}
