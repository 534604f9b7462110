package talnebex.net.facetofacejobprojrct.home.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yc.video.controller.ControlWrapper;
import com.yc.video.player.VideoPlayer;
import com.yc.video.ui.view.InterControlView;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Overlay of one feed page (cover, author info, like/comment/forward column) that is also the
 * player's control component: it hides the cover once the video plays and shows a play mark while
 * paused. The adapter reaches the player through mControlWrapper.
 */
public class TikTokView extends FrameLayout implements InterControlView {
    public ControlWrapper mControlWrapper;
    private final ImageView mThumb;
    private final ImageView mPlay;

    public TikTokView(Context context) {
        this(context, null);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_tiktok_view, this, true);
        mThumb = findViewById(R.id.iv_thumb);
        mPlay = findViewById(R.id.iv_play);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoPlayer.STATE_IDLE:
            case VideoPlayer.STATE_PREPARING:
            case VideoPlayer.STATE_ERROR:
                mThumb.setVisibility(VISIBLE);
                mPlay.setVisibility(GONE);
                break;
            case VideoPlayer.STATE_PAUSED:
                mThumb.setVisibility(GONE);
                mPlay.setVisibility(VISIBLE);
                break;
            default:
                mThumb.setVisibility(GONE);
                mPlay.setVisibility(GONE);
                break;
        }
    }
}
