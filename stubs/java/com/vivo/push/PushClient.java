// Stand-in for vivo Push's com.vivo.push.PushClient (needs a vivo device's push service and vivo's servers).
// Push is not supported here: turnOnPush reports state 101 (not supported) on the main thread and there is
// no registration id. initialize reads the app id/key meta-data the real client needs.
package com.vivo.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class PushClient {
    public static final int STATE_NOT_SUPPORTED = 101;
    private static PushClient instance;

    private final Context context;
    private boolean initialized;

    private PushClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient(context);
        return instance;
    }

    public void initialize() {
        String appId = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) appId = String.valueOf(meta.get("com.vivo.push.app_id"));
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("PushClient", "no package info: " + e);
        }
        initialized = true;
        Log.i("PushClient", "initialize, app id " + appId + ", vivo push service not available");
    }

    public boolean isSupport() {
        return false;
    }

    public void turnOnPush(final IPushActionListener listener) {
        if (!initialized) Log.w("PushClient", "turnOnPush before initialize");
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(STATE_NOT_SUPPORTED));
    }

    public String getRegId() {
        return null;
    }
}
