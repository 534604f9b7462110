/*
 * A ViewPager that ignores touches starting within 150dp of the bottom screen edge and leaves them
 * to other views. Elsewhere on the screen it behaves as a normal ViewPager, and both touch
 * handling and interception use the same test.
 */
package talnebex.net.facetofacejobprojrct.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import talnebex.net.facetofacejobprojrct.video.utils.ScreenUtil;

public class ScrollableViewPager extends ViewPager {

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The raw Y value is relative to the screen and is compared with the screen height.
        if (ScreenUtil.getScreenHeight(getContext()) - ev.getRawY() < ScreenUtil.dip2px(150)) {
            // The pager does not consume the event. For example, on a 1920px screen where 150dp is
            // 450px, a touch at rawY 1600 is 320px from the bottom, so it falls through.
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ScreenUtil.getScreenHeight(getContext()) - ev.getRawY() < ScreenUtil.dip2px(150)) {
            // Not intercepting in the same bottom band lets child views keep the gesture instead
            // of the pager taking it.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
