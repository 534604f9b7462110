/*
 * Robolectric tests that drive the Mine tab's overflow menu and pages against the backend that
 * TestLogin and Session reach, checking screen text, toasts and server replies. Each test signs in
 * a fixed account or a new seeker, opens MineFragment through ResumeScreens, then taps its way to
 * one screen. Where a test calls Session.store, it does so before openMine, so the screens run as
 * that user. The helper menu opens the overflow and taps one entry, password fills the lock
 * dialog, and recycler finds the list under a view. frame paints a QR code into a camera preview
 * buffer so the scan test can feed it to the shadow camera.
 */
package talnebex.net.facetofacejobprojrct.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static talnebex.net.facetofacejobprojrct.mine.ResumeScreens.open;
import static talnebex.net.facetofacejobprojrct.mine.ResumeScreens.save;
import static talnebex.net.facetofacejobprojrct.mine.ResumeScreens.tap;
import static talnebex.net.facetofacejobprojrct.mine.ResumeScreens.type;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.home.FirmDetailActivity;
import talnebex.net.facetofacejobprojrct.home.VideoItemDetailActivity;
import talnebex.net.facetofacejobprojrct.http.bean.LoginBean;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.Session;
import talnebex.net.facetofacejobprojrct.support.TestLogin;
import talnebex.net.facetofacejobprojrct.support.Ui;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

/** Mine tab pages and menu: works (R12), evaluations (R13), QR code (R14), scan (R15), feedback (R16),
 * browsing history (R17), credentials (R18), time lock (R19). */
@RunWith(AppRunner.class)
public class ProfileMenuJobsTest {

    /** R12: the 作品 page shows the user's videos in a grid; a tap opens the video. */
    @Test
    public void worksGridListsMyVideosAndOpensOne() throws Exception {
        // Logs in a fixed account and stores it, so the Mine screens opened below show this user's
        // data.
        LoginBean me = Session.login("13800000001", "123456");
        Session.store(me);
        // Reads the first page (limit 10) of the works list straight from the backend; the grid
        // must reach exactly this count.
        int videos = TestLogin.post(me.getToken(), "personInfo/personalWork",
                "{\"page\":\"1\",\"limit\":\"10\",\"userId\":\"1\"}").getAsJsonObject("data").getAsJsonArray("list").size();
        // An empty list would leave no cell to tap, so the fixture account must own at least one
        // video.
        assertTrue(videos > 0);
        MineFragment mine = ResumeScreens.openMine();
        MineWorksListFragment works = ResumeScreens.page(mine, 0, MineWorksListFragment.class);
        RecyclerView grid = recycler(works.getView());
        // Both parts are needed: the count proves the data arrived, and a bound holder at position
        // 0 is what the click below uses.
        Ui.until("video cells", () -> grid.getAdapter().getItemCount() == videos && grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        open(mine.getActivity(), VideoItemDetailActivity.class);
    }

    /** R13: an evaluation a firm wrote shows on the 评价 page; its card opens the list with the text. */
    @Test
    public void evaluationsShowAsCardsAndOpenTheirText() throws Exception {
        // The new seeker is the one evaluated, and the fixed account 13800000002 writes the
        // evaluation as a firm.
        LoginBean me = ResumeScreens.newSeeker("13912140001");
        LoginBean firm = Session.login("13800000002", "123456");
        TestLogin.post(firm.getToken(), "myInfo/evaluate", "{\"evaluateUserId\":\"" + me.getUserInfo().getId()
                + "\",\"content\":\"沟通清晰，基础扎实\",\"type\":\"2\"}");
        // Storing the seeker after the firm's login makes the app run as the seeker, who owns the
        // evaluation.
        Session.store(me);
        MineFragment mine = ResumeScreens.openMine();
        // The pager title at index 2 carries the evaluation count, so 评价1 proves the server saw
        // exactly the one evaluation posted above.
        assertEquals("评价1", mine.minePager.getAdapter().getPageTitle(2).toString());
        MineTalkLisrFrament talk = ResumeScreens.page(mine, 2, MineTalkLisrFrament.class);
        RecyclerView cards = recycler(talk.getView());
        Ui.until("card", () -> cards.findViewHolderForAdapterPosition(0) != null);
        assertTrue(Ui.visibleTexts(cards).contains(ResumeScreens.firm(me.getToken()).get("enterpriseName").getAsString()));
        // The click goes to the R.id.con view inside the card, not to the card's root view.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.con).performClick();
        UserTalkListActivity list = open(mine.getActivity(), UserTalkListActivity.class);
        Ui.until("evaluation text", () -> Ui.visibleTexts(list.getWindow().getDecorView()).contains("沟通清晰，基础扎实"));
    }

    /** R14: my QR code encodes my invitation code; 保存 stores it. */
    @Test
    public void qrCodeShowsMyInvitationCodeAndSaves() throws Exception {
        LoginBean me = ResumeScreens.newSeeker("13912140002");
        MineFragment mine = ResumeScreens.openMine();
        menu(mine, R.id.mineMenuEwm);
        MineQRCodeActivity qr = open(mine.getActivity(), MineQRCodeActivity.class);
        // Both the bitmap field and the drawn image must be set; decoding an unset bitmap would
        // throw.
        Ui.until("QR image", () -> qr.bitmap != null && qr.qrImg.getDrawable() != null);
        Bitmap shown = qr.bitmap;
        // Copies the ARGB pixels out of the bitmap row by row, with the stride equal to the width,
        // so ZXing can read them as luminance.
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        // QRCodeReader throws if no code is found, so an unreadable image fails the test here
        // rather than at the assertion.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText();
        // The decoded text must equal the invitation code that the backend returns for the same
        // token.
        assertEquals(ResumeScreens.get(me.getToken(), "qrcode/getInvitationCode").getAsString(), text);
        tap(qr, R.id.qrKeep);
        // The toast is passed as the failure message, so a wrong toast shows its text; startsWith
        // allows any text after 保存成功.
        assertTrue(Ui.lastToast(), Ui.lastToast().startsWith("保存成功"));
    }

    /** R15: the camera reads a firm's QR code; the result card shows the firm, 关注 follows it, a tap opens it. */
    @Test
    public void scanningAFirmCodeShowsItAndFollowsIt() throws Exception {
        LoginBean firm = Session.login("13800000002", "123456");
        // The firm's invitation code is the text that frame() paints into the fake camera picture.
        String code = ResumeScreens.get(firm.getToken(), "qrcode/getInvitationCode").getAsString();
        LoginBean me = ResumeScreens.newSeeker("13912140003");
        MineFragment mine = ResumeScreens.openMine();
        menu(mine, R.id.mineMenuSys);
        // The scan entry first shows a dialog that explains the camera permission; its confirm
        // button has to be tapped before the scanner opens.
        Dialog remind = ShadowDialog.getLatestDialog();
        assertTrue(Ui.visibleTexts(remind.getWindow().getDecorView()).contains("相机权限申请说明"));
        remind.findViewById(R.id.tv_sure).performClick();
        // The permission is granted in the shadow application before ScanActivity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = open(mine.getActivity(), ScanActivity.class);
        SurfaceView preview = scan.findViewById(R.id.scan_preview);
        // The test fires surfaceCreated on each callback registered with the fake holder itself,
        // as the activity would receive it when a real preview surface appears.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The private mCamera field is read by reflection to reach the camera the activity opened
        // and its preview size.
        Field field = ScanActivity.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scan);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame is built at the camera's own preview size, so its byte length and layout match
        // what the preview callback expects.
        shadowOf(camera).invokePreviewCallback(frame(code, size.width, size.height));

        ScanResultActivity result = open(scan, ScanResultActivity.class);
        Ui.until("firm card", () -> result.constraint.getVisibility() == View.VISIBLE);
        assertEquals(ResumeScreens.firm(me.getToken()).get("enterpriseName").getAsString(), result.itemInfoName.getText().toString());
        assertEquals(View.VISIBLE, result.itemInfoLook.getVisibility());
        assertEquals("关注", result.itemInfoLook.getText().toString());
        result.itemInfoLook.performClick();
        // Following the firm hides the 关注 button; the server is then asked whether the seeker now
        // follows the code's owner.
        Ui.until("follow button hides", () -> result.itemInfoLook.getVisibility() == View.GONE);
        assertEquals(1, ResumeScreens.get(me.getToken(), "qrcode/queryInvitationCode?invitationCode=" + code)
                .getAsJsonObject().get("isFollow").getAsInt());
        result.constraint.performClick();
        // Clicking the card starts FirmDetailActivity for enterpriseId "1", the fixture firm
        // behind the scanned code.
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(FirmDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("enterpriseId"));
    }

    /** R16: feedback needs text; sent, it is confirmed. */
    @Test
    public void feedbackNeedsTextAndIsSent() throws Exception {
        ResumeScreens.newSeeker("13912140004");
        MineFragment mine = ResumeScreens.openMine();
        menu(mine, R.id.mineMenuFk);
        MineFeedbackActivity feedback = open(mine.getActivity(), MineFeedbackActivity.class);
        // The first save has no text and must be refused with a toast; the same save button works
        // after text is typed.
        save(feedback);
        assertEquals("请添加反馈内容", Ui.lastToast());
        type(feedback, R.id.feedBack, "视频加载有点慢");
        save(feedback);
        Ui.until("反馈成功", () -> "反馈成功".equals(Ui.lastToast()));
    }

    /** R17: a firm I visited is listed under 浏览记录; a tap opens it again. */
    @Test
    public void browsingHistoryListsAVisitedFirm() throws Exception {
        LoginBean me = ResumeScreens.newSeeker("13912140005");
        MineFragment mine = ResumeScreens.openMine();
        // Building FirmDetailActivity directly counts as a visit, because the backend history for
        // the new seeker then grows to one entry.
        Robolectric.buildActivity(FirmDetailActivity.class, new Intent(mine.getActivity(), FirmDetailActivity.class)
                .putExtra("enterpriseId", "1").putExtra("selectPage", 0)).setup();
        // A fresh seeker starts with no history, so exactly one entry shows that this visit alone
        // was recorded.
        Ui.until("visit recorded", () -> ResumeScreens.get(me.getToken(), "history/getInfoRecord").getAsJsonArray().size() == 1);
        menu(mine, R.id.mineMenuLljl);
        BrowsingHistoryActivity history = open(mine.getActivity(), BrowsingHistoryActivity.class);
        // The list is searched from the activity's decor view, since the activity has no field for
        // it.
        RecyclerView rows = recycler(history.getWindow().getDecorView());
        Ui.until("history row", () -> rows.findViewHolderForAdapterPosition(0) != null);
        assertTrue(Ui.visibleTexts(rows).contains(ResumeScreens.firm(me.getToken()).get("enterpriseName").getAsString()));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        open(history, FirmDetailActivity.class);
    }

    /** R18: 证件 shows the three credential images; a tap shows one full screen. */
    @Test
    public void credentialsOpenFullScreen() throws Exception {
        ResumeScreens.newSeeker("13912140006");
        MineFragment mine = ResumeScreens.openMine();
        // 证件 is a button on the Mine page itself, not an overflow menu entry.
        mine.mineZj.performClick();
        ZjActivity zj = open(mine.getActivity(), ZjActivity.class);
        assertEquals(View.VISIBLE, zj.yyzz.getVisibility());
        // Tapping one credential row opens a dialog that holds the image, so the latest shadow
        // dialog must be showing.
        tap(zj, R.id.rlzy);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** R19: a 4-digit password and a time switch the lock on; only the same password switches it off. */
    @Test
    public void timeLockIsSetAndClearedWithItsPassword() throws Exception {
        ResumeScreens.newSeeker("13912140007");
        MineFragment mine = ResumeScreens.openMine();
        menu(mine, R.id.mineMenuKeep);
        MineTimeLockActivity lock = open(mine.getActivity(), MineTimeLockActivity.class);
        // Choosing a time before any password is set is refused with a toast.
        tap(lock, R.id.selectTime);
        assertEquals("请先设置密码", Ui.lastToast());

        // With no lock, the first tap on timeLockOpen opens the password dialog; after the
        // password and the time are chosen, the second tap turns the lock on.
        tap(lock, R.id.timeLockOpen);
        password(lock, "1234");
        // Column 0, item 1 of the time picker is the entry shown as 1小时.
        ResumeScreens.pick(lock, 0, 1);
        ResumeScreens.confirmPicker(lock);
        assertEquals("1小时", lock.selectTime.getText().toString());
        tap(lock, R.id.timeLockOpen);
        assertEquals("设置成功", Ui.lastToast());
        assertEquals("关闭时间锁", lock.timeLockOpen.getText().toString());
        // The password is kept in AppConfig, and turning the lock off below sets it back to the
        // empty string.
        assertEquals("1234", AppConfig.getTimeLockPwd());

        // Turning the lock off also asks for the password: 0000 is refused with 密码错误, and only the
        // second try with 1234 changes the button back.
        tap(lock, R.id.timeLockOpen);
        password(lock, "0000");
        assertEquals("密码错误", Ui.lastToast());
        tap(lock, R.id.timeLockOpen);
        password(lock, "1234");
        assertEquals("开启时间锁", lock.timeLockOpen.getText().toString());
        assertEquals("", AppConfig.getTimeLockPwd());
    }

    // ---- steps ----

    /** Opens the Mine overflow menu and taps an entry. */
    private static void menu(MineFragment mine, int entry) {
        // Tapping imgMenu is what makes llMenu visible; the assertion below checks this before an
        // entry is tapped.
        mine.imgMenu.performClick();
        // The condition is always true, so this call never waits on any state of the menu.
        Ui.until("menu", () -> true);
        assertEquals(View.VISIBLE, mine.llMenu.getVisibility());
        // Entries are looked up under the fragment's own view, so the overflow menu has to be part
        // of that view tree.
        mine.getView().findViewById(entry).performClick();
        Ui.until("menu entry", () -> true);
    }

    private static void password(MineTimeLockActivity lock, String digits) {
        // Takes the lock screen's dialog fragment from ResumeScreens, types the digits, presses
        // next and holds until the fragment is removed, so the next tap sees the result.
        DialogFragment dialog = ResumeScreens.dialog(lock);
        ((TextView) dialog.getDialog().findViewById(R.id.dialog_set_password_edit)).setText(digits);
        dialog.getDialog().findViewById(R.id.dialog_set_password_next).performClick();
        Ui.until("password dialog closes", () -> !dialog.isAdded());
    }

    /**
     * Depth-first search: the root is returned if it is a RecyclerView, even with no adapter. A
     * nested RecyclerView is returned only if it has an adapter; otherwise its siblings are
     * searched next, not its children. The result is null when no match is found.
     */
    static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = recycler(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null && found.getAdapter() != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A camera preview frame (NV21) whose picture is the QR code of the given text. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // The code is drawn at three quarters of the shorter side; for a 640x480 preview, side =
        // 360, left = 140 and top = 60.
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // An NV21 buffer holds a width*height luminance plane followed by half as many chroma
        // bytes; 640x480 gives 460800 bytes.
        byte[] yuv = new byte[width * height * 3 / 2];
        // Every byte starts at 0xFF, so the luminance plane is white except where dark modules are
        // drawn; the chroma bytes are not touched again.
        java.util.Arrays.fill(yuv, (byte) 0xFF);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (matrix.get(x, y)) {
                    // A dark module sets one luminance byte to 0 at row top+y and column left+x;
                    // with the numbers above, module (0,0) lands at index 60*640+140 = 38540.
                    yuv[(top + y) * width + left + x] = 0;
                }
            }
        }
        return yuv;
    }
}
