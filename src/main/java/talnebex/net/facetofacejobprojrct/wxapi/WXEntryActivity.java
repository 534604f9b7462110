package talnebex.net.facetofacejobprojrct.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvinix.baselibs.mcl.LiveDataBus;
import com.melvinix.baselibs.mcl.ToastUtil;
import com.melvinix.baselibs.mcl.pay.WXEntryUser;
import com.melvinix.baselibs.mcl.pay.WXUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The screen that the WeChat app opens with its answer (the OpenSDK requires this package and
 * name). A granted sign-in's code is exchanged at WeChat's OAuth API for an access token and then
 * the user's profile, which is posted on "wxLoginSuccess"; any other answer only closes the screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * WeChat's API base. The system property "wx.api.url" points it at another server (the API
     * stand-in in tests and runs).
     */
    public static final String WX_HOST = System.getProperty("wx.api.url", "https://api.weixin.qq.com/");
    /**
     * The app's AppSecret on the WeChat Open Platform (a placeholder, like WXUtil.APP_ID).
     */
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private interface Answer {
        void onAnswer(JsonObject json);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WXUtil.APP_ID, true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            return;
        }
        get(HttpUrl.get(WX_HOST).newBuilder("sns/oauth2/access_token").addQueryParameter("appid", WXUtil.APP_ID)
                .addQueryParameter("secret", APP_SECRET).addQueryParameter("code", ((SendAuth.Resp) resp).code)
                .addQueryParameter("grant_type", "authorization_code").build(), token ->
                get(HttpUrl.get(WX_HOST).newBuilder("sns/userinfo").addQueryParameter("access_token", token.get("access_token").getAsString())
                        .addQueryParameter("openid", token.get("openid").getAsString()).build(), user ->
                        LiveDataBus.getInstance().with("wxLoginSuccess", WXEntryUser.class).postValue(new Gson().fromJson(user, WXEntryUser.class))));
    }

    /** WeChat answers with an "errcode" on failure; failures are toasted and go no further. */
    private static void get(HttpUrl url, Answer answer) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("微信登录失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JsonObject json;
                try {
                    json = new Gson().fromJson(response.body().string(), JsonObject.class);
                } catch (RuntimeException e) {
                    json = null;
                }
                if (json == null || json.has("errcode") && json.get("errcode").getAsInt() != 0) {
                    ToastUtil.show("微信登录失败");
                } else {
                    answer.onAnswer(json);
                }
            }
        });
    }
}
