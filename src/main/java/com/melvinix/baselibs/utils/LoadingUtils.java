package com.melvinix.baselibs.utils;

import android.app.Activity;
import android.app.Dialog;

import com.melvinix.baselibs.view.DialogUtil;

/**
 * One shared loading dialog: showLoadProgress replaces any earlier one, hideProgress closes it.
 */
public class LoadingUtils {
    private static Dialog sDialog;

    public static void showLoadProgress(Activity activity) {
        hideProgress();
        if (activity == null || activity.isFinishing()) return;
        sDialog = DialogUtil.loadingDialog(activity);
        sDialog.show();
    }

    public static void hideProgress() {
        if (sDialog != null && sDialog.isShowing()) {
            try {
                sDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window's activity is already gone
            }
        }
        sDialog = null;
    }
}
