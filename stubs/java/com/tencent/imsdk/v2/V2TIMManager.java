// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMManager (the real one needs a native library,
// an SDKAppID/UserSig and Tencent's IM servers). Entry point of an in-process IM service: one account is
// logged in at a time; a non-empty user signature is accepted, an empty one refused. Messages that reached
// an account while another one was logged in are delivered to the listeners when it logs in.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private Context context;
    private int sdkAppID;
    private V2TIMSDKConfig config;
    private V2TIMSDKListener sdkListener;
    private volatile String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return V2TIMFriendshipManager.INSTANCE;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return V2TIMOfflinePushManager.INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (context == null || sdkAppID == 0) return false;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.sdkAppID = sdkAppID;
        this.config = config != null ? config : new V2TIMSDKConfig();
        this.sdkListener = listener;
        log("initSDK " + sdkAppID);
        if (listener != null) {
            // No server is contacted: both connection events are posted right after init, and this
            // class never calls onConnectFailed, onKickedOffline or onUserSigExpired, while the
            // real SDK reports these from its server connection.
            IMStore.post(listener::onConnecting);
            IMStore.post(listener::onConnectSuccess);
        }
        return true;
    }

    public void unInitSDK() {
        loginUser = null;
        context = null;
        sdkAppID = 0;
        sdkListener = null;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (context == null) {
            IMStore.fail(callback, IMStore.ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            IMStore.fail(callback, IMStore.ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        IMStore.profile(userID);
        log("login " + userID);
        IMStore.succeed(callback);
        final List<V2TIMMessage> pending = IMStore.takeUndelivered(userID);
        for (final V2TIMMessage m : pending) {
            IMStore.post(() -> getMessageManager().dispatch(m));
        }
    }

    /** Logging out when nobody is logged in also succeeds. */
    public void logout(V2TIMCallback callback) {
        log("logout " + loginUser);
        loginUser = null;
        IMStore.succeed(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        // Only LOGINED or LOGOUT comes back here because login takes effect at once; the real SDK
        // also reports V2TIM_STATUS_LOGINING while a login is in progress.
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (loginUser == null) {
            IMStore.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        if (userIDList != null) {
            for (String id : userIDList) list.add(IMStore.profile(id).copy());
        }
        IMStore.succeed(callback, list);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        final String user = loginUser;
        if (user == null) {
            IMStore.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (info == null) {
            IMStore.fail(callback, IMStore.ERR_INVALID_PARAMETERS, "info is null");
            return;
        }
        V2TIMUserFullInfo profile = IMStore.profile(user);
        synchronized (IMStore.class) {
            profile.merge(info);
        }
        IMStore.succeed(callback);
        final V2TIMSDKListener listener = sdkListener;
        if (listener != null) {
            final V2TIMUserFullInfo copy = profile.copy();
            IMStore.post(() -> listener.onSelfInfoUpdated(copy));
        }
    }

    void log(String msg) {
        V2TIMSDKConfig c = config;
        if (c != null && c.getLogLevel() != V2TIMSDKConfig.V2TIM_LOG_NONE && c.getLogLevel() <= V2TIMSDKConfig.V2TIM_LOG_INFO) {
            Log.i(IMStore.TAG, msg);
        }
    }
}
