package talnebex.net.facetofacejobprojrct.im;

import android.content.Context;

import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.TUIKit;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * Starts the IM SDK and the chat kit once per process.
 */
public class TXIMUtils {
    /** SDKAppID of the app's Tencent IM console application. */
    public static final int SDKAPPID = 1400000000;
    private static boolean sInitialized;

    public static synchronized void initTxIMSDK(Context context) {
        if (sInitialized || context == null) return;
        TUIKit.init(context.getApplicationContext(), SDKAPPID, TUIKitConfigs.getConfigs());
        sInitialized = true;
    }
}
