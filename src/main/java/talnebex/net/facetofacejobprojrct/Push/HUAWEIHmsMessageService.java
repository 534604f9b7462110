package talnebex.net.facetofacejobprojrct.Push;

import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.melvinix.baselibs.mcl.SPUtil;
import com.melvinix.baselibs.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

/**
 * 华为推送的接收类
 */

public class HUAWEIHmsMessageService extends HmsMessageService {

    /**
     * Log tag is the simple class name, so renaming the class changes the tag.
     */
    private static final String TAG = HUAWEIHmsMessageService.class.getSimpleName();

    /**
     * The system creates this service, so it needs a public no-argument constructor.
     */
    public HUAWEIHmsMessageService() {

    }

    /**
     * onMessageReceived is called when a message is received from a message center
     * @param message message
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.e(TAG, "onMessageReceived message=" + message);
    }

    /**
     * onMessageSent is called when the message is sent successfully
     *
     * param msgId message id
     */
    @Override
    public void onMessageSent(String msgId) {
        // Called when a message is sent successfully.
        Log.e(TAG, "onMessageSent msgId=" + msgId);
    }

    /**
     * onSendError is called when a message fails to be sent
     * @param msgId message id
     * @param exception exception
     */
    @Override
    public void onSendError(String msgId, Exception exception) {
        Log.e(TAG, "onSendError msgId=" + msgId);
    }

    /**
     * onNewToken is called when token refreshes
     *
     * @param token token
     */
    @Override
    public void onNewToken(String token) {
        Log.e(TAG, "onNewToken token=" + token);
        // Saves each refreshed token under the key HWPushtoken.
        SPUtil.putValue("HWPushtoken" , token);
    }

    /**
     * Hands the token and business id to the IM SDK offline push; the result is only logged.
     */
    private void setHwPush(long businessId, String token) {

        V2TIMOfflinePushConfig v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(businessId, token);

        // The callback arrives later; neither outcome is returned to the caller.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(v2TIMOfflinePushConfig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "huawei setOfflinePushToken err code = " + code);
            }

            @Override
            public void onSuccess() {
                LogUtil.e(TAG, "huawei setOfflinePushToken success");
            }
        });
    }

    /**
     * onTokenError is called when the token apply failed
     * @param exception exception
     */
    @Override
    public void onTokenError(Exception exception) {
        Log.e(TAG, "onTokenError exception=" + exception);

        TUIOfflinePushErrorBean errorBean = new TUIOfflinePushErrorBean();
        errorBean.setErrorCode(-1L);
        errorBean.setErrorDescription("huawei onTokenError exception = " + exception);
        Log.e("HWPUSH", "huawei onTokenError exception = " + exception);
    }

    /**
     * onMessageDelivered is called when the message arrives at a terminal side
     *
     * param msgId message id
     */
    @Override
    public void onMessageDelivered(String msgId, Exception exception) {
        Log.i(TAG, "onMessageDelivered msgId=" + msgId);
    }


}
