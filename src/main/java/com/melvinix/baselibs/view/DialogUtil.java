/*
 * Builds the loading dialog, which the caller shows and dismisses.
 */
package com.melvinix.baselibs.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melvinix.baselibs.R;

/**
 * Builds the (not yet shown) loading dialog: a spinner with an optional message.
 */
public class DialogUtil {

    public static Dialog loadingDialog(Context context) {
        return loadingDialog(context, null);
    }

    public static Dialog loadingDialog(Context context, String message) {
        Dialog dialog = new Dialog(context, R.style.lib_LoadingDialog);
        dialog.setContentView(R.layout.lib_dialog_loading);
        // Neither back nor an outside tap closes it, so the owner must dismiss it, as
        // LoadingUtils.hideProgress does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Without a message the text view keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(message)) {
            TextView text = dialog.findViewById(R.id.lib_loading_text);
            text.setText(message);
            text.setVisibility(View.VISIBLE);
        }
        return dialog;
    }
}
