// Part of the stand-in for AMap's search SDK (the real one asks AMap's servers): answers are worked out
// from the query and handed to the listener on the main thread, as the real asynchronous calls do.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

public final class SearchThread {
    private static Handler handler;

    private SearchThread() {
    }

    public static synchronized void post(Runnable r) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.post(r);
    }

    /** Whether the point is a usable coordinate. */
    public static boolean valid(LatLonPoint p) {
        return p != null && p.isValid();
    }
}
