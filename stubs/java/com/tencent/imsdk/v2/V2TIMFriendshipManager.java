// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMFriendshipManager: the logged-in account's
// black list in the in-process IM stand-in (a blocked user's messages to this account are refused).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class V2TIMFriendshipManager {
    static final V2TIMFriendshipManager INSTANCE = new V2TIMFriendshipManager();

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, false, callback);
    }

    private void change(List<String> ids, boolean add, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            IMStore.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (ids == null || ids.isEmpty()) {
            IMStore.fail(callback, IMStore.ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        synchronized (IMStore.class) {
            Set<String> black = IMStore.blackList(owner);
            // Each id gets result code 0 and only a local set changes, while the real SDK sends
            // the change to the server, which can report a failure for a single user.
            for (String id : ids) {
                if (add) black.add(id); else black.remove(id);
                results.add(new V2TIMFriendOperationResult(id, 0, "OK"));
            }
        }
        IMStore.succeed(callback, results);
    }
}
