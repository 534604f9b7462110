/*
 * Holds one shared, in-memory list of IM SDK conversations, kept sorted by last-message time with
 * the newest first. loadConversation fetches the list page by page and collects every page into
 * one accumulator. When the SDK reports the last page, the cache is cleared and refilled through
 * onRefreshConversation, which also merges later changes by conversation id. Every access to the
 * list synchronizes on the list itself. Readers receive copies or sums, never the live list.
 */
package talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * Keeps the logged-in user's conversation list, newest first, and the total of unread messages.
 * Before any login the list is empty and the total is 0.
 */
public class ConversationManagerKit {
    private static final String MODULE = "ConversationManagerKit";
    /**
     * Number of conversations requested per SDK call. With this value, 250 conversations take
     * three calls: 100, 100 and 50.
     */
    private static final int PAGE = 100;
    /**
     * Created eagerly when the class loads. Together with the private constructor, this makes it
     * the only instance.
     */
    private static final ConversationManagerKit sInstance = new ConversationManagerKit();

    private final List<V2TIMConversation> mConversations = new ArrayList<>();

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        return sInstance;
    }

    /**
     * Reloads the whole list from the IM SDK; the callback (may be null) gets the new list.
     */
    public void loadConversation(final IUIKitCallBack callBack) {
        loadPage(0, new ArrayList<V2TIMConversation>(), callBack);
    }

    /**
     * Recurses through the SDK callback, passing each page's next sequence to the following
     * request. The cached list is left untouched until the final page arrives.
     */
    private void loadPage(long nextSeq, final List<V2TIMConversation> loaded, final IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                loaded.addAll(result.getConversationList());
                if (!result.isFinished()) {
                    loadPage(result.getNextSeq(), loaded, callBack);
                    return;
                }
                // Clearing first makes a full reload a replacement rather than a merge, so
                // conversations missing from the new pages are dropped.
                synchronized (mConversations) {
                    mConversations.clear();
                }
                onRefreshConversation(loaded);
                if (callBack != null) {
                    callBack.onSuccess(getConversationList());
                }
            }

            @Override
            public void onError(int code, String desc) {
                // A failure on any page discards the pages already collected and leaves the cached
                // list as it was.
                if (callBack != null) {
                    callBack.onError(MODULE, code, desc);
                }
            }
        });
    }

    /**
     * Puts new or changed conversations in place of the ones with the same id.
     */
    public void onRefreshConversation(List<V2TIMConversation> changed) {
        synchronized (mConversations) {
            for (V2TIMConversation conversation : changed) {
                // Runs backwards so that removing index i does not skip the element after it.
                // Every cached entry with this id is removed, not just the first.
                for (int i = mConversations.size() - 1; i >= 0; i--) {
                    if (mConversations.get(i).getConversationID().equals(conversation.getConversationID())) {
                        mConversations.remove(i);
                    }
                }
                mConversations.add(conversation);
            }
            // Comparing b before a gives a descending order: last-message times 50 and 80 come out
            // as 80, then 50. The sort is stable, so equal times keep their insertion order.
            Collections.sort(mConversations, (a, b) -> Long.compare(time(b), time(a)));
        }
    }

    private static long time(V2TIMConversation conversation) {
        // A conversation without a last message counts as time 0, so it sorts after every
        // conversation that has one.
        return conversation.getLastMessage() == null ? 0 : conversation.getLastMessage().getTimestamp();
    }

    public List<V2TIMConversation> getConversationList() {
        synchronized (mConversations) {
            return new ArrayList<>(mConversations);
        }
    }

    /**
     * Sums unread counts over the cached copy only; this is 0 before any load or after
     * destroyConversation.
     */
    public int getUnreadTotal() {
        int total = 0;
        synchronized (mConversations) {
            for (V2TIMConversation conversation : mConversations) {
                total += conversation.getUnreadCount();
            }
        }
        return total;
    }

    /**
     * Forgets the list, on logout.
     */
    public void destroyConversation() {
        synchronized (mConversations) {
            mConversations.clear();
        }
    }
}
