/*
 * Returns the status bar height in pixels, reading the framework's internal dimen id by reflection
 * and resolving it through the context's resources.
 */
package cn.bribelia.caption.utils;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * 功能：状态栏高度
 */
public class StatusBarUtils {

    public static int getHeight(Context context) {
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resourceId = Integer.parseInt(field.get(o).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            // Any lookup failure is only logged, so 0 is returned.
            e.printStackTrace();
        }
        return statusBarHeight;
    }

}
