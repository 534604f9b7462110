// Stand-in for HeyTap (OPPO) Push's com.heytap.msp.push.HeytapPushManager (needs an OPPO/ColorOS device's
// push service). Push is not supported here: isSupportPush is false and register reports failure with no
// registration id, on the main thread.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    public static final int ERROR_NOT_SUPPORTED = -1;
    private static boolean debug;

    private HeytapPushManager() {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void init(Context context, boolean needLog) {
        debug = needLog;
    }

    public static void register(Context context, String appKey, String appSecret, final ICallBackResultService callback) {
        if (debug) Log.d("HeytapPushManager", "register " + appKey + ": push service not available");
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(ERROR_NOT_SUPPORTED, null));
        }
    }
}
