// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMMessage: one C2C message of the in-process
// IM stand-in. Sender and receiver share the same object; isSelf, isRead and getUserID answer for the
// account that is logged in when they are asked.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    private final V2TIMImageElem imageElem;
    private String msgID;
    private long timestamp;
    private long seq;
    private String sender;
    private String receiver;
    private String nickName;
    private String faceUrl;
    private int status = V2TIM_MSG_STATUS_SENDING;
    private int priority = V2TIM_PRIORITY_DEFAULT;
    private boolean read;
    private V2TIMOfflinePushInfo offlinePushInfo;

    V2TIMMessage(V2TIMTextElem text, V2TIMCustomElem custom, V2TIMImageElem image) {
        textElem = text;
        customElem = custom;
        imageElem = image;
        elemType = text != null ? V2TIM_ELEM_TYPE_TEXT : custom != null ? V2TIM_ELEM_TYPE_CUSTOM
                : image != null ? V2TIM_ELEM_TYPE_IMAGE : V2TIM_ELEM_TYPE_NONE;
    }

    /** Stamps the message as sent by sender to receiver. */
    void sent(String sender, String receiver, int priority, V2TIMOfflinePushInfo pushInfo) {
        this.sender = sender;
        this.receiver = receiver;
        this.priority = priority;
        this.offlinePushInfo = pushInfo;
        V2TIMUserFullInfo profile = IMStore.profile(sender);
        nickName = profile.getNickName();
        faceUrl = profile.getFaceUrl();
        seq = IMStore.nextSeq();
        // The time here is the device clock in seconds, while the real SDK stamps messages with
        // the server's time.
        timestamp = System.currentTimeMillis() / 1000;
        msgID = sender + "-" + seq + "-" + timestamp;
    }

    void setStatus(int status) {
        this.status = status;
    }

    void markRead() {
        read = true;
    }

    String getReceiver() {
        return receiver;
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public long getSeq() {
        return seq;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The other party of the C2C chat, seen from the logged-in account. */
    public String getUserID() {
        if (sender == null) return null;
        return isSelf() ? receiver : sender;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public boolean isSelf() {
        return sender == null || sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public boolean isRead() {
        return isSelf() || read;
    }

    public boolean isPeerRead() {
        return read;
    }

    public int getPriority() {
        return priority;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }
}
