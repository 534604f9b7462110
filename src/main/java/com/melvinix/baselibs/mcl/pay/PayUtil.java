package com.melvinix.baselibs.mcl.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay payment: the SDK call runs on a worker thread and its result map is sent to the handler
 * as Message.obj.
 */
public class PayUtil {
    public static final int SDK_PAY_FLAG = 1;
    private static final PayUtil INSTANCE = new PayUtil();

    public static PayUtil instance() {
        return INSTANCE;
    }

    public void AliPayUtil(Activity activity, String orderInfo, Handler handler) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            Message msg = handler.obtainMessage(SDK_PAY_FLAG, result);
            handler.sendMessage(msg);
        }).start();
    }

    /**
     * The Alipay result map: resultStatus ("9000" paid), result and memo.
     */
    public static class PayResult {
        private String resultStatus;
        private String result;
        private String memo;

        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) return;
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
            memo = rawResult.get("memo");
        }

        public String getResultStatus() {
            return resultStatus == null ? "" : resultStatus;
        }

        public String getResult() {
            return result;
        }

        public String getMemo() {
            return memo;
        }
    }
}
