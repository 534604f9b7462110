/*
 * Exercises MainActivity's bottom tabs and its message badge with a signed-in seeded user. The tab
 * test clicks each tab and checks the pager page and which tab is selected. The message test sends
 * a chat message through the IM SDK from another account before the activity opens. It then logs
 * in as the receiver and follows the message from the badge to the conversation list and into
 * ChatActivity. imLogin blocks until the IM login callback reports success.
 */
package talnebex.net.facetofacejobprojrct.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.im.LoginUtil;
import talnebex.net.facetofacejobprojrct.im.TXIMUtils;
import talnebex.net.facetofacejobprojrct.info.ChatActivity;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.TestLogin;
import talnebex.net.facetofacejobprojrct.support.Ui;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.IUIKitCallBack;

@RunWith(AppRunner.class)
public class MainActivityTest {

    /** Each tab shows its page (home, location, messages, mine) and alone is marked selected. */
    @Test
    public void tappingATabShowsItsPage() throws Exception {
        // MainActivity is built directly, not through the launcher, so the user has to be signed
        // in first.
        TestLogin.signIn("13800000001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, activity.viewPager.getCurrentItem());

        // The bound fields, since pages reuse some of these ids (the feed's ll_info).
        View[] tabs = {activity.llHome, activity.llLocation, activity.llInfo, activity.llMine};
        // The order 2, 1, 3, 0 visits every page and leaves page 0 first, so the last step checks
        // switching back to it and not just the start state.
        for (int page : new int[]{2, 1, 3, 0}) {
            tabs[page].performClick();
            // Idles the main looper so that click work posted there has run before the page is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, activity.viewPager.getCurrentItem());
            for (int i = 0; i < tabs.length; i++) {
                // Exactly one tab, the one just clicked, must be selected.
                assertEquals(i == page, tabs[i].isSelected());
            }
        }
    }

    /** A chat message that arrives shows as the message tab's unread badge and as a conversation there that opens the chat. */
    @Test
    public void aNewChatMessageShowsOnTheMessageTab() throws Exception {
        TestLogin.signIn("13800000004");
        // The SDK has to be initialised before either IM login.
        TXIMUtils.initTxIMSDK(RuntimeEnvironment.getApplication());
        // The firm's account writes while the job seeker is offline.
        imLogin("3-2", "王五");
        // Sends to receiver 4-1 with no group, priority 0, not online-only, no push info and no
        // callback. Nothing waits for the send; the badge check below does the waiting.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("你好"), "4-1",
                null, 0, false, null, null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge stays hidden until the receiver has logged into IM.
        assertEquals(View.GONE, activity.tv_xx_number.getVisibility());

        // Once the receiver is logged in, the pending message can arrive, and the badge must then
        // show exactly 1.
        imLogin("4-1", "赵六");
        Ui.until("unread badge", () -> activity.tv_xx_number.getVisibility() == View.VISIBLE
                && activity.tv_xx_number.getText().toString().equals("1"));
        activity.llInfo.performClick();
        Ui.until("conversation row", () -> Ui.visibleTexts(activity.viewPager).contains("王五"));

        RecyclerView list = activity.findViewById(R.id.info_conversation_list);
        // The row at index 0 is clicked; with a single message sent, it is expected to be the
        // sender's conversation.
        list.getChildAt(0).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chatInfo extra is JSON that must carry the sender's IM id, 3-2.
        assertTrue(chat.getStringExtra("chatInfo").contains("\"id\":\"3-2\""));
    }

    /**
     * Logs into IM with the signature "sig-" plus the id and waits for success. The one-element
     * array lets the anonymous callback set a flag that this method reads. An error callback
     * throws an AssertionError carrying the SDK's message.
     */
    private static void imLogin(String imUserId, String name) {
        boolean[] done = new boolean[1];
        LoginUtil.initLogin("sig-" + imUserId, imUserId, "", name, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                done[0] = true;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                throw new AssertionError(errMsg);
            }
        });
        Ui.until("IM login of " + imUserId, () -> done[0]);
    }
}
