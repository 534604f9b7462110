package talnebex.net.facetofacejobprojrct.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd that hides the page's own info views while the player's control bar is shown (and shows
 * them again when it is cleared), and reports playback progress.
 */
public class CustomVideoPlayer extends JzvdStd {

    public interface OnVideoPlayProgressListener {
        void onProgress(int progress, long position, long duration);
    }

    private final List<View> mGoneViews = new ArrayList<>();
    private OnVideoPlayProgressListener mProgressListener;

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGoneView(View... views) {
        mGoneViews.clear();
        mGoneViews.addAll(Arrays.asList(views));
    }

    public void setOnVideoPlayProgressListener(OnVideoPlayProgressListener listener) {
        mProgressListener = listener;
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg, bottomPro, retryLayout);
        // Also called from the base constructor, before this class's fields exist.
        if (mGoneViews == null) return;
        int visibility = bottomCon == View.VISIBLE ? View.GONE : View.VISIBLE;
        for (View view : mGoneViews) {
            if (view != null) view.setVisibility(visibility);
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (mProgressListener != null && duration > 0) {
            mProgressListener.onProgress(progress, position, duration);
        }
    }
}
