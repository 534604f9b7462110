/*
 * Shows short text toasts through one Toast and one TextView kept in static fields, so successive
 * messages reuse the same toast and only change its text. The first makeText call builds the toast
 * from the ui_toast layout and places it at the top of the screen, 60 dp down. The toast and view
 * keep the context from that first call.
 */
package com.melvinix.baselibs.application;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.melvinix.baselibs.R;

public class WinToast {

    private static Toast toast;

    private static TextView view;

    /**
     * Offset in dp; it is converted to pixels once and cached in offsetValue, where 0 means not
     * yet computed.
     */
    private static int offset = 60;

    private static int offsetValue = 0;

    public static void toast(Context context, int resId) {
        WinToast.makeText(context, context.getResources().getText(resId)).show();
    }

    public static void toast(Context context, CharSequence msg) {
        WinToast.makeText(context, msg).show();
    }


    /**
     * Make a standard toast that just contains a text view.
     *
     * @param context  The context to use.
     * @param text     The text to show.  Can be formatted text.
     *
     * @return  Toast
     *
     */
    public static Toast makeText(Context context, CharSequence text) {
        if (toast == null) {
            if (view == null) {
                LayoutInflater mInflater = (LayoutInflater)context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                view = (TextView) mInflater.inflate(R.layout.ui_toast, null);
            }
            toast = new Toast(context);
            toast.setView(view);
            if (offsetValue == 0) {
                DisplayMetrics mDisplayMetrics = new DisplayMetrics();
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(mDisplayMetrics);
                // For example, 60 dp at a display density of 2.0 gives 120 px.
                offsetValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offset, mDisplayMetrics);
            }
            toast.setGravity(Gravity.TOP, 0, offsetValue);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        // The text is set on every call, including when the toast already exists, so the returned
        // toast shows the latest message.
        view.setText(text);
        return toast;
    }
}
