package com.melvinix.baselibs.utils;

import android.util.Log;

/**
 * Log wrapper; one-argument calls log under a default tag. Set {@link #DEBUG} false to silence it.
 */
public class LogUtil {
    public static boolean DEBUG = true;
    private static final String TAG = "LogUtil";

    public static void d(Object msg) {
        d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (DEBUG) Log.i(tag, String.valueOf(msg));
    }
}
