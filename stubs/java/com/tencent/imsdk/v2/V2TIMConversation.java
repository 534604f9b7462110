// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMConversation: one account's C2C
// conversation with a peer in the in-process IM stand-in (its messages, oldest first, and unread count).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int CONVERSATION_TYPE_INVALID = 0;
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;
    static final String C2C_PREFIX = "c2c_";

    private final String owner;
    private final String peer;
    final List<V2TIMMessage> messages = new ArrayList<>();

    V2TIMConversation(String owner, String peer) {
        this.owner = owner;
        this.peer = peer;
    }

    public String getConversationID() {
        return C2C_PREFIX + peer;
    }

    public int getType() {
        return V2TIM_C2C;
    }

    public String getUserID() {
        return peer;
    }

    public String getShowName() {
        String name = IMStore.profile(peer).getNickName();
        return name == null || name.isEmpty() ? peer : name;
    }

    public String getFaceUrl() {
        return IMStore.profile(peer).getFaceUrl();
    }

    public synchronized int getUnreadCount() {
        int n = 0;
        for (V2TIMMessage m : messages) {
            if (!owner.equals(m.getSender()) && !m.isPeerRead()) n++;
        }
        return n;
    }

    public synchronized V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    synchronized void add(V2TIMMessage msg) {
        messages.add(msg);
    }

    /** Marks every message the peer sent as read; returns how many were unread. */
    synchronized int markRead() {
        int n = 0;
        for (V2TIMMessage m : messages) {
            if (peer.equals(m.getSender()) && !m.isPeerRead()) {
                m.markRead();
                n++;
            }
        }
        return n;
    }

    /** Up to count messages older than last (all when last is null), newest first. */
    synchronized List<V2TIMMessage> history(int count, V2TIMMessage last) {
        int end = messages.size();
        if (last != null) {
            int i = messages.indexOf(last);
            if (i >= 0) end = i;
        }
        List<V2TIMMessage> out = new ArrayList<>();
        for (int i = end - 1; i >= 0 && out.size() < count; i--) out.add(messages.get(i));
        return out;
    }

    long lastTime() {
        V2TIMMessage m = getLastMessage();
        return m == null ? 0 : m.getSeq();
    }
}
