package talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A bar above the message list showing a view the app supplies with setView. A tap on the bar hides
 * it, unless alwaysShow is set.
 */
public class NoticeLayout extends RelativeLayout {
    private View mContentView;
    private boolean mAlwaysShow;

    public NoticeLayout(Context context) {
        super(context);
        init();
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnClickListener(v -> {
            if (!mAlwaysShow) {
                setVisibility(GONE);
            }
        });
    }

    /**
     * Replaces the bar's content with the given layout, as high as its content, and shows the bar.
     */
    public void setView(int layoutResId) {
        removeAllViews();
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(VISIBLE);
    }

    public void alwaysShow(boolean show) {
        mAlwaysShow = show;
        if (show) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * The content set with setView (not the window's root), so that callers find and show or hide
     * the supplied view; before setView, the usual root.
     */
    @Override
    public View getRootView() {
        return mContentView != null ? mContentView : super.getRootView();
    }
}
