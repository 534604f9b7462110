/*
 * Settings tests T1–T10. Each one makes or signs in a user, stores the session, goes from the
 * launcher to Main › Mine › menu › settings, and performs one settings action. Each then checks
 * the toast, the app's AppConfig state, and what the server stored, read through call and data as
 * a separate HTTP client. codeAfter makes SMS steps wait for a fresh code instead of reusing an
 * older one. pickRow and data are also used by WalletJobsTest.
 */
package talnebex.net.facetofacejobprojrct.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.api.ApiServer;
import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.bean.LoginBean;
import talnebex.net.facetofacejobprojrct.login.NewLoginActivtiy;
import talnebex.net.facetofacejobprojrct.main.LauncherActivity;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.Session;
import talnebex.net.facetofacejobprojrct.support.Ui;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

/** Settings jobs T1–T10, each from Mine › menu › 设置 with a stored session of a user of its own. */
@RunWith(AppRunner.class)
public class SettingsJobsTest {

    // ---- the API stand-in as another client (to make users and to read what the server stored) ----

    static JsonObject call(String token, String path, String json) throws Exception {
        // A non-null body makes this a JSON POST; otherwise it is a GET. The token header is sent
        // only when a token is given.
        Request.Builder request = new Request.Builder().url(AppRunner.server().baseUrl() + path);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) request.header("token", token);
        // Returns the whole reply envelope (code, data, ...), which lets t10 read the code of a
        // refused call.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    static JsonObject data(String token, String path) throws Exception {
        // Always a GET. Returns null when the reply has no data member.
        return call(token, path, null).getAsJsonObject("data");
    }

    /** The launcher with a stored session, up to MainActivity. */
    static MainActivity startMain(LoginBean login) {
        // The session is stored before the launcher starts, so it opens Main instead of the login
        // screen.
        Session.store(login);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        return Ui.follow(MainActivity.class);
    }

    /** Mine tab › menu › 设置. */
    static MineSettingActivity openSettings(LoginBean login) {
        return openSettings(startMain(login));
    }

    /**
     * Unlike ResumeScreens.openMine, this waits only for a resumed MineFragment, not for its tabs.
     */
    public static MineSettingActivity openSettings(MainActivity main) {
        main.findViewById(R.id.ll_mine).performClick();
        MineFragment[] mine = new MineFragment[1];
        Ui.until("mine tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.isResumed()) mine[0] = (MineFragment) f;
            }
            return mine[0] != null;
        });
        mine[0].getView().findViewById(R.id.imgMenu).performClick();
        // The settings entry is clicked only after the menu panel is visible.
        Ui.until("menu", () -> mine[0].llMenu.getVisibility() == View.VISIBLE);
        mine[0].getView().findViewById(R.id.mineMenuSet).performClick();
        return Ui.follow(MineSettingActivity.class);
    }

    /** Taps a row of the list dialog shown over the activity. */
    static void pickRow(FragmentActivity activity, int recyclerId, int row) {
        // Polls until a DialogFragment whose view holds the given list appears, then lays the list
        // out at 1080 wide and at most 1920 high. The measure and layout run on every poll so the
        // RecyclerView creates child views; the wait ends once there are more than row children.
        // Only rows that fit in that height can be picked.
        RecyclerView[] list = new RecyclerView[1];
        Ui.until("dialog list", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(recyclerId) != null) {
                    list[0] = f.getView().findViewById(recyclerId);
                }
            }
            list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list[0].layout(0, 0, 1080, list[0].getMeasuredHeight());
            return list[0].getChildCount() > row;
        });
        // row indexes the laid-out children, which begin at the list's top here because the list
        // was just laid out.
        list[0].getChildAt(row).performClick();
        Ui.until("row taken", () -> true);
    }

    /**
     * Checks once, with no waiting. Any DialogFragment counts.
     */
    static boolean dialogOpen(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return true;
        }
        return false;
    }

    /**
     * Takes the most recent platform Dialog and presses the base library hint dialog's positive
     * button. This presumes that dialog is the last one shown.
     */
    public static void confirmHint() {
        Dialog hint = ShadowDialog.getLatestDialog();
        hint.findViewById(com.melvinix.baselibs.R.id.lib_hint_positive).performClick();
    }

    /**
     * before may be null when the number never got a code. The wait ends when a code exists and
     * differs from before, so a stale code is never returned.
     */
    static String codeAfter(String phone, String before) {
        Ui.until("sms to " + phone, () -> ApiServer.smsCode(phone) != null && !ApiServer.smsCode(phone).equals(before));
        return ApiServer.smsCode(phone);
    }

    /**
     * Reads the online status record of the user as identity 1.
     */
    static JsonObject online(String token, LoginBean login) throws Exception {
        return data(token, "user/getOnlineStatus?userId=" + login.getUserInfo().getId() + "&userIdentity=1");
    }

    // ---- the jobs ----

    @Test
    public void t1BindPhoneRefusesABoundNumberThenChangesIt() throws Exception {
        // Each test uses its own new number, so tests do not see each other's changes.
        LoginBean login = Session.newUser("13914000001", 1);
        MineSettingActivity settings = openSettings(login);
        // The shown number keeps the first three and last four digits.
        assertEquals("139****0001", settings.settingBdsjh.getText().toString());
        settings.settingBdsjh.performClick();
        SetBindPhoneActivity bind = Ui.follow(SetBindPhoneActivity.class);

        // Read before requesting, so codeAfter can tell the new code apart.
        String before = ApiServer.smsCode("13914000001");
        bind.bindPhone.setText("13914000001");
        bind.bindGetCode.performClick();
        bind.bindCode.setText(codeAfter("13914000001", before));
        bind.bindSubmit.performClick();
        // The first submit checks the current number. The second step's button text marks that the
        // flow has moved on.
        Ui.until("step 2", () -> "完成".equals(bind.bindSubmit.getText().toString()));

        // This number belongs to a seeded account, so requesting a code for it is refused.
        bind.bindPhone.setText("13800000001");
        bind.bindGetCode2.performClick();
        Ui.until("refused", () -> "该手机号已被绑定".equals(Ui.lastToast()));

        bind.bindPhone.setText("13914000002");
        bind.bindGetCode2.performClick();
        // before is null because this number has never received a code.
        bind.bindCode.setText(codeAfter("13914000002", null));
        bind.bindSubmit.performClick();
        Ui.until("changed", () -> "手机号修改成功".equals(Ui.lastToast()));
        // After the change the app returns to login with the token cleared, while the server holds
        // the new number.
        Ui.follow(NewLoginActivtiy.class);
        assertEquals("13914000002", data(login.getToken(), "user/getUserInfo").getAsJsonObject("userInfo").get("mobile").getAsString());
        assertEquals("", AppConfig.getToken());
    }

    @Test
    public void t2ChangePasswordRefusesUnequalPasswords() throws Exception {
        LoginBean login = Session.newUser("13914000003", 1);
        openSettings(login).findViewById(R.id.settingXgmm).performClick();
        SetUpdatePassword1Activity step1 = Ui.follow(SetUpdatePassword1Activity.class);
        String before = ApiServer.smsCode("13914000003");
        step1.setPwd1Phone.setText("13914000003");
        step1.setPwd1Getcode.performClick();
        step1.setPwd1Code.setText(codeAfter("13914000003", before));
        step1.findViewById(R.id.setPwd1Next).performClick();
        SetUpdatePassword2Activity step2 = Ui.follow(SetUpdatePassword2Activity.class);

        step2.setPwd2Pwd.setText("secret14");
        step2.setPwd2Pwd2.setText("secret41");
        step2.findViewById(R.id.setPwd2Submit).performClick();
        // Checked without waiting: the test expects the mismatch to be refused on the tap itself.
        assertEquals(step2.getString(R.string.hint_password_equals), Ui.lastToast());
        Ui.until("next tap", () -> true);

        step2.setPwd2Pwd2.setText("secret14");
        step2.findViewById(R.id.setPwd2Submit).performClick();
        Ui.until("changed", () -> "密码修改成功".equals(Ui.lastToast()));
        Ui.follow(NewLoginActivtiy.class);
        // Signing in with the new password returns the same user id.
        assertEquals(login.getUserInfo().getId(), Session.login("13914000003", "secret14").getUserInfo().getId());
    }

    @Test
    public void t3ChangeDmNumberOnceAndNotToATakenOne() throws Exception {
        LoginBean login = Session.newUser("13914000004", 1);
        MineSettingActivity settings = openSettings(login);
        settings.settingDmh.performClick();
        SetFaceAccountActivity edit = Ui.follow(SetFaceAccountActivity.class);
        View save = edit.findViewById(com.melvinix.baselibs.R.id.lib_title_right_text);

        // A number already in use is refused.
        edit.setFaceAccountEdit.setText("dm10001");
        save.performClick();
        Ui.until("refused", () -> "该对面号已被使用".equals(Ui.lastToast()));

        edit.setFaceAccountEdit.setText("dmx14004");
        save.performClick();
        Ui.until("saved", () -> "对面号修改成功".equals(Ui.lastToast()));
        // The editor closes on success. AppConfig and the server both hold the new number
        // afterwards.
        Ui.until("editor closes", edit::isFinishing);
        assertEquals("dmx14004", AppConfig.dmh);
        assertEquals("dmx14004", data(login.getToken(), "user/getUserInfo").getAsJsonObject("userInfo").get("oppositeNum").getAsString());

        // A second edit is blocked with a toast. No activity is queued, which the application-wide
        // queue confirms.
        settings.settingDmh.performClick();
        Ui.until("gate", () -> "对面号只能修改一次".equals(Ui.lastToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void t3SubAccountMayNotChangeTheDmNumber() throws Exception {
        // This seeded account is a sub-account.
        MineSettingActivity settings = openSettings(Session.login("13800000005", "123456"));
        settings.settingDmh.performClick();
        assertEquals("子账号没有修改权限", Ui.lastToast());
        // The wait point lets any start the tap queued reach the queue before it is checked below.
        Ui.until("idle", () -> true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void t4InfoShieldingIsStored() throws Exception {
        LoginBean login = Session.newUser("13914000005", 1);
        MineSettingActivity settings = openSettings(login);
        settings.findViewById(R.id.settingGrxxpb).performClick();
        // The test expects the third row to be stored as shielding type "3".
        pickRow(settings, R.id.dialogListSelectRecycler, 2);
        Ui.until("dialog closes", () -> !dialogOpen(settings));
        assertEquals("3", online(login.getToken(), login).get("shieldingType").getAsString());
    }

    @Test
    public void t5SectionPrivacyIsStoredAndShown() throws Exception {
        LoginBean login = Session.newUser("13914000006", 1);
        openSettings(login).findViewById(R.id.settingYssz).performClick();
        SetPrivateActivity privacy = Ui.follow(SetPrivateActivity.class);
        // The screen has loaded once the first setting shows its default text.
        Ui.until("loaded", () -> "公开".equals(privacy.setPrivateText1.getText().toString()));
        assertEquals(View.GONE, privacy.ll3.getVisibility());
        assertEquals("允许他人查看我的简历", privacy.llTv2.getText().toString());

        privacy.setPrivateText1.performClick();
        // The second row is expected to show the private text and store allowWork 2.
        pickRow(privacy, R.id.dialogListSelectRecycler, 1);
        Ui.until("shown", () -> "仅自己可见".equals(privacy.setPrivateText1.getText().toString()));
        JsonObject stored = data(login.getToken(), "user/getPrivacySettings?userId=" + login.getUserInfo().getId() + "&userIdentity=1");
        assertEquals(2, stored.get("allowWork").getAsInt());
    }

    @Test
    public void t6RemoveFromTheBlackList() throws Exception {
        LoginBean login = Session.newUser("13914000007", 1);
        // Adds seeded user 4 to the blacklist through the API before the screen opens, so the list
        // has exactly one entry.
        call(login.getToken(), "myInfo/addBlacklist", "{\"blacklistUserId\":4,\"blacklistIdentity\":1}");
        openSettings(login).findViewById(R.id.settingHmd).performClick();
        SetBackListActivity black = Ui.follow(SetBackListActivity.class);
        RecyclerView list = black.findViewById(R.id.refresh_recycler);
        Ui.until("list", () -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // The list is laid out by hand so the row view exists; the row is then found by its
        // visible name.
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertTrue(Ui.visibleTexts(row).contains("赵六"));

        ArrayList<View> remove = new ArrayList<>();
        // The remove button is found by its text within the row.
        row.findViewsWithText(remove, "移除", View.FIND_VIEWS_WITH_TEXT);
        remove.get(0).performClick();
        Ui.until("removed", () -> "移除成功".equals(Ui.lastToast()));
        assertEquals(0, list.getAdapter().getItemCount());
        // The server's total must be 0 too, not only the adapter's.
        assertEquals(0, call(login.getToken(), "myInfo/getBlacklist", "{}").getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void t7SwitchRoleToRecruiter() throws Exception {
        LoginBean login = Session.newUser("13914000008", 1);
        MineSettingActivity settings = openSettings(login);
        settings.findViewById(R.id.settingSfqh).performClick();
        // The second row is expected to switch to the recruiter identity.
        pickRow(settings, R.id.dialogListSelectRecycler, 1);
        Ui.until("switched", () -> "切换身份成功".equals(Ui.lastToast()));
        assertEquals(AppConfig.USER_TYPE_RECRUITER, AppConfig.USER_TYPE);
        // After the switch the chat SDK's user id is the user id with a "-2" suffix.
        assertEquals(login.getUserInfo().getId() + "-2", V2TIMManager.getInstance().getLoginUser());
        // AppConfig.getToken() is used because the switch may issue a new token for the recruiter
        // identity.
        assertEquals(2, data(AppConfig.getToken(), "user/getUserInfo").getAsJsonObject("userInfo").get("identityId").getAsInt());
        assertEquals(View.VISIBLE, settings.settingAuth.getVisibility());
    }

    @Test
    public void t8SetOnlineStatusBusy() throws Exception {
        LoginBean login = Session.newUser("13914000009", 1);
        MineSettingActivity settings = openSettings(login);
        settings.findViewById(R.id.settingDqzt).performClick();
        // The first row is expected to set status 3, both in AppConfig and on the server.
        pickRow(settings, R.id.dialogListSelectRecycler, 0);
        Ui.until("set", () -> "设置成功".equals(Ui.lastToast()));
        assertEquals(3, AppConfig.getUserInfo().getStatus());
        assertEquals("3", online(login.getToken(), login).get("status").getAsString());
    }

    @Test
    public void t9LogOut() throws Exception {
        LoginBean login = Session.newUser("13914000010", 1);
        MineSettingActivity settings = openSettings(login);
        settings.findViewById(R.id.settingTcdl).performClick();
        confirmHint();
        Ui.follow(NewLoginActivtiy.class);
        // Logging out clears the token and the chat login. The server records status "2" for the
        // old session.
        assertEquals("", AppConfig.getToken());
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertEquals("2", online(login.getToken(), login).get("status").getAsString());
    }

    @Test
    public void t10DeleteAccount() throws Exception {
        LoginBean login = Session.newUser("13914000011", 1);
        MineSettingActivity settings = openSettings(login);
        settings.findViewById(R.id.deleteAccount).performClick();
        confirmHint();
        // The login screen must stay open, not finish at once.
        Activity next = Ui.follow(NewLoginActivtiy.class);
        assertFalse(next.isFinishing());
        assertEquals("", AppConfig.getToken());
        // The old token is answered with code 600 after the account is deleted.
        assertEquals(600, call(login.getToken(), "user/getUserInfo", null).get("code").getAsInt());
        // A fresh SMS login of the deleted number must now give an empty token.
        call(null, "sms/smsCode", "{\"mobile\":\"13914000011\",\"type\":\"login\"}");
        assertEquals("", call(null, "auth/loginByMobile", "{\"mobile\":\"13914000011\",\"code\":\""
                + ApiServer.smsCode("13914000011") + "\"}").getAsJsonObject("data").get("token").getAsString());
    }
}
