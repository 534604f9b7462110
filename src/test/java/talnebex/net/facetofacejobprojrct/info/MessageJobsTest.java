/*
 * Drives the chat and message-tab flows with two or more accounts in one process: one account
 * signs in and acts, then another signs in with signIn or launch and checks the outcome on its
 * screens or through the IM SDK. The static helpers start screens, send chat text, open the chat's
 * more menu, read list rows by visible text and run HttpUtils requests through call. Tests that
 * change shared server state either set it up first, so they pass whatever an earlier run left, or
 * undo it in a finally block.
 */
package talnebex.net.facetofacejobprojrct.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.http.ApiResponse;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.dialog.RemindDialog;
import talnebex.net.facetofacejobprojrct.home.FirmDetailActivity;
import talnebex.net.facetofacejobprojrct.home.ReportPeopleActivity;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.BlackInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.InfoFansBean;
import talnebex.net.facetofacejobprojrct.http.bean.LoginBean;
import talnebex.net.facetofacejobprojrct.im.LoginUtil;
import talnebex.net.facetofacejobprojrct.im.TXIMUtils;
import talnebex.net.facetofacejobprojrct.main.LauncherActivity;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.mine.InterviewJobsTest;
import talnebex.net.facetofacejobprojrct.mine.WorkerDetailsActivity;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.Session;
import talnebex.net.facetofacejobprojrct.support.TestLogin;
import talnebex.net.facetofacejobprojrct.support.Ui;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.IUIKitCallBack;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * The message jobs (M1-M11) from the launcher. Two users share one process as the IM stand-in
 * allows: one signs in, acts, then the other signs in and sees the result.
 */
@RunWith(AppRunner.class)
public class MessageJobsTest {

    /** A stored session and the IM account "<id>-<identity>", as the login screen leaves them. */
    static LoginBean signIn(String phone) throws Exception {
        // Logs in over HTTP, stores the session, starts the IM SDK and signs in to IM with the
        // login's ids, then waits for the IM success callback. For user id 4 with identity 1 the
        // IM account is 4-1.
        LoginBean login = Session.login(phone, "123456");
        Session.store(login);
        TXIMUtils.initTxIMSDK(RuntimeEnvironment.getApplication());
        // A one-slot array so the anonymous callback can report back to this method.
        boolean[] done = new boolean[1];
        LoginUtil.initLogin("sig", login.getUserInfo().getId() + "-" + login.getUserInfo().getIdentityId(),
                login.getUserInfo().getHeadImgUrl(), login.getUserInfo().getNickname(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        done[0] = true;
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // An IM login error fails the test at once with the SDK's message.
                        throw new AssertionError(errMsg);
                    }
                });
        Ui.until("IM login", () -> done[0]);
        return login;
    }

    /**
     * Signs the user in, then starts LauncherActivity as a cold start would, and returns the
     * MainActivity it goes on to.
     */
    static MainActivity launch(String phone) throws Exception {
        signIn(phone);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        return Ui.follow(MainActivity.class);
    }

    /** Opens the message tab and taps one of its entries (fans, likes, comments, strangers, notices). */
    static void messageTabEntry(MainActivity main, int entry) {
        ((View) main.findViewById(R.id.tv_xx_number).getParent()).performClick();
        // The message tab must be open before the entry view is clicked, since the entry lives on
        // that tab.
        main.findViewById(entry).performClick();
    }

    /** The firm page's 发消息 (D1) into the chat with the firm's main account. */
    static ChatActivity chatWithFirm(String enterpriseId) {
        // Opens the firm page for the id and waits until the send-message button shows, which
        // happens once the firm info is on screen.
        FirmDetailActivity firm = Robolectric.buildActivity(FirmDetailActivity.class,
                new Intent().putExtra("enterpriseId", enterpriseId)).setup().get();
        Ui.until("firm info", () -> firm.findViewById(R.id.updateInfoSendMsg).isShown());
        firm.findViewById(R.id.updateInfoSendMsg).performClick();
        return Ui.follow(ChatActivity.class);
    }

    static void send(ChatActivity chat, String text) {
        // Fills the chat input and taps its send button, as a user would.
        chat.mChatLayout.getInputLayout().getInputText().setText(text);
        chat.mChatLayout.getInputLayout().findViewById(R.id.tuikit_send_btn).performClick();
    }

    static boolean shows(ChatActivity chat, String text) {
        // True only if the text is among the texts the message list currently shows.
        return Ui.visibleTexts(chat.mChatLayout.getMessageLayout()).contains(text);
    }

    /** The chat's more menu (title bar, right): black list, do-not-disturb, report. */
    static View more(ChatActivity chat) {
        // Each call taps the title-bar button again and returns the popup's content, so tests call
        // more afresh before each menu action.
        chat.findViewById(R.id.tuikit_title_right_group).performClick();
        return chat.popWnd.getContentView();
    }

    /**
     * Observes the LiveData with a list that collects replies, waits for the first one, requires
     * code 0, with the reply's msg as the failure text, and returns its data. Later replies are
     * collected but ignored.
     */
    static <T> T call(LiveData<ApiResponse<T>> request) {
        List<ApiResponse<T>> got = new ArrayList<>();
        request.observeForever(got::add);
        Ui.until("API reply", () -> !got.isEmpty());
        assertEquals(got.get(0).msg, 0, got.get(0).code);
        return got.get(0).data;
    }

    /**
     * Waits for at least one row, then returns every visible text in the list.
     */
    static List<String> rows(RecyclerView list) {
        Ui.until("rows", () -> list.getChildCount() > 0);
        return Ui.visibleTexts(list);
    }

    /** The shown row of the list that has the text. */
    static View row(RecyclerView list, String text) {
        // Checks only the children that are laid out, so an off-screen row gives null as a missing
        // one does.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Ui.visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** M1: a job seeker writes to a firm from its page; the firm sees it unread on the message tab and reads it. */
    @Test
    public void chatFromAFirmPageReachesTheFirmsMessageTab() throws Exception {
        // The job seeker writes first; the firm's main account reads in a second launch.
        launch("13800000004");
        ChatActivity chat = chatWithFirm("2");
        send(chat, "您好，还招服务员吗？");
        Ui.until("sent text", () -> shows(chat, "您好，还招服务员吗？"));
        // After a send the input field is cleared.
        assertEquals("", chat.mChatLayout.getInputLayout().getInputText().getText().toString());

        // Signing in the firm account in the same process takes over the session and IM login.
        MainActivity main = launch("13800000003");
        TextView badge = main.findViewById(R.id.tv_xx_number);
        // The badge counts exactly the one unread message just sent.
        Ui.until("unread badge", () -> badge.isShown() && "1".equals(badge.getText().toString()));
        ((View) badge.getParent()).performClick();
        RecyclerView list = main.findViewById(R.id.info_conversation_list);
        // The conversation row shows both the sender and the unread count 1.
        Ui.until("conversation", () -> row(list, "赵六") != null && Ui.visibleTexts(row(list, "赵六")).contains("1"));
        row(list, "赵六").performClick();
        ChatActivity read = Ui.follow(ChatActivity.class);
        Ui.until("received text", () -> shows(read, "您好，还招服务员吗？"));
        // The seeker has the chat open, so the title reads online (user/getOnlineStatus).
        Ui.until("online state", () -> read.mTitleBarLayout.getLeftTitle().getText().toString().equals("赵六 在线"));
    }

    /** M1 error path: blank input is not sent. */
    @Test
    public void blankTextIsNotSent() throws Exception {
        launch("13800000004");
        ChatActivity chat = chatWithFirm("2");
        // The condition holds at once; before is taken after this call, so the count it compares
        // was read with the history already shown.
        Ui.until("history", () -> true);
        int before = chat.mChatLayout.getMessageLayout().getMessages().size();
        send(chat, "   ");
        Ui.until("idle", () -> true);
        // Neither the message count nor the input changes: blank text is not sent and the field
        // keeps its spaces.
        assertEquals(before, chat.mChatLayout.getMessageLayout().getMessages().size());
        assertEquals("   ", chat.mChatLayout.getInputLayout().getInputText().getText().toString());
    }

    /** M2: a new job seeker with a résumé image sends it from a position's chat: the image reaches the interviewer's conversation. */
    @Test
    public void seekerSendsTheResumeFromAPositionsChat() throws Exception {
        // A fresh user with identity 1, so no earlier résumé or chat affects the test.
        LoginBean me = Session.newUser("13915000001", 1);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A blank 60 by 80 bitmap is encoded in memory to serve as the résumé image.
        android.graphics.Bitmap.createBitmap(60, 80, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, png);
        // The file goes straight to the test server's upload/upload endpoint with the user's
        // token; the reply's data is the stored image reference.
        okhttp3.Request upload = new okhttp3.Request.Builder().url(AppRunner.server().baseUrl() + "upload/upload").header("token", me.getToken())
                .post(new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("file", "resume.png",
                        okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), png.toByteArray())).build()).build();
        String image;
        try (okhttp3.Response reply = new okhttp3.OkHttpClient().newCall(upload).execute()) {
            image = new com.google.gson.JsonParser().parse(reply.body().string()).getAsJsonObject().get("data").getAsString();
        }
        // The résumé carries the uploaded image, which lets the chat offer the résumé button
        // checked below.
        TestLogin.post(me.getToken(), "myInfo/newResume", "{\"name\":\"钱七\",\"mould\":0,\"resumeImg\":\"" + image + "\",\"workList\":[],\"projectList\":[]}");
        // The new user's session must be stored before the position screen opens, so the chat runs
        // as this user.
        Session.store(me);
        WorkerDetailsActivity details = InterviewJobsTest.openStoredFirmPosition();
        details.findViewById(R.id.workerDetailsActionUpdate).performClick();
        ChatActivity chat = Ui.follow(ChatActivity.class);
        View resume = chat.findViewById(R.id.chatSendJL);
        assertTrue(resume.isShown());
        resume.performClick();
        // Sending first shows a RemindDialog, which must be confirmed with its sure button.
        Ui.until("storage note", () -> chat.getSupportFragmentManager().getFragments().get(0) instanceof RemindDialog);
        chat.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_sure).performClick();
        // A message time above 0 marks the image message as sent, not just queued.
        Ui.until("résumé sent", () -> chat.mChatLayout.getMessageLayout().getMessages().stream()
                .anyMatch(m -> m.getMsgType() == MessageInfo.MSG_TYPE_IMAGE && m.getMsgTime() > 0));

        launch("13800000005");
        // The history is read with the IM SDK itself, as the interviewer, for the new user's
        // account id-1; onError adds nothing, so the wait below cannot pass on an error.
        List<V2TIMMessage> got = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(me.getUserInfo().getId() + "-1", 20, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        got.addAll(messages);
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        Ui.until("résumé in the interviewer's conversation", () -> got.stream().anyMatch(m -> m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE));
    }

    /** M3: a firm's staff member blocks the seeker; the chat closes, and the seeker's next message is refused. */
    @Test
    public void blockingAPartnerClosesTheChatAndRefusesTheirMessages() throws Exception {
        MainActivity seeker = launch("13800000004");
        // Starts the seeker's chat with the staff member's IM account 6-2.
        LoginUtil.startChat(seeker, "6-2", "孙助理", "", "1", false);
        ChatActivity chat = Ui.follow(ChatActivity.class);
        send(chat, "孙助理您好");
        Ui.until("sent", () -> shows(chat, "孙助理您好"));
        // The finally block lifts the block even if a check fails part-way.
        try {
            MainActivity firm = launch("13800000006");
            ((View) firm.findViewById(R.id.tv_xx_number).getParent()).performClick();
            RecyclerView list = firm.findViewById(R.id.info_conversation_list);
            Ui.until("conversation", () -> row(list, "赵六") != null);
            row(list, "赵六").performClick();
            ChatActivity firmChat = Ui.follow(ChatActivity.class);
            // The black-list entry of the more menu blocks the partner and closes the chat.
            more(firmChat).findViewById(R.id.popup_chat_more_black_list).performClick();
            Ui.until("chat closed", firmChat::isFinishing);
            assertEquals("加入黑名单成功", Ui.lastToast());
            // The block is also stored on the server's black list.
            assertTrue(blockedRow() != null);
            boolean[] loaded = new boolean[1];
            // Conversations are reloaded after the block, so the check below sees the current
            // list: the seeker's 4-1 conversation must be gone.
            ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    loaded[0] = true;
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            });
            Ui.until("conversations", () -> loaded[0]);
            for (V2TIMConversation c : ConversationManagerKit.getInstance().getConversationList()) {
                assertFalse("4-1".equals(c.getUserID()));
            }

            // The seeker signs in again and reuses the earlier MainActivity to start the chat.
            signIn("13800000004");
            LoginUtil.startChat(seeker, "6-2", "孙助理", "", "1", false);
            ChatActivity blocked = Ui.follow(ChatActivity.class);
            send(blocked, "还在吗？");
            // A send to the account that blocked the seeker fails with a toast starting with 发送失败.
            Ui.until("refusal", () -> Ui.lastToast().startsWith("发送失败"));
        } finally {
            // Other jobs' tests share the servers of this run: the block is lifted again.
            signIn("13800000006");
            // Undoes both halves of the block: the IM black list and the server entry, found again
            // by blockedRow.
            V2TIMManager.getFriendshipManager().deleteFromBlackList(Collections.singletonList("4-1"), null);
            BlackInfoBean row = blockedRow();
            if (row != null) call(HttpUtils.getRemoveBlacklist(row.getId()));
        }
    }

    /** The signed-in user's black list entry of the seeker 赵六 (user 4). */
    static BlackInfoBean blockedRow() {
        // Reads one page of up to 100 black-list entries and returns the one for user 4 with
        // identity 1, or null.
        for (BlackInfoBean b : call(HttpUtils.postBlacklist("1", "100")).getList()) {
            if (b.getBlacklistId() == 4 && b.getBlacklistIdentity() == 1) return b;
        }
        return null;
    }

    /** M4: do-not-disturb toggles on and off, and the menu reads the state back from the server. */
    @Test
    public void doNotDisturbTogglesOnAndOff() throws Exception {
        launch("13800000004");
        ChatActivity chat = chatWithFirm("1");
        // The menu's label starts as 消息免打扰, read back from the server before the first toggle.
        Ui.until("state", () -> ((TextView) more(chat).findViewById(R.id.popup_chat_more_no_call)).getText().toString().equals("消息免打扰"));
        // Each tap toggles the state; the label is read again from a freshly opened menu after
        // each toast.
        more(chat).findViewById(R.id.popup_chat_more_no_call).performClick();
        Ui.until("added", () -> "添加成功".equals(Ui.lastToast()));
        assertEquals("取消免打扰", ((TextView) more(chat).findViewById(R.id.popup_chat_more_no_call)).getText().toString());
        more(chat).findViewById(R.id.popup_chat_more_no_call).performClick();
        Ui.until("removed", () -> "移除成功".equals(Ui.lastToast()));
        assertEquals("消息免打扰", ((TextView) more(chat).findViewById(R.id.popup_chat_more_no_call)).getText().toString());
    }

    /** M5: reporting the partner from the chat needs a note, then is accepted. */
    @Test
    public void reportingAPartnerNeedsANote() throws Exception {
        launch("13800000004");
        ChatActivity chat = chatWithFirm("1");
        more(chat).findViewById(R.id.popup_chat_more_report).performClick();
        ReportPeopleActivity report = Ui.follow(ReportPeopleActivity.class);
        // The report screen shows the partner's id, 2 for this chat.
        assertEquals("2", ((TextView) report.findViewById(R.id.txtID)).getText().toString());
        report.findViewById(R.id.txtSubmit).performClick();
        // Submitting without a note is refused with a toast, with no server call needed to see it.
        assertEquals("请填写举报备注", Ui.lastToast());
        ((TextView) report.findViewById(R.id.txtContent)).setText("发布虚假招聘信息");
        report.findViewById(R.id.txtSubmit).performClick();
        Ui.until("reported", () -> "举报成功".equals(Ui.lastToast()));
    }

    /** M6: a like on the firm's video shows in the firm's likes list. */
    @Test
    public void likesOnMyVideosShowWhoLiked() throws Exception {
        signIn("13800000001");
        // Posts a like only if the list is empty, so reruns find the like in place without posting
        // again.
        if (call(HttpUtils.getLikesInfo("1", "2")).isEmpty()) {
            call(HttpUtils.postLike("2"));
        }
        MainActivity main = launch("13800000003");
        messageTabEntry(main, R.id.info_like);
        InfoListActivity likes = Ui.follow(InfoListActivity.class);
        assertTrue(rows(likes.findViewById(R.id.refresh_recycler)).contains("张三"));
    }

    /** M7: comments received on my works, per video, and the commenters of one video. */
    @Test
    public void commentsOnMyWorksListTheCommenters() throws Exception {
        signIn("13800000004");
        // The seeker comments on video 1, so the firm has a comment to see on its works.
        call(HttpUtils.addVideoComment("1", "公司在哪里？"));
        MainActivity main = launch("13800000002");
        messageTabEntry(main, R.id.info_talk);
        InfoTalkActivity talk = Ui.follow(InfoTalkActivity.class);
        // relRight switches to the received tab; its fragment is the one whose index argument is
        // 2.
        talk.findViewById(R.id.relRight).performClick();
        InfoTalkListFragment received = null;
        for (Fragment f : talk.getSupportFragmentManager().getFragments()) {
            if (f instanceof InfoTalkListFragment && f.getArguments().getInt("index") == 2) received = (InfoTalkListFragment) f;
        }
        RecyclerView cards = received.mRecyclerView;
        // The wait needs both the first card's summary text and the header count to be filled.
        Ui.until("received card", () -> Ui.visibleTexts(cards).get(0).endsWith("人评论了你的作品")
                && talk.infoLikeMyNumber.getText().toString().endsWith("人/企业"));
        cards.getChildAt(0).findViewById(R.id.item_info_talk_list_look).performClick();
        InfoTalkListActivity commenters = Ui.follow(InfoTalkListActivity.class);
        assertTrue(rows(commenters.findViewById(R.id.refresh_recycler)).contains("赵六"));
    }

    /**
     * M8: a fan shows under 关注我的 with 关注; following back flips it to 已关注 and lists it under 我关注的;
     * unfollowing there drops it from 我关注的 and shows 关注 under 关注我的 again.
     */
    @Test
    public void followingAFanBack() throws Exception {
        signIn("13800000001");
        // Setup: user 1 must follow user 4 with type 1, so user 4 has the fan.
        boolean follows = false;
        for (InfoFansBean b : call(HttpUtils.getFans("1"))) follows |= b.getFollowerId() == 4 && "1".equals(b.getType());
        if (!follows) call(HttpUtils.postFollow("4", "1"));
        signIn("13800000004");
        // postFollow toggles, so an existing follow-back from user 4 is removed; the fan row then
        // shows 关注.
        for (InfoFansBean b : call(HttpUtils.getFans("1"))) {
            if (b.getFollowerId() == 1 && "1".equals(b.getType())) call(HttpUtils.postFollow("1", "1"));
        }

        MainActivity main = launch("13800000004");
        messageTabEntry(main, R.id.info_fans);
        InfoFansActivity fans = Ui.follow(InfoFansActivity.class);
        fans.findViewById(R.id.relRight).performClick();
        // The tabs are told apart by their type argument: 2 is the list of fans and 1 the list
        // being followed.
        InfoFansListFragment mine = null, followed = null;
        for (Fragment f : fans.getSupportFragmentManager().getFragments()) {
            if (f instanceof InfoFansListFragment && f.getArguments().getInt("type") == 2) mine = (InfoFansListFragment) f;
            if (f instanceof InfoFansListFragment && f.getArguments().getInt("type") == 1) followed = (InfoFansListFragment) f;
        }
        RecyclerView following = followed.mRecyclerView;
        RecyclerView list = mine.mRecyclerView;
        Ui.until("fan row", () -> row(list, "张三") != null && Ui.visibleTexts(row(list, "张三")).contains("关注"));
        row(list, "张三").findViewById(R.id.item_info_look).performClick();
        // Following back shows a toast and flips the fan row's button to 已关注.
        Ui.until("followed back", () -> "关注成功".equals(Ui.lastToast()) && Ui.visibleTexts(row(list, "张三")).contains("已关注"));
        Ui.until("我关注的 reloaded", () -> row(following, "张三") != null);

        row(following, "张三").findViewById(R.id.item_info_look).performClick();
        // Unfollowing from the followed list shows a toast and drops the row from that list.
        Ui.until("unfollowed", () -> "取消关注成功".equals(Ui.lastToast()) && row(following, "张三") == null);
        Ui.until("关注我的 reloaded", () -> Ui.visibleTexts(row(list, "张三")).contains("关注"));
    }

    /** M9: a fan I do not follow back is a stranger, shown with name and time. */
    @Test
    public void strangersListsFansNotFollowedBack() throws Exception {
        signIn("13800000001");
        boolean follows = false;
        // Setup: the fan list must hold an entry of follower 1 with type 2; if not,
        // postFollow("1", "2") makes one.
        for (InfoFansBean b : call(HttpUtils.getFans("1"))) follows |= b.getFollowerId() == 1 && "2".equals(b.getType());
        if (!follows) call(HttpUtils.postFollow("1", "2"));
        MainActivity main = launch("13800000002");
        messageTabEntry(main, R.id.info_stranger);
        InfoStrangerActivity strangers = Ui.follow(InfoStrangerActivity.class);
        RecyclerView list = strangers.findViewById(R.id.refresh_recycler);
        Ui.until("stranger row", () -> row(list, "张三") != null);
        List<String> shown = Ui.visibleTexts(row(list, "张三"));
        // The row shows exactly two texts: a name, then a time starting with four digits and a
        // dash.
        assertTrue(shown.toString(), shown.size() == 2 && shown.get(1).matches("\\d{4}-.+"));
    }

    /** M10: system notices with their HTML bodies shown as text. */
    @Test
    public void systemNoticesShowTitleAndBody() throws Exception {
        MainActivity main = launch("13800000004");
        messageTabEntry(main, R.id.info_system);
        InfoSystemNoticeActivity notices = Ui.follow(InfoSystemNoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.refresh_recycler);
        // The body's HTML paragraph is rendered, not shown as markup.
        Ui.until("notices", () -> Ui.visibleTexts(list).contains("欢迎使用")
                && Ui.visibleTexts(list).stream().anyMatch(t -> t.trim().equals("欢迎来到面对面求职，祝您求职顺利！")));
    }

    /**
     * M11: a message that came while the app was closed. Started again from the stored session, the
     * app signs in to IM, which delivers it: the message tab's badge and a notification show it.
     */
    @Test
    public void aMessageThatCameMeanwhileSetsTheBadgeAndNotifies() throws Exception {
        // The seeker writes to firm 1's main account, then logs out of IM, so the message arrives
        // while the firm is offline.
        signIn("13800000001");
        ChatActivity chat = chatWithFirm("1");
        send(chat, "李总您好，我想应聘");
        Ui.until("sent", () -> shows(chat, "李总您好，我想应聘"));
        boolean[] out = new boolean[1];
        LoginUtil.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                out[0] = true;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        Ui.until("IM logout", () -> out[0]);

        // Only the firm's session is stored, without an IM login; the launcher's start must sign
        // in to IM for the message to come through.
        Session.store(Session.login("13800000002", "123456"));
        Robolectric.buildActivity(LauncherActivity.class).setup();
        MainActivity main = Ui.follow(MainActivity.class);
        TextView badge = main.findViewById(R.id.tv_xx_number);
        // At least one unread message, since other tests may leave more for this account.
        Ui.until("badge", () -> badge.isShown() && Integer.parseInt(badge.getText().toString()) >= 1);
        // The app signed in to IM as the firm's main account, 2-2.
        assertEquals("2-2", V2TIMManager.getInstance().getLoginUser());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> texts = new ArrayList<>();
        // Collects each notification's text; the sent message must be one of them.
        for (Notification n : shadowOf(nm).getAllNotifications()) texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertTrue(texts.toString(), texts.contains("李总您好，我想应聘"));
    }
}
