/*
 * Tests in Robolectric, under the plain runner and a bare Application, that text typed in the chat
 * layout and sent as user "7-1" to "9-2" leaves the input empty and shows once in the sender's
 * message list without unread. It then signs in as "9-2" and checks two things. An event listener
 * registered twice gets the message once. The peer's conversation list holds one unread
 * conversation with "7-1" whose last message is that text. The chat kit's callbacks run on the
 * main looper, so each step is followed by idle() before the next assertion.
 */
package talnebex.net.facetofacejobprojrct.tmuikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.support.Ui;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.TUIKit;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.IMEventListener;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.IUIKitCallBack;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.config.TUIKitConfigs;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.ChatLayout;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatLayoutTest {

    /**
     * Success is ignored, but an error fails the test with module, code and message, so a failing
     * init, login or logout is reported where its callback runs.
     */
    private static final IUIKitCallBack IGNORE = new IUIKitCallBack() {
        @Override
        public void onSuccess(Object data) {
        }

        @Override
        public void onError(String module, int errCode, String errMsg) {
            throw new AssertionError(module + " " + errCode + " " + errMsg);
        }
    };

    @Test
    public void sentTextReachesThePeersConversationListAsUnread() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // ChatLayout takes its views from this activity, so the AppCompat theme is set before the
        // layout is created.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        TUIKit.init(activity, 1400000001, TUIKitConfigs.getConfigs());
        TUIKit.login("7-1", "sig", IGNORE);
        // Runs the login callbacks posted to the main looper before the chat screen is built.
        idle();

        ChatLayout chat = new ChatLayout(activity);
        activity.setContentView(chat);
        chat.initDefault();
        ChatInfo info = new ChatInfo();
        info.setId("9-2");
        info.setChatName("面对面科技");
        chat.setChatInfo(info);
        chat.getInputLayout().getInputText().setText("你好");
        chat.getInputLayout().findViewById(R.id.tuikit_send_btn).performClick();
        idle();

        // After sending, the input is emptied and the message list holds exactly this one message;
        // the sender's own message adds nothing to the unread total.
        assertEquals("", chat.getInputLayout().getInputText().getText().toString());
        assertEquals(1, chat.getMessageLayout().getMessages().size());
        assertTrue(Ui.visibleTexts(chat.getMessageLayout()).contains("你好"));
        assertEquals(0, ConversationManagerKit.getInstance().getUnreadTotal());

        // The app registers its listener again on every foreground entry; the message reaches it once.
        final int[] received = new int[1];
        IMEventListener listener = new IMEventListener() {
            @Override
            public void onNewMessage(V2TIMMessage msg) {
                received[0]++;
            }
        };
        // The same listener is added twice, as on repeated foreground entries; the count of 1
        // below requires that a duplicate registration delivers only once.
        TUIKit.addIMEventListener(listener);
        TUIKit.addIMEventListener(listener);
        // Switching the signed-in user to the peer is what delivers the message sent above to the
        // listener.
        TUIKit.logout(IGNORE);
        TUIKit.login("9-2", "sig", IGNORE);
        idle();
        assertEquals(1, received[0]);

        // The peer sees a single conversation, keyed by the sender's user id, with one unread
        // message whose text is the one sent.
        List<V2TIMConversation> list = ConversationManagerKit.getInstance().getConversationList();
        assertEquals(1, list.size());
        assertEquals("7-1", list.get(0).getUserID());
        assertEquals(1, list.get(0).getUnreadCount());
        assertEquals("你好", list.get(0).getLastMessage().getTextElem().getText());
        assertEquals(1, ConversationManagerKit.getInstance().getUnreadTotal());
    }

    /**
     * Runs only the tasks due now on the main looper; it does not move the looper's clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
