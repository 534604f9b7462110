// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (payment needs the Alipay app or Alipay's
// servers). No payment can be made here: every order answers unpaid, resultStatus "4000" (payment failed).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", orderInfo == null || orderInfo.isEmpty() ? "empty order" : "Alipay is not available: not paid");
        return result;
    }
}
