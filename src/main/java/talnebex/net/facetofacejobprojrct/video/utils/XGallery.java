/*
 * Shows a horizontal gallery through a ViewPager that is centred in this layout and narrowed to a
 * third of its width. Child clipping is turned off on both views, so neighbouring pages draw
 * outside the pager's own bounds. Touches that reach this layout are shifted into the pager's
 * coordinates and handed to it, so dragging a side page also moves the pager. Page selections are
 * forwarded to one optional listener.
 */
package talnebex.net.facetofacejobprojrct.video.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Horizontal gallery: a centred ViewPager a third of the width wide whose neighbours stay
 * visible on both sides; touches anywhere in the strip drive the pager.
 */
public class XGallery extends FrameLayout {

    /**
     * Receives the position of each page the pager selects.
     */
    public interface OnGalleryPageSelectListener {
        void onGalleryPageSelected(int position);
    }

    private final ViewPager mViewPager;
    private OnGalleryPageSelectListener mListener;

    public XGallery(Context context) {
        this(context, null);
    }

    public XGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        mViewPager = new ViewPager(context);
        mViewPager.setClipChildren(false);
        // Three pages on each side stay created, so the visible neighbours are already laid out
        // when they scroll in.
        mViewPager.setOffscreenPageLimit(3);
        // This is a 4dp gap between pages, converted to pixels.
        mViewPager.setPageMargin((int) (4 * getResources().getDisplayMetrics().density));
        // The pager starts at full size and centred; onSizeChanged then narrows it.
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The listener may be set at any time or left null; selections before that are
                // dropped.
                if (mListener != null) mListener.onGalleryPageSelected(position);
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LayoutParams lp = (LayoutParams) mViewPager.getLayoutParams();
        // The check avoids reposting unchanged params on every resize. For example, a width of
        // 1080 gives a pager width of 360.
        if (lp.width != w / 3) {
            lp.width = w / 3;
            // The change is posted, so the new width is applied in a later layout pass instead of
            // during the current size change.
            post(() -> mViewPager.setLayoutParams(lp));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Moves the touch into the pager's coordinates so the side pages can be dragged too.
        event.offsetLocation(-mViewPager.getLeft(), 0);
        // The pager's result is returned, so the rest of the gesture keeps coming here only while
        // the pager accepts it.
        return mViewPager.dispatchTouchEvent(event);
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
    }

    public void setOnGalleryPageSelectListener(OnGalleryPageSelectListener listener) {
        mListener = listener;
    }
}
