package talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * IM events the kit hands on to the app; subclasses override what they need.
 */
public abstract class IMEventListener {
    private static final String TAG = IMEventListener.class.getSimpleName();

    /**
     * The account was logged in on another device.
     */
    public void onForceOffline() {
        Log.v(TAG, "onForceOffline");
    }

    /**
     * The user signature is no longer valid; the user has to log in again.
     */
    public void onUserSigExpired() {
        Log.v(TAG, "onUserSigExpired");
    }

    public void onNewMessage(V2TIMMessage msg) {
        Log.v(TAG, "onNewMessage");
    }
}
