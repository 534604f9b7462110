/*
 * Converts pixels to dp, rounding to nearest: 30px at density 2 gives 15.
 */
package com.melvinix.baselibs.utils;

import android.content.Context;

public class DMUtils {

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
