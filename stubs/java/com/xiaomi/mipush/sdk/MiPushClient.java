// Stand-in for Xiaomi MiPush's com.xiaomi.mipush.sdk.MiPushClient (needs the MIUI push service and Xiaomi's
// servers). registerPush gets no registration id here: it reports a failed "register" command to the app's
// PushMessageReceiver by a broadcast to its own package, as the service would.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_COMMAND = "mipush_command";
    static final String EXTRA_RESULT_CODE = "mipush_result_code";
    static final String EXTRA_REASON = "mipush_reason";
    static final long ERROR_SERVICE_UNAVAILABLE = 70000001L;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appID, String appToken) {
        String reason = appID == null || appID.isEmpty() || appToken == null || appToken.isEmpty()
                ? "app id or app key missing" : "MiPush service is not available";
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_COMMAND, COMMAND_REGISTER)
                .putExtra(EXTRA_RESULT_CODE, ERROR_SERVICE_UNAVAILABLE)
                .putExtra(EXTRA_REASON, reason);
        context.sendBroadcast(intent);
    }
}
