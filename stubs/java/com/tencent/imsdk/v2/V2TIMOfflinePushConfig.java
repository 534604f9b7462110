// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMOfflinePushConfig: a vendor push
// certificate id and the device token registered for offline pushes.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {
    private final long businessID;
    private final String token;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this.businessID = businessID;
        this.token = token;
    }

    long getBusinessID() {
        return businessID;
    }

    String getToken() {
        return token;
    }
}
