/*
 * Forwards a video from TranspondActivity to the one friend it lists, then checks the chat start
 * it triggers, the video info it leaves in AppConfig and its result code. Setup makes the follow
 * between the firm and the job seeker mutual through index/follow before the seeker signs in. The
 * firm is signed in only for that request.
 */
package talnebex.net.facetofacejobprojrct.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import talnebex.net.facetofacejobprojrct.http.bean.VideoInfoBean;
import talnebex.net.facetofacejobprojrct.info.ChatActivity;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.TestLogin;
import talnebex.net.facetofacejobprojrct.support.Ui;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

@RunWith(AppRunner.class)
public class TranspondActivityTest {

    /** Forwarding a video to a friend (a firm that follows back) opens the firm's chat with the video queued, and reports 104. */
    @Test
    public void sendingToAFriendOpensTheirChatWithTheVideo() throws Exception {
        // Seeded: the job seeker (user 1) follows firm 1; its main account (user 2) follows back.
        String firmToken = TestLogin.login("13800000002").getToken();
        // Request body for index/follow: it targets followId 1 with type 1.
        String follow = "{\"followId\":\"1\",\"type\":\"1\"}";
        // index/follow toggles, and the reply's msg tells which way it went. If this call
        // unfollowed, a second call restores the follow, so the test starts followed whatever the
        // earlier state was.
        if ("取消关注".equals(TestLogin.post(firmToken, "index/follow", follow).get("msg").getAsString())) {
            TestLogin.post(firmToken, "index/follow", follow); // it toggles: it was followed already
        }
        TestLogin.signIn("13800000001");
        // Clears the stored video info, so the value read at the end can only come from this send.
        AppConfig.setVideoInfo("");

        VideoInfoBean video = new VideoInfoBean();
        video.setId("7");
        video.setVideoUrl("http://127.0.0.1/v7.mp4");
        // The bean travels under the extra key bean; its id "7" is the value checked at the end.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranspondActivity.class).putExtra("bean", video);
        TranspondActivity activity = Robolectric.buildActivity(TranspondActivity.class, intent).setup().get();
        // Only one friend is expected in the select list once it loads.
        Ui.until("friend list", () -> activity.selectFl.getChildCount() == 1);
        activity.selectFl.getChildAt(0).performClick();
        activity.send.performClick();

        Intent[] chat = new Intent[1];
        // Each poll takes one started intent; intents for other activities are dropped until the
        // chat start shows up.
        Ui.until("chat start", () -> (chat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && chat[0].getComponent().getClassName().equals(ChatActivity.class.getName()));
        // chatInfo is a JSON string; it must name the partner's IM account 2-2.
        assertTrue(chat[0].getStringExtra("chatInfo").contains("\"id\":\"2-2\""));
        assertEquals("1", chat[0].getStringExtra("enterpriseId"));
        // The stored video info is JSON whose videoId matches the bean id "7" set above.
        assertEquals(7, JSON.parseObject(AppConfig.getVideoInfo()).getIntValue("videoId"));
        // The activity finishes with result code 104 for its caller.
        assertEquals(104, shadowOf(activity).getResultCode());
    }
}
