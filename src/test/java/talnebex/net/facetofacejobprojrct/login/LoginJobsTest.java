/*
 * Drives the launcher, the login screen and the screens after it through Robolectric, checking
 * toasts, the next started activity, the IM login user and what the test API server stores. Most
 * tests begin with agreedLogin, which launches LauncherActivity and accepts the terms dialog, then
 * fill fields and tap with click so that work queued on the main looper runs at once. A login tap
 * with the agreement ticked first shows a "RemindDialog" fragment, and confirmRemind must accept
 * it before the login goes on. SMS codes are read from ApiServer.smsCode, while post, get and call
 * use okhttp and Gson against the same server to set up users or read back stored data. WeChat
 * replies are simulated by weChatAnswers, which sends a SendAuth response to WXEntryActivity.
 */
package talnebex.net.facetofacejobprojrct.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvinix.baselibs.mcl.pay.WXUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.api.ApiServer;
import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.common.WebActivity;
import talnebex.net.facetofacejobprojrct.main.LauncherActivity;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.mine.SettingsJobsTest;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.Ui;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;
import talnebex.net.facetofacejobprojrct.wxapi.WXEntryActivity;

/** Login jobs L1-L9 (jobs.md §1), driven from the launcher through the screens against the API and IM stand-ins. */
@RunWith(AppRunner.class)
public class LoginJobsTest {

    /**
     * The toast shown when a login is tried while tvAgreement is not ticked.
     */
    private static final String AGREE = "请阅读并同意《用户协议》及《隐私协议》";

    @Test
    public void l1RefusingTheTermsFinishesLoginAndAcceptingClosesTheDialog() {
        NewLoginActivtiy first = launchToLogin();
        // Cancelling the first-launch terms dialog finishes the login screen and leaves
        // isAgreeDialog false, so the next launch shows the dialog again.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertTrue(first.isFinishing());
        assertFalse(AppConfig.getUserInfo().isAgreeDialog());

        launchToLogin();
        Dialog again = ShadowDialog.getLatestDialog();
        // Confirming closes the dialog and stores the agreement in the user info.
        click(again.findViewById(R.id.btn_confirm));
        assertFalse(again.isShowing());
        assertTrue(AppConfig.getUserInfo().isAgreeDialog());
    }

    @Test
    public void l2AgreementComesFromTheServerAndPrivacyFromTheAsset() {
        NewLoginActivtiy login = agreedLogin();
        // Link 0 is the agreement, loaded as HTML from the server with loadDataWithBaseURL, hence
        // the wait; link 1 loads a bundled asset URL.
        tapLink(login.tvAgreement, 0);
        WebActivity agreement = Ui.follow(WebActivity.class);
        Ui.until("agreement html", () -> shadowOf(web(agreement)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web(agreement)).getLastLoadDataWithBaseURL().data.contains("<h3>用户协议</h3>"));

        tapLink(login.tvAgreement, 1);
        WebActivity privacy = Ui.follow(WebActivity.class);
        assertEquals("file:///android_asset/dm_ysxy.html", shadowOf(web(privacy)).getLastLoadedUrl());
    }

    @Test
    public void l3SmsCodeLoginOpensMainAndLogsIntoIm() throws Exception {
        String phone = "13800000004";
        NewLoginActivtiy login = agreedLogin();
        login.etPhone.setText(phone);
        // Sending the code starts a countdown on the same button, whose text then ends in " s".
        click(login.verificationCode);
        Ui.until("code sent", () -> "验证码已发送".equals(Ui.lastToast()));
        assertTrue(login.verificationCode.getText().toString().endsWith(" s"));
        login.etPassword.setText(ApiServer.smsCode(phone));
        // Clicking tvAgreement ticks the agreement; without it the login tap only shows the AGREE
        // toast.
        click(login.tvAgreement);
        click(login.btnLogo);
        confirmRemind(login);

        Ui.follow(MainActivity.class);
        // The IM user is "<id>-<type>", the same pattern the WeChat test builds from the stored
        // id, so "4-1" is user 4 with type 1, matching USER_TYPE below.
        assertEquals("4-1", V2TIMManager.getInstance().getLoginUser());
        assertEquals(phone, userInfo(AppConfig.getToken()).get("mobile").getAsString());
        assertEquals(1, AppConfig.USER_TYPE);
    }

    @Test
    public void l3CodeStillValidFromAnEarlierVisitLogsIn() throws Exception {
        String phone = "13800000004";
        // A code is requested outside the app first, so the app's own request is refused as still
        // valid, yet the earlier code still logs in.
        post(null, "sms/smsCode", "{\"mobile\":\"" + phone + "\"}");
        NewLoginActivtiy login = agreedLogin();
        login.etPhone.setText(phone);
        click(login.verificationCode);
        Ui.until("resend refused", () -> "上一条短信还未失效！".equals(Ui.lastToast()));
        login.etPassword.setText(ApiServer.smsCode(phone));
        click(login.tvAgreement);
        click(login.btnLogo);
        confirmRemind(login);
        Ui.follow(MainActivity.class);
    }

    @Test
    public void l3CancelledAccountIsRefused() throws Exception {
        String phone = "13900000901";
        // newUser registers the phone through the code login; the account is then cancelled by its
        // id before the app tries to log in.
        String token = newUser(phone).getToken();
        String id = userInfo(token).get("id").getAsString();
        post(token, "auth/accountCancellation", "{\"id\":\"" + id + "\"}");

        NewLoginActivtiy login = agreedLogin();
        login.etPhone.setText(phone);
        click(login.verificationCode);
        Ui.until("code sent", () -> "验证码已发送".equals(Ui.lastToast()));
        login.etPassword.setText(ApiServer.smsCode(phone));
        click(login.tvAgreement);
        click(login.btnLogo);
        confirmRemind(login);

        Ui.until("refusal", () -> "账号已经被注销，无法登录".equals(Ui.lastToast()));
        // No activity was started, so the refused user stays on the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void l4PasswordLoginOpensMain() throws Exception {
        NewLoginActivtiy login = agreedLogin();
        // login_switch turns the form into password login, so etPassword now holds a password
        // rather than a code.
        click(login.login_switch);
        login.etPhone.setText("13800000005");
        login.etPassword.setText("123456");
        click(login.tvAgreement);
        click(login.btnLogo);
        confirmRemind(login);

        Ui.follow(MainActivity.class);
        assertEquals("5-2", V2TIMManager.getInstance().getLoginUser());
        assertEquals("13800000005", userInfo(AppConfig.getToken()).get("mobile").getAsString());
    }

    @Test
    public void l5WeChatLoginNeedsTheTickAndTellsThatWeChatIsMissing() {
        NewLoginActivtiy login = agreedLogin();
        // Without the tick the WeChat button only shows AGREE; with it, the remind notice comes
        // first and then the missing-client toast.
        click(login.wxLogin);
        assertEquals(AGREE, Ui.lastToast());
        click(login.tvAgreement);
        click(login.wxLogin);
        confirmRemind(login);
        assertEquals("您还未安装微信客户端", Ui.lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void l6WeChatUserFromAFreshInstallBindsAPhoneChoosesARoleAndSignsInAgainAfterLoggingOut() throws Exception {
        NewLoginActivtiy login = agreedLogin();
        click(login.tvAgreement);
        click(login.wxLogin);
        confirmRemind(login);
        // An unknown code gets a failure toast and opens nothing.
        weChatAnswers("unknown-code");
        Ui.until("refusal", () -> "微信登录失败".equals(Ui.lastToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A code the server accepts leads to BindPhoneActivity, which asks for a phone and its SMS
        // code.
        weChatAnswers("wx-code-1");
        BindPhoneActivity bind = Ui.follow(BindPhoneActivity.class);
        String phone = "13900000902";
        bind.etPhone.setText(phone);
        click(bind.verificationCode);
        Ui.until("code sent", () -> "验证码已发送".equals(Ui.lastToast()));
        bind.etPassword.setText(ApiServer.smsCode(phone));
        click(bind.findViewById(R.id.login));

        SelectLoginRoleActivity role = Ui.follow(SelectLoginRoleActivity.class);
        JsonObject stored = userInfo(AppConfig.getToken());
        assertEquals(phone, stored.get("mobile").getAsString());
        assertEquals("微信用户小周", stored.get("nickname").getAsString());
        // After binding, the stored user has the WeChat nickname and identityId 0, so the role
        // screen comes next.
        assertEquals(0, stored.get("identityId").getAsInt());
        // loginRoleYP gives role 1, which shows up as the "-1" suffix of the IM user.
        click(role.loginRoleYP);
        MainActivity main = Ui.follow(MainActivity.class);
        assertEquals(stored.get("id").getAsString() + "-1", V2TIMManager.getInstance().getLoginUser());

        // 退出登录: the last WeChat answer does not sign the user in again
        SettingsJobsTest.openSettings(main).findViewById(R.id.settingTcdl).performClick();
        // The logout goes through the settings helpers; confirmHint accepts the logout dialog.
        SettingsJobsTest.confirmHint();
        NewLoginActivtiy again = Ui.follow(NewLoginActivtiy.class);
        // Three seconds of settling give a leftover WeChat answer time to start an activity or an
        // IM login; neither may happen.
        Ui.settle(3000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(V2TIMManager.getInstance().getLoginUser());

        // the now bound WeChat user signs in straight to Main
        click(again.tvAgreement);
        click(again.wxLogin);
        confirmRemind(again);
        // The same code now signs straight into Main, because the WeChat user is already bound to
        // a phone.
        weChatAnswers("wx-code-1");
        Ui.follow(MainActivity.class);
        assertEquals(phone, userInfo(AppConfig.getToken()).get("mobile").getAsString());
        assertEquals(stored.get("id").getAsString() + "-1", V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void l7FirstLoginChoosesRecruiterAndOpensMain() throws Exception {
        String phone = "13900000903";
        NewLoginActivtiy login = agreedLogin();
        login.etPhone.setText(phone);
        click(login.verificationCode);
        Ui.until("code sent", () -> "验证码已发送".equals(Ui.lastToast()));
        login.etPassword.setText(ApiServer.smsCode(phone));
        click(login.tvAgreement);
        click(login.btnLogo);
        confirmRemind(login);

        // A new phone with no role is sent to role choice after the code login.
        SelectLoginRoleActivity role = Ui.follow(SelectLoginRoleActivity.class);
        click(role.loginRoleZP);
        MainActivity main = Ui.follow(MainActivity.class);
        Ui.until("feed", () -> Ui.visibleTexts(main.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("距离")));
        for (String t : Ui.visibleTexts(main.getWindow().getDecorView())) {
            // Distance texts have the form "距离<n>km", so substring(2, length - 2) leaves n, e.g.
            // "距离12.5km" gives 12.5, which must be below 1000.
            if (t.startsWith("距离")) assertTrue(t, Double.parseDouble(t.substring(2, t.length() - 2)) < 1000);
        }
        JsonObject stored = userInfo(AppConfig.getToken());
        assertEquals(2, stored.get("identityId").getAsInt());
        assertNotEquals(0, stored.get("enterpriseId").getAsInt());
        assertEquals(stored.get("id").getAsString() + "-2", V2TIMManager.getInstance().getLoginUser());
        assertEquals(2, AppConfig.USER_TYPE);
        // Choosing recruiter also leaves a seat and an enterprise whose oppositeNum is "dm"
        // followed by digits.
        assertTrue(get(AppConfig.getToken(), "seat/getSeatInfo").get("data").isJsonObject());
        JsonObject firm = get(AppConfig.getToken(), "personInfo/enterpriseInfo?enterpriseId=" + stored.get("enterpriseId").getAsInt());
        assertTrue(firm.toString(), firm.getAsJsonObject("data").get("oppositeNum").getAsString().matches("dm\\d+"));
    }

    @Test
    public void l8ForgottenPasswordIsResetThroughTheTwoScreens() throws Exception {
        String phone = "13900000904";
        newUser(phone);
        NewLoginActivtiy login = agreedLogin();
        click(login.login_switch);
        click(login.tv_forget_psw);
        // The forgot link finishes the login screen, so the flow ends on a new login activity
        // after the reset.
        assertTrue(login.isFinishing());

        FindPSWActivity find = Ui.follow(FindPSWActivity.class);
        find.etPhone.setText(phone);
        click(find.verificationCode);
        Ui.until("code sent", () -> "验证码已发送".equals(Ui.lastToast()));
        find.etPassword.setText(ApiServer.smsCode(phone));
        click(find.findViewById(R.id.next_step));

        SetNewPswActivity set = Ui.follow(SetNewPswActivity.class);
        set.newPsw.setText("abc12345");
        set.etPassword.setText("abc12346");
        click(set.accomplish);
        // Mismatched entries are refused on the screen with a toast before the second, matching
        // attempt.
        assertEquals("两次输入的密码不一致", Ui.lastToast());
        set.etPassword.setText("abc12345");
        click(set.accomplish);

        Ui.follow(NewLoginActivtiy.class);
        assertTrue(set.isFinishing());
        // Code 0 is the server's success reply, which shows that the new password now works for
        // loginByUsername.
        assertEquals(0, post(null, "auth/loginByUsername",
                "{\"mobile\":\"" + phone + "\",\"password\":\"abc12345\"}").get("code").getAsInt());
    }

    @Test
    public void l9StoredSessionFromALoginSkipsTheLoginScreenOnTheNextLaunch() throws Exception {
        NewLoginActivtiy login = agreedLogin();
        click(login.login_switch);
        login.etPhone.setText("13800000002");
        login.etPassword.setText("123456");
        click(login.tvAgreement);
        click(login.btnLogo);
        confirmRemind(login);
        Ui.follow(MainActivity.class);
        // USER_TYPE is reset so that the check after relaunch proves it came from the stored
        // session and not from the login just done.
        AppConfig.USER_TYPE = 0;

        Robolectric.buildActivity(LauncherActivity.class).setup();
        Ui.follow(MainActivity.class);
        assertEquals(2, AppConfig.USER_TYPE);
        assertEquals("13800000002", userInfo(AppConfig.getToken()).get("mobile").getAsString());
    }

    @Test
    public void codeLoginChecksItsInputsAndTheServerRejectsAWrongCode() {
        String phone = "13900000905";
        NewLoginActivtiy login = agreedLogin();
        // The checks run in this order: empty phone, a phone one digit short, empty code, and a
        // code typed before any was requested.
        click(login.btnLogo);
        assertEquals("请输入手机号", Ui.lastToast());
        login.etPhone.setText("1390000090");
        click(login.btnLogo);
        assertEquals("请输入正确的手机号", Ui.lastToast());
        login.etPhone.setText(phone);
        click(login.btnLogo);
        assertEquals("请输入验证码", Ui.lastToast());
        login.etPassword.setText("123456");
        click(login.btnLogo);
        assertEquals("请先获取验证码", Ui.lastToast());

        click(login.verificationCode);
        Ui.until("code sent", () -> "验证码已发送".equals(Ui.lastToast()));
        String code = ApiServer.smsCode(phone);
        // Advancing the main looper 61 seconds ends the button countdown, yet the server still
        // refuses a resend and keeps the same code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        click(login.verificationCode);
        Ui.until("resend refused", () -> "上一条短信还未失效！".equals(Ui.lastToast()));
        assertEquals(code, ApiServer.smsCode(phone));

        // The typed code is chosen to differ from the real one.
        login.etPassword.setText(code.equals("000000") ? "000001" : "000000");
        click(login.btnLogo);
        confirmRemind(login);
        // The remind notice was accepted but the agreement is not ticked, so the login stops with
        // AGREE; once ticked, the wrong code reaches the server and is refused.
        assertEquals(AGREE, Ui.lastToast());
        click(login.tvAgreement);
        click(login.btnLogo);
        Ui.until("wrong code", () -> "验证码错误".equals(Ui.lastToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A tap, then the main looper runs what it queued. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NewLoginActivtiy launchToLogin() {
        // Each call builds a new LauncherActivity; without a stored session it routes to
        // NewLoginActivtiy.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        return Ui.follow(NewLoginActivtiy.class);
    }

    private static NewLoginActivtiy agreedLogin() {
        NewLoginActivtiy login = launchToLogin();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        return login;
    }

    /** The one-time 应用安装列表 notice that the first login click shows; its button goes on with the login. */
    private static void confirmRemind(FragmentActivity activity) {
        Ui.until("remind dialog", () -> {
            // The notice is a fragment tagged "RemindDialog"; its view must exist before tv_sure
            // can be clicked.
            Fragment remind = activity.getSupportFragmentManager().findFragmentByTag("RemindDialog");
            return remind != null && remind.getView() != null;
        });
        activity.getSupportFragmentManager().findFragmentByTag("RemindDialog").getView().findViewById(R.id.tv_sure).performClick();
    }

    /** The WeChat app's answer to a granted sign-in, sent the way WeChat sends it to WXEntryActivity. */
    private static void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The bundle holds the SendAuth response plus the token entry that marks it as a WeChat
        // message, and content names the app id the answer is meant for.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + WXUtil.APP_ID;
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Following WXEntryActivity lets it handle the response and send the code to the server.
        Ui.follow(WXEntryActivity.class);
    }

    private static WebView web(Activity page) {
        return page.findViewById(R.id.webView);
    }

    private static void tapLink(TextView text, int index) {
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // The index picks a span in the order getSpans returns them, and its onClick is called
        // directly.
        links[index].onClick(text);
    }

    private static talnebex.net.facetofacejobprojrct.http.bean.LoginBean newUser(String phone) throws Exception {
        // A code of type "login" is requested and then used for loginByMobile; the returned data,
        // including the token, becomes a LoginBean.
        post(null, "sms/smsCode", "{\"mobile\":\"" + phone + "\",\"type\":\"login\"}");
        JsonObject reply = post(null, "auth/loginByMobile",
                "{\"mobile\":\"" + phone + "\",\"code\":\"" + ApiServer.smsCode(phone) + "\"}");
        return new Gson().fromJson(reply.get("data"), talnebex.net.facetofacejobprojrct.http.bean.LoginBean.class);
    }

    /** The user as the API stand-in stores it for this token. */
    private static JsonObject userInfo(String token) throws Exception {
        return get(token, "user/getUserInfo").getAsJsonObject("data").getAsJsonObject("userInfo");
    }

    private static JsonObject post(String token, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(AppRunner.server().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        // The token header is added only when a token is given, as for code requests and logins.
        return call(token == null ? request : request.header("token", token));
    }

    private static JsonObject get(String token, String path) throws Exception {
        return call(new Request.Builder().url(AppRunner.server().baseUrl() + path).header("token", token));
    }

    private static JsonObject call(Request.Builder builder) throws Exception {
        Request request = builder.build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The reply body is parsed as one JSON object, and try-with-resources closes the
            // response.
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }
}
