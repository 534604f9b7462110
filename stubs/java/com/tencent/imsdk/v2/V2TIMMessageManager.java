// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMMessageManager: creates messages, sends C2C
// messages within the process (stored in both accounts' conversations, delivered to the advanced-message
// listeners of the receiver when it is logged in, else when it next logs in), history and read marks.
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMTextElem elem = new V2TIMTextElem();
        elem.setText(text);
        return new V2TIMMessage(elem, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data);
        return new V2TIMMessage(null, elem, null);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(null, null, new V2TIMImageElem(imagePath));
    }

    public String sendMessage(final V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              final V2TIMSendCallback<V2TIMMessage> callback) {
        final String sender = V2TIMManager.getInstance().getLoginUser();
        if (sender == null) {
            IMStore.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        // Any non-empty groupID is refused with an invalid-parameter error, whereas the real SDK
        // sends a message with a groupID to that group.
        if (message == null || receiver == null || receiver.isEmpty() || (groupID != null && !groupID.isEmpty())) {
            IMStore.fail(callback, IMStore.ERR_INVALID_PARAMETERS, "a C2C receiver and a message are required");
            return null;
        }
        if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
            IMStore.fail(callback, IMStore.ERR_INVALID_PARAMETERS, "message was already sent");
            return message.getMsgID();
        }
        message.sent(sender, receiver, priority, offlinePushInfo);
        String imagePath = message.getImageElem() == null ? null : message.getImageElem().getPath();
        // The image is never uploaded: only its path is checked for an existing file, while the
        // real SDK uploads the image to its servers as part of sending.
        if (message.getImageElem() != null && (imagePath == null || !new File(imagePath).isFile())) {
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
            IMStore.fail(callback, IMStore.ERR_FILE_NOT_FOUND, "image file not found");
            return message.getMsgID();
        }
        boolean[] created = new boolean[1];
        V2TIMConversation own = IMStore.conversation(sender, receiver, created);
        own.add(message);
        if (IMStore.blackList(receiver).contains(sender)) {
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
            IMStore.fail(callback, IMStore.ERR_IN_PEER_BLACKLIST, "the receiver has blocked the sender");
        } else {
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
            boolean online = receiver.equals(V2TIMManager.getInstance().getLoginUser());
            if (!receiver.equals(sender) && (online || !onlineUserOnly)) {
                IMStore.conversation(receiver, sender, null).add(message);
                if (online) {
                    IMStore.post(() -> dispatch(message));
                } else {
                    IMStore.queueFor(receiver, message);
                }
            }
            if (callback != null) {
                IMStore.post(() -> {
                    // Progress is reported once, as 100, right before success; the real SDK can
                    // report intermediate progress while a media message uploads.
                    callback.onProgress(100);
                    callback.onSuccess(message);
                });
            }
        }
        V2TIMManager.getInstance().log("send " + message.getMsgID() + " to " + receiver);
        V2TIMConversationManager.INSTANCE.notifyChanged(Collections.singletonList(own), created[0]);
        return message.getMsgID();
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            IMStore.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (userID == null || count <= 0) {
            IMStore.fail(callback, IMStore.ERR_INVALID_PARAMETERS, "userID and a positive count are required");
            return;
        }
        V2TIMConversation conv = IMStore.conversationsOf(owner).get(V2TIMConversation.C2C_PREFIX + userID);
        IMStore.succeed(callback, conv == null ? Collections.<V2TIMMessage>emptyList() : conv.history(count, lastMsg));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            IMStore.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMConversation conv = userID == null ? null
                : IMStore.conversationsOf(owner).get(V2TIMConversation.C2C_PREFIX + userID);
        if (conv != null && conv.markRead() > 0) {
            V2TIMConversationManager.INSTANCE.notifyChanged(Collections.singletonList(conv), false);
        }
        IMStore.succeed(callback);
    }

    /** Hands a received message to the listeners while its receiver is still logged in. */
    void dispatch(V2TIMMessage message) {
        if (!message.getReceiver().equals(V2TIMManager.getInstance().getLoginUser())) {
            IMStore.queueFor(message.getReceiver(), message);
            return;
        }
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(message);
        V2TIMConversation conv = IMStore.conversation(message.getReceiver(), message.getSender(), null);
        V2TIMConversationManager.INSTANCE.notifyChanged(Collections.singletonList(conv), conv.messages.size() == 1);
    }
}
