// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMConversationManager: the logged-in account's
// conversation list of the in-process IM stand-in, newest first, and its listener.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    private volatile V2TIMConversationListener listener;

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            IMStore.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all;
        synchronized (IMStore.class) {
            all = new ArrayList<>(IMStore.conversationsOf(owner).values());
        }
        Collections.sort(all, (a, b) -> Long.compare(b.lastTime(), a.lastTime()));
        // Reads nextSeq as a plain index into the freshly sorted list, so 0 starts at the newest
        // conversation; in the SDK it is an opaque cursor taken from the previous page.
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = count <= 0 ? all.size() : Math.min(all.size(), from + count);
        IMStore.succeed(callback, new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size()));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            IMStore.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMConversation conv = IMStore.conversationsOf(owner).get(toID(conversationID));
        if (conv == null) {
            IMStore.fail(callback, IMStore.ERR_INVALID_PARAMETERS, "no conversation " + conversationID);
        } else {
            IMStore.succeed(callback, conv);
        }
    }

    /** Removes the conversation from the logged-in account's list; the peer keeps its own copy. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            IMStore.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (conversationID == null || conversationID.isEmpty()) {
            IMStore.fail(callback, IMStore.ERR_INVALID_PARAMETERS, "conversationID is empty");
            return;
        }
        synchronized (IMStore.class) {
            IMStore.conversationsOf(owner).remove(toID(conversationID));
        }
        IMStore.succeed(callback);
    }

    /** Accepts "c2c_<userID>" as well as a bare user id. */
    private static String toID(String conversationID) {
        return conversationID != null && conversationID.startsWith(V2TIMConversation.C2C_PREFIX)
                ? conversationID : V2TIMConversation.C2C_PREFIX + conversationID;
    }

    void notifyChanged(final List<V2TIMConversation> list, final boolean isNew) {
        final V2TIMConversationListener l = listener;
        if (l == null) return;
        IMStore.post(() -> {
            List<V2TIMConversation> mine = new ArrayList<>();
            String owner = V2TIMManager.getInstance().getLoginUser();
            for (V2TIMConversation c : list) {
                if (owner != null && IMStore.conversationsOf(owner).get(c.getConversationID()) == c) mine.add(c);
            }
            if (mine.isEmpty()) return;
            if (isNew) l.onNewConversation(mine); else l.onConversationChanged(mine);
        });
    }
}
