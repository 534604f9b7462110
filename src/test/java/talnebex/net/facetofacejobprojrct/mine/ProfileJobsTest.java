/*
 * Checks the Mine tab's header and pager for a seeker and for a firm account, then the profile
 * editor for names, intros and avatars, and the gate that keeps sub-accounts out of it. Tests
 * drive the screens through the ResumeScreens helpers and confirm results on the server with
 * profile, which reads the user's personal info with the user's own token. The avatar tests answer
 * the album or camera intent themselves through Robolectric's shadow, writing a real PNG with
 * ImageIO. They then poll until the server's headImg differs from the one the account started
 * with. newRecruiter turns a new seeker into a firm account and signs it in to IM before any firm
 * edit.
 */
package talnebex.net.facetofacejobprojrct.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static talnebex.net.facetofacejobprojrct.mine.ResumeScreens.back;
import static talnebex.net.facetofacejobprojrct.mine.ResumeScreens.open;
import static talnebex.net.facetofacejobprojrct.mine.ResumeScreens.save;
import static talnebex.net.facetofacejobprojrct.mine.ResumeScreens.tap;
import static talnebex.net.facetofacejobprojrct.mine.ResumeScreens.type;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.dialog.SubAccountHintDialogFragment;
import talnebex.net.facetofacejobprojrct.http.bean.LoginBean;
import talnebex.net.facetofacejobprojrct.im.LoginUtil;
import talnebex.net.facetofacejobprojrct.im.TXIMUtils;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.Session;
import talnebex.net.facetofacejobprojrct.support.TestLogin;
import talnebex.net.facetofacejobprojrct.support.Ui;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.IUIKitCallBack;

/** Mine tab: the profile header and its tab pages (R1), and editing the profile (R2). */
@RunWith(AppRunner.class)
public class ProfileJobsTest {

    /** R1, seeker: name, 对面号, intro and counts in the header; tabs 作品 / 简历 / 评价. */
    @Test
    public void seekerSeesHeaderAndWorksResumeEvaluationTabs() throws Exception {
        // A fresh seeker per test keeps the work and evaluation counts at zero, so the titles read
        // 作品0 and 评价0.
        LoginBean me = ResumeScreens.newSeeker("13912130001");
        // Name and intro are set on the server before Mine opens, so the header shows them on its
        // first load.
        TestLogin.post(me.getToken(), "personInfo/updatePerson", "{\"userName\":\"郑十\",\"description\":\"想找安卓岗位\"}");
        MineFragment mine = ResumeScreens.openMine();
        assertEquals("郑十", mine.mineName.getText().toString());
        // The id line must be 对面号： followed by dm and digits. The actual text doubles as the
        // failure message.
        assertTrue(mine.mineId.getText().toString(), mine.mineId.getText().toString().matches("对面号：dm\\d+"));
        assertEquals("想找安卓岗位", mine.mineContent.getText().toString());
        assertEquals("关注", mine.mineTvLook.getText().toString());
        assertEquals("作品0", mine.minePager.getAdapter().getPageTitle(0).toString());
        assertEquals("简历", mine.minePager.getAdapter().getPageTitle(1).toString());
        assertEquals("评价0", mine.minePager.getAdapter().getPageTitle(2).toString());
        ResumeScreens.page(mine, 0, MineWorksListFragment.class);
        ResumeScreens.page(mine, 2, MineTalkLisrFrament.class);
    }

    /** R1, recruiter: firm name and address, 粉丝 / 评价 counts; tabs 作品 / 职位 / 面试官 with the firm's counts. */
    @Test
    public void recruiterSeesFirmHeaderAndWorksPositionsInterviewersTabs() throws Exception {
        LoginBean me = Session.login("13800000002", "123456");
        Session.store(me);
        JsonObject firm = ResumeScreens.firm(me.getToken());
        MineFragment mine = ResumeScreens.openMine();
        // The firm must report authState 3, and the header fields are then compared with the
        // firm's server record.
        assertEquals("3", firm.get("authState").getAsString());
        assertEquals(firm.get("enterpriseName").getAsString(), mine.companyName.getText().toString());
        assertEquals(firm.get("address").getAsString(), mine.companyAddress.getText().toString());
        assertEquals("评价", mine.mineTvFans.getText().toString().trim());
        // Each tab title joins its label with the firm's count, so a videoNum of 2 gives 作品2. trim
        // allows for padding around the title.
        assertEquals("作品" + firm.get("videoNum").getAsInt(), mine.minePager.getAdapter().getPageTitle(0).toString().trim());
        assertEquals("职位" + firm.get("jobNum").getAsInt(), mine.minePager.getAdapter().getPageTitle(1).toString().trim());
        assertEquals("面试官" + firm.get("interviewerNum").getAsInt(), mine.minePager.getAdapter().getPageTitle(2).toString().trim());
        ResumeScreens.page(mine, 1, MinePostFragment.class);
        ResumeScreens.page(mine, 2, MineInterviewerFragment.class);
        // The mineMenuKeep item is hidden for a firm account.
        assertEquals(View.GONE, mine.mineMenuKeep.getVisibility());
        mine.mineTvFans.performClick();
        // Tapping the 评价 header item on a firm account opens the interview evaluations list.
        open(mine.getActivity(), InterviewTalkListActivity.class);
    }

    /** R2, seeker: name, intro and avatar (album pick, upload) are saved at once and come back on Mine. */
    @Test
    public void seekerEditsNameIntroAndAvatar() throws Exception {
        LoginBean me = ResumeScreens.newSeeker("13912130002");
        MineFragment mine = ResumeScreens.openMine();
        mine.getView().findViewById(R.id.updateInfo).performClick();
        UpdateUserInfoActivity edit = open(mine.getActivity(), UpdateUserInfoActivity.class);

        tap(edit, R.id.updateInfoName);
        UpdateUserNameActivity name = open(edit, UpdateUserNameActivity.class);
        // Saving with an empty name must be refused with 请输入我的名字 before a valid name is typed.
        save(name);
        assertEquals("请输入我的名字", Ui.lastToast());
        type(name, R.id.updateUserName, "钱十一");
        save(name);
        // Each edit screen saves on its own, so both changes are on the server before the avatar
        // step begins.
        back(name);
        tap(edit, R.id.updateInfoDes);
        UpdateUserDesActivity des = open(edit, UpdateUserDesActivity.class);
        type(des, R.id.updateUserDes, "会计五年");
        save(des);
        back(des);

        tap(edit, R.id.updateInfoAvatar);
        DialogFragment sheet = ResumeScreens.dialog(edit);
        // Choosing the album starts a pick intent for a result. The test reads that intent from
        // the shadow and answers it itself.
        sheet.getDialog().findViewById(R.id.lib_select_album).performClick();
        ShadowActivity.IntentForResult pickIntent = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pickIntent.intent.getAction());
        // An 80×60 RGB PNG is written to the cache directory, so the returned file URI points at a
        // real image to upload.
        File photo = new File(edit.getCacheDir(), "album.png");
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(edit).receiveResult(pickIntent.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // This is the avatar the account was created with. The wait ends only when the server
        // holds a non-null avatar that is different from it.
        String seedAvatar = me.getUserInfo().getHeadImgUrl();
        Ui.until("avatar saved", () -> {
            JsonObject info = profile(me);
            return !info.get("headImg").isJsonNull() && !info.get("headImg").getAsString().equals(seedAvatar);
        });

        MineFragment again = ResumeScreens.openMine();
        assertEquals("钱十一", again.mineName.getText().toString());
        assertEquals("会计五年", again.mineContent.getText().toString());
        // The new fragment's avatar field must equal the exact URL the server now stores.
        assertEquals(profile(me).get("headImg").getAsString(), again.avatar);
    }

    /** R2, seeker: a photo taken with the camera app becomes the avatar. */
    @Test
    public void seekerTakesTheAvatarWithTheCamera() throws Exception {
        LoginBean me = ResumeScreens.newSeeker("13912130004");
        MineFragment mine = ResumeScreens.openMine();
        mine.getView().findViewById(R.id.updateInfo).performClick();
        UpdateUserInfoActivity edit = open(mine.getActivity(), UpdateUserInfoActivity.class);
        tap(edit, R.id.updateInfoAvatar);
        ResumeScreens.dialog(edit).getDialog().findViewById(R.id.lib_select_camera).performClick();
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent must carry a content URI for its output and grant write permission on
        // it, so the camera app can write the photo.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // Writing the image through the content resolver into that URI plays the camera app's
        // part. The result intent is null because the photo is already at the output URI.
        try (OutputStream out = edit.getContentResolver().openOutputStream(output)) {
            ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "png", out);
        }
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        String seedAvatar = me.getUserInfo().getHeadImgUrl();
        Ui.until("avatar saved", () -> {
            JsonObject info = profile(me);
            return !info.get("headImg").isJsonNull() && !info.get("headImg").getAsString().equals(seedAvatar);
        });
    }

    /** R2, main recruiter account: the firm name is saved and 修改成功 is shown. */
    @Test
    public void mainRecruiterRenamesTheFirm() throws Exception {
        LoginBean me = newRecruiter("13912130003");
        MineFragment mine = ResumeScreens.openMine();
        // On this account the avatar opens the editor. For a sub-account the same tap shows a hint
        // instead (see the last test).
        mine.mineAvatar.performClick();
        UpdateUserInfoActivity edit = open(mine.getActivity(), UpdateUserInfoActivity.class);
        // For a firm account the name row is labelled 企业名称, so editing the name renames the firm.
        assertEquals("企业名称", edit.updateInfoNameHint.getText().toString());
        tap(edit, R.id.updateInfoName);
        UpdateUserNameActivity name = open(edit, UpdateUserNameActivity.class);
        type(name, R.id.updateUserName, "远航物流");
        save(name);
        back(name);
        // The toast may appear after the save returns, so the test waits for it before checking
        // its text.
        Ui.until("toast", () -> Ui.lastToast() != null);
        assertEquals("修改成功", Ui.lastToast());

        MineFragment again = ResumeScreens.openMine();
        // For a firm account the new name appears as the title of toolbarLayout.
        assertEquals("远航物流", again.toolbarLayout.getTitle().toString());
        assertNotEquals(null, me);
    }

    /** R2 gate: a recruiter sub-account gets the sub-account hint instead of the editor. */
    @Test
    public void subAccountCannotEditTheFirm() throws Exception {
        Session.store(Session.login("13800000005", "123456"));
        MineFragment mine = ResumeScreens.openMine();
        mine.mineAvatar.performClick();
        // The hint is a dialog fragment in Mine's child fragment manager. The wait ends once one
        // is attached.
        Ui.until("hint", () -> {
            for (Fragment f : mine.getChildFragmentManager().getFragments()) {
                if (f instanceof SubAccountHintDialogFragment) {
                    return true;
                }
            }
            return false;
        });
        // No activity may have been started, which shows the editor never opened.
        assertEquals(null, shadowOf(mine.getActivity()).getNextStartedActivity());
    }

    /**
     * Reads the user's personal info by user id with the user's own token.
     */
    private static JsonObject profile(LoginBean me) throws Exception {
        return ResumeScreens.get(me.getToken(), "personInfo/personalInfo?userId=" + me.getUserInfo().getId()).getAsJsonObject();
    }

    static LoginBean newRecruiter(String mobile) throws Exception {
        LoginBean seeker = ResumeScreens.newSeeker(mobile);
        // Binding identity 2 returns a new login, parsed into LoginBean from the response's data.
        // That login, not the seeker's, is stored and returned.
        LoginBean login = new Gson().fromJson(TestLogin.post(seeker.getToken(), "user/bindIdentity",
                "{\"userId\":\"" + seeker.getUserInfo().getId() + "\",\"identity\":\"2\"}").get("data"), LoginBean.class);
        Session.store(login);
        // The login screen also signs in to IM, which the firm's profile edits update.
        String sig = ResumeScreens.get(login.getToken(), "notice/getCommunication").getAsJsonObject().get("userSig").getAsString();
        // The IM SDK is initialised before login. The IM user id is the user id followed by -2.
        TXIMUtils.initTxIMSDK(RuntimeEnvironment.getApplication());
        boolean[] done = new boolean[1];
        LoginUtil.initLogin(sig, login.getUserInfo().getId() + "-2", "", mobile, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                done[0] = true;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Any IM login error fails with an AssertionError that carries its message.
                throw new AssertionError(errMsg);
            }
        });
        // Returns only after the success callback sets the flag, so callers edit the firm with IM
        // signed in.
        Ui.until("IM login", () -> done[0]);
        return login;
    }
}
