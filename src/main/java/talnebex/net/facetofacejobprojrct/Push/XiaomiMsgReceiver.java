/*
 * Receives Xiaomi push events and mostly just logs them. The only state it keeps is a registration
 * id, taken from a register command result whose code is zero. Notification clicks read the "ext"
 * extra and only warn when it is absent or empty. Other command results go straight to the base
 * class.
 */
package talnebex.net.facetofacejobprojrct.Push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melvinix.baselibs.utils.LogUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

/**
 * 小米推送的接收类
 */

public class XiaomiMsgReceiver extends PushMessageReceiver {

    private static final String TAG = XiaomiMsgReceiver.class.getSimpleName();
    /**
     * Stays null until a successful register result arrives on this instance.
     */
    private String mRegId;


    // 接收服务器的消息   透传 , 通知栏
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        LogUtil.e(TAG, "onReceivePassThroughMessage is called. ");
    }

    // 通知栏点击
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        LogUtil.e(TAG, "onNotificationMessageClicked miPushMessage " + miPushMessage.toString());

        Map<String, String> map = miPushMessage.getExtra();
        // A missing key yields null, which TextUtils.isEmpty treats like an empty string.
        String ext = map.get("ext");

        if (TextUtils.isEmpty(ext)) {
            Log.w(TAG, "onNotificationMessageClicked: no extra data found");
        }
    }

    // 通知栏到达
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        LogUtil.d(TAG, "onNotificationMessageArrived is called. ");
    }

    /**
     * 在接收小米推送注册结果时，获取小米推送注册id
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        LogUtil.d(TAG, "onReceiveRegisterResult is called. " + miPushCommandMessage.toString());

        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // First command argument, or null when the list is null or empty; on a successful register
        // it is taken as the registration id.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        LogUtil.d(TAG, "cmd: " + command + " | arg: " + cmdArg1 +
                " | result: " + miPushCommandMessage.getResultCode() +
                " | reason: " + miPushCommandMessage.getReason());

        // Putting the constant first lets equals accept a null command; on any other command or a
        // nonzero code, mRegId keeps its previous value.
        if ("register".equals(command) && miPushCommandMessage.getResultCode() == 0L) {
            mRegId = cmdArg1;
        }
        LogUtil.d(TAG, "regId: " + mRegId);

        // Logged for every result, including "0" on success.
        String errorCode = String.valueOf(miPushCommandMessage.getResultCode());
        LogUtil.e("xiaomi error code:", errorCode);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
    }
}
