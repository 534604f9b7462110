// Stand-in for Huawei HMS's com.huawei.hms.aaid.HmsInstanceId (push tokens come from HMS Core on a Huawei
// device): no token can be had here, so getToken throws ApiException.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (appId == null || appId.isEmpty()) {
            throw new ApiException(ApiException.HMS_CORE_NOT_AVAILABLE, "no client/app_id (agconnect-services.json)");
        }
        throw new ApiException(ApiException.HMS_CORE_NOT_AVAILABLE, "HMS Core is not available, no token for " + appId);
    }
}
