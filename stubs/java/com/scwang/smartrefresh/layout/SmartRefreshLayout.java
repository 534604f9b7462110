// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): a ViewGroup around
// one content view. Pulling down when the content is at its top shows a header and, released far
// enough, starts a refresh; pulling up at the content's end does the same for loading more. The
// listeners are called then; finishRefresh / finishLoadMore put the content back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Moves the content by half the finger's travel beyond the touch slop and applies each new offset
 * with an immediate relayout, using two plain text bars as header and footer; the library animates
 * these moves, including the rebound after a release, a refresh or loading more.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int NONE = 0, REFRESHING = 1, LOADING = 2;

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private int mState = NONE;
    /** Content offset: above 0 shows the header, below 0 the footer. */
    private int mSpinner;
    private float mTouchY;
    private boolean mDragging;
    private boolean mPullDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = makeBar(context, "下拉刷新");
        mFooter = makeBar(context, "上拉加载更多");
        addView(mHeader);
        addView(mFooter);
    }

    private static TextView makeBar(Context context, String text) {
        TextView bar = new TextView(context);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(0, pad, 0, pad);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.GRAY);
        bar.setText(text);
        bar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return bar;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) return child;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (child != mHeader && child != mFooter) {
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mSpinner;
        int bottom = top;
        View content = getContent();
        if (content != null) {
            bottom = top + content.getMeasuredHeight();
            content.layout(left, top, left + content.getMeasuredWidth(), bottom);
        }
        mHeader.layout(left, top - mHeader.getMeasuredHeight(), left + mHeader.getMeasuredWidth(), top);
        mFooter.layout(left, bottom, left + mFooter.getMeasuredWidth(), bottom + mFooter.getMeasuredHeight());
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private boolean canPullDown() {
        View content = getContent();
        return mEnableRefresh && mState == NONE && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = getContent();
        return mEnableLoadMore && mState == NONE && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dy = ev.getY() - mTouchY;
                    if (dy > mTouchSlop && canPullDown()) {
                        mDragging = mPullDown = true;
                    } else if (dy < -mTouchSlop && canPullUp()) {
                        mDragging = true;
                        mPullDown = false;
                    }
                    if (mDragging) {
                        mTouchY = ev.getY();
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragging) {
                    moveSpinner((int) ((ev.getY() - mTouchY) / 2));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                    return true;
                }
                break;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // Keeps the gesture coming even when no child takes the down event.
        return handled || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private void moveSpinner(int offset) {
        if (mPullDown) {
            mSpinner = Math.max(0, offset);
            mHeader.setText(mSpinner >= mHeader.getHeight() ? "释放立即刷新" : "下拉刷新");
        } else {
            mSpinner = Math.min(0, offset);
            mFooter.setText(-mSpinner >= mFooter.getHeight() ? "释放立即加载" : "上拉加载更多");
        }
        requestLayout();
    }

    private void release() {
        if (mPullDown && mSpinner > 0 && mSpinner >= mHeader.getHeight()) {
            startRefresh();
        } else if (!mPullDown && mSpinner < 0 && -mSpinner >= mFooter.getHeight()) {
            startLoadMore();
        } else {
            mSpinner = 0;
            requestLayout();
        }
    }

    private void startRefresh() {
        mState = REFRESHING;
        mSpinner = mHeader.getHeight();
        mHeader.setText("正在刷新…");
        requestLayout();
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mState = LOADING;
        mSpinner = -mFooter.getHeight();
        mFooter.setText("正在加载…");
        requestLayout();
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState == REFRESHING) {
            mState = NONE;
            mSpinner = 0;
            // The header is moved out of sight in this same step, so this text is never seen; the
            // library animates the header closed instead.
            mHeader.setText(success ? "刷新完成" : "刷新失败");
            requestLayout();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == LOADING) {
            mState = NONE;
            mSpinner = 0;
            mFooter.setText(success ? "加载完成" : "加载失败");
            requestLayout();
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != NONE) return false;
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mState != NONE) return false;
        startLoadMore();
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mState == REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return mState == LOADING;
    }
}
