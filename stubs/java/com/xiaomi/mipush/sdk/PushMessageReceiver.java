// Stand-in for Xiaomi MiPush's com.xiaomi.mipush.sdk.PushMessageReceiver: the receiver an app extends. It
// turns the command results that MiPushClient broadcasts into onReceiveRegisterResult / onCommandResult
// calls; the default callbacks log.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only intents with a command extra are handled, and the argument list is empty, so no
        // registration id arrives; the real receiver also hands pushed messages to the callbacks
        // below, which this stub never calls.
        String command = intent.getStringExtra(MiPushClient.EXTRA_COMMAND);
        if (command == null) return;
        MiPushCommandMessage message = new MiPushCommandMessage(command, new ArrayList<String>(),
                intent.getLongExtra(MiPushClient.EXTRA_RESULT_CODE, MiPushClient.ERROR_SERVICE_UNAVAILABLE),
                intent.getStringExtra(MiPushClient.EXTRA_REASON));
        if (MiPushClient.COMMAND_REGISTER.equals(command)) onReceiveRegisterResult(context, message);
        onCommandResult(context, message);
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.d(TAG, "onReceivePassThroughMessage " + message);
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.d(TAG, "onNotificationMessageClicked " + message);
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.d(TAG, "onNotificationMessageArrived " + message);
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.d(TAG, "onReceiveRegisterResult " + message);
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.d(TAG, "onCommandResult " + message);
    }
}
