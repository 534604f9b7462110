/*
 * Builds a vertical chat screen for one peer from a title bar, notice bar, message list and input
 * bar inflated from one layout. Nothing is loaded or sent until setChatInfo gives the peer.
 * setChatInfo then registers the new-message listener, loads the newest page of history and marks
 * it read. initDefault wires the input bar to sendMessage, and wires top-of-list scrolling to
 * loadMessages for earlier pages. IM SDK callbacks can arrive off the main thread, so list and
 * toast updates go through runOnMain. mLoading and mHasMore keep paging to one request at a time
 * and stop it after a short page.
 */
package talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.TUIKit;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.IMEventListener;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.ITitleBarLayout;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.component.NoticeLayout;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.component.TitleBarLayout;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.message.MessageInfo;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * A one-to-one chat: title bar, notice bar, the conversation's messages and the input bar. It
 * loads the history with the peer (earlier pages when scrolled to the top), marks it read, adds
 * messages the peer sends while it is shown, and sends what the input bar takes.
 */
public class ChatLayout extends LinearLayout {
    /**
     * Page size for history requests. A reply with exactly this many messages means earlier ones
     * may remain.
     */
    private static final int PAGE = 20;

    private TitleBarLayout mTitleBar;
    private NoticeLayout mNoticeLayout;
    private MessageLayout mMessageLayout;
    private InputLayout mInputLayout;
    private ChatInfo mChatInfo;
    /**
     * Set while a history request is in flight, so a second scroll to the top doesn't start
     * another. mHasMore turns false once a page comes back short.
     */
    private boolean mLoading;
    private boolean mHasMore;

    /**
     * Registered with TUIKit while a chat is set and the view is attached. Messages from any user
     * other than the chat's id are ignored.
     */
    private final IMEventListener mNewMessageListener = new IMEventListener() {
        @Override
        public void onNewMessage(V2TIMMessage msg) {
            runOnMain(() -> {
                // Runs on the main thread because it changes the list. A matching message is
                // appended at the bottom, and the conversation is marked read again so messages
                // seen while the chat is open count as read.
                if (mChatInfo != null && mChatInfo.getId().equals(msg.getUserID())) {
                    mMessageLayout.addMessage(MessageInfoUtil.createMessageInfo(msg));
                    markRead();
                }
            });
        }
    };

    public ChatLayout(Context context) {
        super(context);
        init(context);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.tuikit_chat_layout, this);
        mTitleBar = findViewById(R.id.tuikit_chat_title_bar);
        mNoticeLayout = findViewById(R.id.tuikit_chat_notice_layout);
        mMessageLayout = findViewById(R.id.tuikit_chat_message_layout);
        mInputLayout = findViewById(R.id.tuikit_chat_input_layout);
    }

    /**
     * Wires the default behaviour: the input bar sends into this chat and scrolling to the top
     * loads earlier messages.
     */
    public void initDefault() {
        // The notice bar starts hidden. Text from the input bar is sent as a first attempt, not a
        // retry.
        mNoticeLayout.setVisibility(GONE);
        mInputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        mMessageLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Fires once the list settles with no room left to scroll up, so the oldest shown
                // message is at the top. loadMessages ignores the call while a request runs or
                // after the last page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                    loadMessages(false);
                }
            }
        });
    }

    /**
     * chatInfo must not be null, since its name is read at once. The input bar gets the chat for
     * its video call, and mHasMore is reset so the first load asks for the newest PAGE messages.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mInputLayout.setChatInfo(chatInfo);
        mTitleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        TUIKit.addIMEventListener(mNewMessageListener);
        mHasMore = true;
        loadMessages(true);
        markRead();
    }

    /**
     * Loads a page of history: the newest page when first is set, else the page before the oldest
     * message shown.
     */
    private void loadMessages(final boolean first) {
        // Returns when no peer is set, when a request is running, or when an earlier page is asked
        // for after the last short page. The first load runs even when mHasMore is false.
        if (mChatInfo == null || mLoading || (!first && !mHasMore)) {
            return;
        }
        List<MessageInfo> shown = mMessageLayout.getMessages();
        // The oldest shown message, item 0 at the top, is the anchor, and the SDK returns messages
        // before it; null asks for the newest ones.
        V2TIMMessage last = first || shown.isEmpty() ? null : shown.get(0).getTimMessage();
        mLoading = true;
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(mChatInfo.getId(), PAGE, last, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                runOnMain(() -> {
                    mLoading = false;
                    // A page of 20 keeps mHasMore true, while a page of 7 means nothing earlier is
                    // left. The SDK list is newest first, so the loop reverses it into the list's
                    // oldest-first order.
                    mHasMore = messages.size() == PAGE;
                    List<MessageInfo> page = new ArrayList<>();
                    for (int i = messages.size() - 1; i >= 0; i--) {
                        page.add(MessageInfoUtil.createMessageInfo(messages.get(i)));
                    }
                    // Messages added while the page was loading (sent or received) stay after it.
                    for (MessageInfo shownInfo : mMessageLayout.getMessages()) {
                        // On the first load, a shown message that also came back in the page is
                        // skipped so it isn't listed twice. On later loads, every shown message
                        // follows the older page.
                        if (!first || !contains(messages, shownInfo.getTimMessage())) {
                            page.add(shownInfo);
                        }
                    }
                    // setMessages copies the new list in and scrolls to the bottom, so for an
                    // earlier page the next step moves back to where the reader was.
                    mMessageLayout.setMessages(page);
                    if (!first) {
                        // With a page of 20 prepended, the former item 0 is now item 20, which is
                        // exactly messages.size(), so the view returns to that message.
                        mMessageLayout.scrollToPosition(messages.size());
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                // mLoading is cleared so a later scroll can try again. mHasMore keeps its value.
                mLoading = false;
                toast("加载消息失败: " + code + " " + desc);
            }
        });
    }

    /**
     * True when msg is the same object as a listed message, or has the same non-null message id as
     * one. A null msg matches only by reference.
     */
    private static boolean contains(List<V2TIMMessage> messages, V2TIMMessage msg) {
        for (V2TIMMessage m : messages) {
            if (m == msg || (msg != null && m.getMsgID() != null && m.getMsgID().equals(msg.getMsgID()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks every message with the peer as read. Success needs no action, and failure shows a
     * toast with the code and description. mChatInfo is read without a check, and both callers run
     * this only once a chat is set.
     */
    private void markRead() {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(mChatInfo.getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                toast("标记已读失败: " + code + " " + desc);
            }
        });
    }

    /**
     * Sends the message to the peer; retry sends again a message already in the list.
     */
    public void sendMessage(final MessageInfo msg, boolean retry) {
        // Nothing is sent before setChatInfo or for a null message.
        if (msg == null || mChatInfo == null) {
            return;
        }
        // A retried message is already in the list, so its row is refreshed in place. A new one is
        // appended, and the list scrolls to it before the SDK replies.
        if (retry) {
            mMessageLayout.updateMessage(msg);
        } else {
            mMessageLayout.addMessage(msg);
        }
        // Sent as a one-to-one message to the peer id: no group id, default priority, not limited
        // to online users, and no offline push info.
        V2TIMManager.getMessageManager().sendMessage(msg.getTimMessage(), mChatInfo.getId(), null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        runOnMain(() -> {
                            // The server timestamp, in seconds, replaces the message time, so time
                            // lines in the list use it. updateMessage finds the row by equality.
                            msg.setMsgTime(message.getTimestamp());
                            mMessageLayout.updateMessage(msg);
                        });
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // On failure only a toast is shown. The message stays in the list and can
                        // be passed back here with retry true.
                        toast("发送失败: " + code + " " + desc);
                    }
                });
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public NoticeLayout getNoticeLayout() {
        return mNoticeLayout;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is registered again on re-attach only when a chat is set.
        if (mChatInfo != null) {
            TUIKit.addIMEventListener(mNewMessageListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removed on every detach, so new messages stop reaching a screen that is off the window.
        TUIKit.removeIMEventListener(mNewMessageListener);
    }

    private void toast(String text) {
        runOnMain(() -> Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show());
    }

    /**
     * Runs r at once on the main thread. Otherwise it is posted to this view's queue, which runs
     * it on the main thread later.
     */
    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            post(r);
        }
    }
}
