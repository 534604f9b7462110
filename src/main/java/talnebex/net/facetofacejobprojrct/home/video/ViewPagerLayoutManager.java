/*
 * Turns a RecyclerView into a pager. When the manager joins a RecyclerView it attaches the
 * PagerSnapHelper and an attach-state listener. The scroll overrides record the last scroll delta,
 * and each time scrolling goes idle the position of the snapped view is reported. The listener is
 * optional, and every callback is skipped while it is null.
 */
package talnebex.net.facetofacejobprojrct.home.video;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import talnebex.net.facetofacejobprojrct.home.OnViewPagerListener;

/**
 * LinearLayoutManager that snaps one item per page and reports pages to an OnViewPagerListener:
 * onInitComplete when the first item is attached, onPageSelected when a fling/drag settles on a
 * page, onPageRelease when an item leaves the screen.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mListener;
    /** Scroll direction of the last drag: > 0 towards the next item. */
    private int mDrift;

    private final RecyclerView.OnChildAttachStateChangeListener mAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Fires whenever an attach leaves exactly one child, which is the first page after
            // data loads; it can fire again if the list is emptied and refilled.
            if (mListener != null && getChildCount() == 1) {
                mListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (mListener == null) return;
            // A last delta of 0 counts as forward.
            mListener.onPageRelease(mDrift >= 0, getPosition(view));
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(mAttachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mAttachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null) {
            View snap = mSnapHelper.findSnapView(this);
            if (snap == null) return;
            int position = getPosition(snap);
            // Example: with 5 items, settling on position 4 reports it as the last page; with an
            // empty list there is no snap view, so nothing is reported.
            mListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stores the requested delta, not the amount actually scrolled, so an overscroll at either
        // end still records its direction.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
