/*
 * Reads sizes from display metrics: screen sizes from the given context's resources, and dp
 * conversion from the system resources.
 */
package talnebex.net.facetofacejobprojrct.video.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen size and dp conversion from the display metrics.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
