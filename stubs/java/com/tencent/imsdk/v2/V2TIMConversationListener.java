// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMConversationListener: told when the
// logged-in account's conversation list gains or changes a conversation.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
