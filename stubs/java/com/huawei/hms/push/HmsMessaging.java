// Stand-in for Huawei HMS Push's com.huawei.hms.push.HmsMessaging (needs HMS Core on a Huawei device):
// there is no HMS Core here, so turning push on fails with ApiException HMS_CORE_NOT_AVAILABLE.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class HmsMessaging {
    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public Task<Void> turnOnPush() {
        return new Task<>(new ApiException(ApiException.HMS_CORE_NOT_AVAILABLE, "HMS Core is not available"));
    }
}
