// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMOfflinePushManager. No push server exists
// here: it keeps the logged-in account's push token and the badge count given when the app went to the
// background, and logs them.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    static final V2TIMOfflinePushManager INSTANCE = new V2TIMOfflinePushManager();

    private V2TIMOfflinePushConfig config;
    private int badge;

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            IMStore.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (config == null) {
            IMStore.fail(callback, IMStore.ERR_INVALID_PARAMETERS, "config is null");
            return;
        }
        this.config = config;
        V2TIMManager.getInstance().log("offline push config " + config.getBusinessID() + " token=" + config.getToken());
        IMStore.succeed(callback);
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            IMStore.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        badge = unreadCount;
        V2TIMManager.getInstance().log("background, badge " + unreadCount);
        IMStore.succeed(callback);
    }

    public void doForeground(V2TIMCallback callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            IMStore.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        badge = 0;
        V2TIMManager.getInstance().log("foreground");
        IMStore.succeed(callback);
    }
}
