/*
 * Receives OPPO push SDK callbacks and passes the registration id on to Tencent IM offline push.
 * When registration succeeds, onRegister saves the id in SPUtil under "OPPOPushtoken"; when it
 * fails, onRegister falls back to the saved id. It then calls setOfflinePushConfig with the OPPO
 * certificate id. The other callbacks only log. createNotificationChannel sets up a
 * high-importance channel with id tuikit.
 */
package talnebex.net.facetofacejobprojrct.Push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.melvinix.baselibs.mcl.SPUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

/**
 * OPPO push callbacks: a registration id is kept ("OPPOPushtoken") and handed to IM offline push,
 * as the Huawei and vivo channels do; a failed registration reuses the kept id.
 */
public class OPPOPushImpl implements ICallBackResultService {
    private static final String TAG = "OPPOPushImpl";
    /** Certificate id of the OPPO channel in the IM console. */
    static final long OPPO_PUSH_BUSINESS_ID = 0;
    /**
     * Channel id given to NotificationChannel; notifications land in this channel only when they
     * are posted with the same id.
     */
    static final String CHANNEL_ID = "tuikit";

    public void createNotificationChannel(Context context) {
        // Notification channels exist only from Android 8.0 (API 26), so older versions return
        // early.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "消息推送", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("对面消息推送");
        // Creating a channel whose id already exists updates its name and description instead of
        // adding a second channel, so repeated calls are fine.
        manager.createNotificationChannel(channel);
    }

    @Override
    public void onRegister(int responseCode, String registerID) {
        Log.i(TAG, "onRegister code=" + responseCode + " regId=" + registerID);
        String token = registerID;
        // Code 0 with a non-empty id counts as success; any other result reuses the id saved by an
        // earlier success.
        if (responseCode == 0 && !TextUtils.isEmpty(registerID)) {
            SPUtil.putValue("OPPOPushtoken", registerID);
        } else {
            token = String.valueOf(SPUtil.getValue("OPPOPushtoken", ""));
        }
        // With neither a fresh id nor a saved one, offline push is left unconfigured.
        if (TextUtils.isEmpty(token)) return;
        // The IM result is only logged; a failure here is not retried.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(new V2TIMOfflinePushConfig(OPPO_PUSH_BUSINESS_ID, token), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "setOfflinePushConfig success");
            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "setOfflinePushConfig failed " + code + " " + desc);
            }
        });
    }

    @Override
    public void onUnRegister(int responseCode) {
        Log.i(TAG, "onUnRegister code=" + responseCode);
    }

    @Override
    public void onSetPushTime(int responseCode, String pushTime) {
        Log.i(TAG, "onSetPushTime code=" + responseCode + " time=" + pushTime);
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
        Log.i(TAG, "onGetPushStatus code=" + responseCode + " status=" + status);
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        Log.i(TAG, "onGetNotificationStatus code=" + responseCode + " status=" + status);
    }

    @Override
    public void onError(int errorCode, String message) {
        Log.e(TAG, "onError code=" + errorCode + " " + message);
    }
}
