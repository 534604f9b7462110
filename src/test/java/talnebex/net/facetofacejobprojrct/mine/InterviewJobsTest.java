/*
 * Drives the interview flows through the app's screens and checks each result both on screen and
 * by calling the server directly with api as a chosen account. openStoredFirmPosition is the
 * shared route: it starts the launcher for whatever user Session holds, opens firm 1's page, and
 * taps the Android position once a resumed MinePostFragment lists it. The video test depends on
 * its order: the interviewer is marked online before the chat reads that status, and the call is
 * hung up before the interview record and the evaluation are checked.
 */
package talnebex.net.facetofacejobprojrct.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.api;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.openMine;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.row;
import static talnebex.net.facetofacejobprojrct.mine.AccountSteps.tap;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.home.FirmDetailActivity;
import talnebex.net.facetofacejobprojrct.info.ChatActivity;
import talnebex.net.facetofacejobprojrct.http.bean.LoginBean;
import talnebex.net.facetofacejobprojrct.info.InterviewEvaluateDialogActivity;
import talnebex.net.facetofacejobprojrct.main.LauncherActivity;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.Session;
import talnebex.net.facetofacejobprojrct.support.Ui;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.VideoCallActivity;

/** A job seeker meets a firm's interviewer (I1–I3) and the firm reads the evaluations (I4). */
@RunWith(AppRunner.class)
public class InterviewJobsTest {

    /** Job seeker 张三 from the launcher to the firm 星辰科技's page (as the feed opens it), its 职位 page, the Android position. */
    private static WorkerDetailsActivity openFirmPosition() throws Exception {
        // Logs in through the server and stores the session before any screen starts, so the
        // launcher opens as that user.
        Session.store(Session.login("13800000001", "123456"));
        return openStoredFirmPosition();
    }

    /** The stored user from the launcher to the Android position of 星辰科技. */
    public static WorkerDetailsActivity openStoredFirmPosition() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        MainActivity main = Ui.follow(MainActivity.class);
        // Opens firm id 1 from the main screen, and Ui.follow picks up the activity this call
        // started.
        FirmDetailActivity.froward(main, "1", 1);
        FirmDetailActivity firm = Ui.follow(FirmDetailActivity.class);
        // A one-slot array lets the lambda given to Ui.until hand back the row it found, because a
        // lambda cannot assign a local variable.
        View[] row = new View[1];
        Ui.until("firm positions", () -> {
            for (Fragment f : firm.getSupportFragmentManager().getFragments()) {
                // Only a resumed MinePostFragment is searched, so a page that is attached but not
                // shown is passed over. row returns null until the position's row is bound, which
                // keeps the wait going.
                if (f instanceof MinePostFragment && f.isResumed()) row[0] = row(((MinePostFragment) f).workerRecycler, "Android开发工程师");
            }
            return row[0] != null;
        });
        tap(row[0]);
        WorkerDetailsActivity details = Ui.follow(WorkerDetailsActivity.class);
        // The header is filled in asynchronously, so the method waits for the interviewer line
        // before returning the screen to callers.
        Ui.until("position", () -> details.workerDetailsUserName.getText().toString().equals("陈经理.人事经理"));
        return details;
    }

    /**
     * Marks the interviewer account online (state 1, identity 2) on the server and returns the
     * response code. The video test expects 0.
     */
    private static int interviewerOnline() throws Exception {
        return api("13800000005", "user/updateState", "{\"state\":1,\"identity\":2}").get("code").getAsInt();
    }

    /**
     * Reads the given seeker's online status (identity 1) from the server as another account. The
     * video test waits for "4" during the call and "1" after it.
     */
    private static String stateOfSeeker(String userId) throws Exception {
        return api("13800000004", "user/getOnlineStatus?userId=" + userId + "&userIdentity=1", null).getAsJsonObject("data").get("status").getAsString();
    }

    @Test
    public void i1SeekerContactsThePositionsInterviewer() throws Exception {
        WorkerDetailsActivity details = openFirmPosition();
        assertEquals("立即沟通", details.workerDetailsActionUpdate.getText().toString());
        tap(details.workerDetailsActionUpdate);
        ChatActivity chat = Ui.follow(ChatActivity.class);
        // The chat is keyed by the interviewer's IM id in id-identity form, here user 5 with
        // identity 2, the same form newRecruiter uses for its IM login.
        assertTrue(chat.getIntent().getStringExtra("chatInfo").contains("5-2"));
        Ui.until("chat with the interviewer", () -> Ui.visibleTexts(chat.getWindow().getDecorView()).toString().contains("陈经理")
                && Ui.visibleTexts(chat.getWindow().getDecorView()).contains("星辰科技有限公司"));
    }

    /** I2 and I3: the video interview from the position's chat; 挂断 records it and opens the evaluation, whose 确定 saves it. */
    @Test
    public void i2i3SeekerHoldsAVideoInterviewAndEvaluatesTheInterviewer() throws Exception {
        // The interviewer must be online before the chat opens, because the chat only enables the
        // video step once it sees that status.
        assertEquals(0, interviewerOnline());
        // A fresh identity-1 user is created for each run, so the record count and status checks
        // below concern only this seeker.
        LoginBean seeker = Session.newUser("13915000002", 1);
        Session.store(seeker);
        String me = seeker.getUserInfo().getId();
        WorkerDetailsActivity details = openStoredFirmPosition();
        tap(details.workerDetailsActionUpdate);
        ChatActivity chat = Ui.follow(ChatActivity.class);
        // userStatus is private, so it is read by reflection. The video button is tapped only
        // after it reads 1, the online state set above.
        java.lang.reflect.Field status = ChatActivity.class.getDeclaredField("userStatus");
        status.setAccessible(true);
        Ui.until("interviewer's status", () -> status.getInt(chat) == 1);
        tap(chat.findViewById(R.id.chatSendVideo));
        VideoCallActivity call = Ui.follow(VideoCallActivity.class);
        assertTrue(Ui.visibleTexts(call.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("陈经理", "挂断")));
        // Starting the call also posts a [视频通话] message in the chat behind it.
        assertTrue(Ui.visibleTexts(chat.getWindow().getDecorView()).toString().contains("[视频通话]"));
        Ui.until("seeker in an interview", () -> stateOfSeeker(me).equals("4"));

        // Hanging up must close the call screen and open the evaluation dialog for user 5, the
        // interviewer.
        tap(call.hangUp);
        assertTrue(call.isFinishing());
        InterviewEvaluateDialogActivity dialog = Ui.follow(InterviewEvaluateDialogActivity.class);
        assertEquals("5", dialog.getIntent().getStringExtra("userId"));
        // Waits for two things: the server must count at least one interview record between firm 1
        // and this seeker, and the seeker's status must be back to 1.
        Ui.until("interview recorded", () -> api("13800000005", "interviewRecord/getInterviewRecordSize",
                "{\"enterpriseId\":1,\"userId\":" + me + "}").get("data").getAsInt() > 0 && stateOfSeeker(me).equals("1"));
        ((EditText) dialog.findViewById(R.id.dialog_interview_evaluate_content)).setText("沟通顺畅，面试官很专业");
        tap(dialog.findViewById(R.id.dialog_interview_evaluate_sure));
        assertTrue(dialog.isFinishing());
        // The saved text is looked for in firm 1's review list (page 1, size 50), read as the firm
        // account.
        Ui.until("evaluation saved", () -> api("13800000002", "enterprise/getInterviewReview?enterpriseId=1&pageNum=1&pageSize=50", null)
                .toString().contains("沟通顺畅，面试官很专业"));
    }

    @Test
    public void i4FirmReadsItsInterviewEvaluationsFromMine() throws Exception {
        // Posts a review of user 5 directly on the server, so the firm's list has a known entry
        // without holding a call first.
        assertEquals(0, api("13800000004", "myInfo/evaluate", "{\"evaluateUserId\":5,\"content\":\"流程规范，回复及时\",\"type\":1}")
                .get("code").getAsInt());
        MineFragment mine = openMine("13800000002");
        // On a firm account this header item is labelled 评价 and opens the evaluations list.
        tap(mine.mineTvFans);
        InterviewTalkListActivity list = Ui.follow(InterviewTalkListActivity.class);
        Ui.until("evaluation row", () -> row((RecyclerView) list.findViewById(R.id.refresh_recycler), "流程规范，回复及时") != null);
    }
}
