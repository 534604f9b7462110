// Stand-in for Huawei HMS Push's com.huawei.hms.push.RemoteMessage: the data of a pushed message.
package com.huawei.hms.push;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data == null ? new Bundle() : data;
    }

    @Override
    public String toString() {
        return "RemoteMessage" + data;
    }
}
