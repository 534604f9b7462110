// Stand-in for Huawei HMS Push's com.huawei.hms.push.HmsMessageService: the service an app extends to hear
// about push messages and tokens. Nothing pushes here (no HMS Core), so these callbacks only run when
// called; by default they log.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class HmsMessageService extends Service {
    private static final String TAG = "HmsMessageService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
        Log.d(TAG, "onMessageReceived " + message);
    }

    public void onMessageSent(String msgId) {
        Log.d(TAG, "onMessageSent " + msgId);
    }

    public void onSendError(String msgId, Exception exception) {
        Log.d(TAG, "onSendError " + msgId + " " + exception);
    }

    public void onNewToken(String token) {
        Log.d(TAG, "onNewToken " + token);
    }

    public void onTokenError(Exception exception) {
        Log.d(TAG, "onTokenError " + exception);
    }

    public void onMessageDelivered(String msgId, Exception exception) {
        Log.d(TAG, "onMessageDelivered " + msgId + " " + exception);
    }
}
