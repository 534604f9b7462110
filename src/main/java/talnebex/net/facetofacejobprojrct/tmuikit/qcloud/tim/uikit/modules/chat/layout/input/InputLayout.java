/*
 * Inflates a text box and a send button into a horizontal bar and passes each message it builds to
 * the MessageHandler set by the host. sendText turns non-blank input into a text message and
 * clears the box. startVideoCall stores a flag in the user's preferences, sends a custom call
 * message and opens the video call screen with the ChatInfo given by setChatInfo. With no handler
 * set, neither method does anything.
 */
package talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMManager;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.TUIKit;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.config.TUIKitConfigs;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.VideoCallActivity;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.message.MessageInfo;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.utils.SharedPreferenceUtils;

/**
 * Input bar of the chat: a text box and a send button. What it takes goes to the MessageHandler
 * (the ChatLayout).
 */
public class InputLayout extends LinearLayout {
    private TIMMentionEditText mTextInput;
    private MessageHandler mMessageHandler;
    private ChatInfo mChatInfo;

    public InputLayout(Context context) {
        super(context);
        init(context);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.tuikit_input_layout, this);
        mTextInput = findViewById(R.id.tuikit_chat_message_input);
        findViewById(R.id.tuikit_send_btn).setOnClickListener(v -> sendText());
    }

    public EditText getInputText() {
        return mTextInput;
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
    }

    private void sendText() {
        String text = mTextInput.getText() == null ? "" : mTextInput.getText().toString();
        // Blank or whitespace-only text is dropped, but non-blank text is sent untrimmed, so "  hi
        // " goes out with its spaces.
        if (TextUtils.isEmpty(text.trim()) || mMessageHandler == null) {
            return;
        }
        mMessageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
        // The box is cleared only after the handler takes the message. When nothing was sent, the
        // early return leaves the text in place.
        mTextInput.setText("");
    }

    /**
     * Invites the peer to a video call: marks "startVideo" in the user's kit preferences and sends
     * the invitation into the conversation, then opens the call screen with the peer.
     */
    public void startVideoCall() {
        if (mMessageHandler == null) {
            return;
        }
        // The preferences file name joins the SDKAppID, "-", the logged-in user and "userId". For
        // example, app id 1400 and user "u1-2" give "1400-u1-2userId". This needs GeneralConfig
        // filled and a user logged in.
        SharedPreferenceUtils.putData(TUIKit.getAppContext().getSharedPreferences(TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId()
                + "-" + V2TIMManager.getInstance().getLoginUser() + "userId", Context.MODE_PRIVATE), "startVideo", true);
        // The invitation goes through the same handler as typed text, so it is added to the list
        // and sent to the peer like any other message.
        mMessageHandler.sendMessage(MessageInfoUtil.buildCustomMessage("{\"version\":4,\"businessID\":\"av_call\",\"call_type\":2}", "[视频通话]"));
        // The call screen opens only when a chat is set, but the invitation has been sent either
        // way.
        if (mChatInfo != null) {
            getContext().startActivity(new Intent(getContext(), VideoCallActivity.class).putExtra("chatInfo", mChatInfo));
        }
    }

    /**
     * ChatLayout.initDefault implements this as a lambda that sends each message as a first
     * attempt, not a retry.
     */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }
}
