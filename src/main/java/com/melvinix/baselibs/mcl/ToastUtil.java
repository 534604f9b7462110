/*
 * Displays short toasts for a message or a string resource. Calls from other threads are posted to
 * a main-looper handler, so showNow and the shared sToast field are only touched on the main
 * thread.
 */
package com.melvinix.baselibs.mcl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.melvinix.baselibs.application.AppContext;

/**
 * Toasts on the application context; safe from any thread, a new toast replaces the shown one.
 */
public class ToastUtil {
    private static Toast sToast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        // Null or empty text is dropped, so show(resId) on an empty string resource shows nothing.
        if (TextUtils.isEmpty(msg)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(msg);
        } else {
            HANDLER.post(() -> showNow(msg));
        }
    }

    public static void show(int resId) {
        show(AppContext.instance.getString(resId));
    }

    private static void showNow(String msg) {
        if (sToast != null) sToast.cancel();
        sToast = Toast.makeText(AppContext.instance, msg, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
