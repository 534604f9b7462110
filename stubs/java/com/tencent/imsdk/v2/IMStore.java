// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; needs a native library and Tencent's IM servers):
// the in-process "server" behind the V2TIM* stand-ins. It keeps profiles, black lists and each account's
// conversations for every account that logs in within this process, and hands callbacks to the main thread.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps everything in static maps of this process, so all data is lost when the process ends; the
 * SDK keeps accounts and conversations on its servers.
 */
final class IMStore {
    static final String TAG = "IMStandIn";
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_FILE_NOT_FOUND = 6004;
    static final int ERR_IN_PEER_BLACKLIST = 20007;

    private static final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private static final Map<String, Set<String>> blackLists = new HashMap<>();
    private static final Map<String, LinkedHashMap<String, V2TIMConversation>> conversations = new HashMap<>();
    private static final Map<String, List<V2TIMMessage>> undelivered = new HashMap<>();
    private static Handler handler;
    private static long lastSeq;

    private IMStore() {
    }

    /**
     * With no main looper the task runs at once on the calling thread; the SDK delivers its
     * callbacks on the main thread.
     */
    static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
            return;
        }
        synchronized (IMStore.class) {
            if (handler == null) handler = new Handler(main);
        }
        handler.post(r);
    }

    static void fail(final V2TIMCallback cb, final int code, final String desc) {
        Log.w(TAG, code + " " + desc);
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static void succeed(final V2TIMCallback cb) {
        if (cb != null) post(cb::onSuccess);
    }

    static <T> void fail(final V2TIMValueCallback<T> cb, final int code, final String desc) {
        Log.w(TAG, code + " " + desc);
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static <T> void succeed(final V2TIMValueCallback<T> cb, final T value) {
        if (cb != null) post(() -> cb.onSuccess(value));
    }

    static synchronized long nextSeq() {
        return ++lastSeq;
    }

    static synchronized V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.setUserID(userID);
            profiles.put(userID, info);
        }
        return info;
    }

    static synchronized Set<String> blackList(String owner) {
        Set<String> set = blackLists.get(owner);
        if (set == null) {
            set = new LinkedHashSet<>();
            blackLists.put(owner, set);
        }
        return set;
    }

    static synchronized LinkedHashMap<String, V2TIMConversation> conversationsOf(String owner) {
        LinkedHashMap<String, V2TIMConversation> map = conversations.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        return map;
    }

    /** The conversation of owner with peer, created when missing; created[0] tells whether it is new. */
    static synchronized V2TIMConversation conversation(String owner, String peer, boolean[] created) {
        LinkedHashMap<String, V2TIMConversation> map = conversationsOf(owner);
        String id = V2TIMConversation.C2C_PREFIX + peer;
        V2TIMConversation conv = map.get(id);
        if (created != null) created[0] = conv == null;
        if (conv == null) {
            conv = new V2TIMConversation(owner, peer);
            map.put(id, conv);
        }
        return conv;
    }

    static synchronized void queueFor(String receiver, V2TIMMessage msg) {
        List<V2TIMMessage> list = undelivered.get(receiver);
        if (list == null) {
            list = new ArrayList<>();
            undelivered.put(receiver, list);
        }
        list.add(msg);
    }

    static synchronized List<V2TIMMessage> takeUndelivered(String receiver) {
        List<V2TIMMessage> list = undelivered.remove(receiver);
        return list == null ? new ArrayList<V2TIMMessage>() : list;
    }
}
