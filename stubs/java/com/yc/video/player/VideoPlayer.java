// Stand-in for the YCVideoPlayer video module (com.yc.video, JitPack-only): a FrameLayout that
// plays one URL through a kernel from its PlayerFactory, drawn on a render view from its
// SurfaceFactory, with a controller laid on top. The play position of each URL is kept in
// com.yc.videosqllite's LocationManager and resumed from there.
package com.yc.video.player;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.yc.kernel.factory.PlayerFactory;
import com.yc.kernel.inter.AbstractVideoPlayer;
import com.yc.kernel.inter.VideoPlayerListener;
import com.yc.video.config.VideoPlayerConfig;
import com.yc.video.controller.BaseVideoController;
import com.yc.video.surface.InterSurfaceView;
import com.yc.video.surface.SurfaceFactory;
import com.yc.video.tool.PlayerUtils;
import com.yc.videosqllite.manager.LocationManager;

/**
 * Unlike the library's player, this stub has no fullscreen or tiny-window modes, no audio focus
 * handling and no duration or speed queries.
 */
public class VideoPlayer<P extends AbstractVideoPlayer> extends FrameLayout {
    /**
     * The library defines further states, such as buffering, that this stub never enters.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;

    private final FrameLayout mPlayerContainer;
    private final PlayerFactory<P> mPlayerFactory;
    private SurfaceFactory mRenderViewFactory;
    private P mPlayer;
    private InterSurfaceView mRenderView;
    private BaseVideoController mController;
    private String mUrl;
    private boolean mLooping;
    private int mScreenScaleType;
    private int mVideoWidth;
    private int mVideoHeight;
    private int mCurrentPlayState = STATE_IDLE;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    @SuppressWarnings("unchecked")
    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        VideoPlayerConfig config = VideoViewManager.getConfig();
        mPlayerFactory = config.mPlayerFactory;
        mRenderViewFactory = config.mRenderViewFactory;
        mPlayerContainer = new FrameLayout(context);
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRenderViewFactory(SurfaceFactory factory) {
        mRenderViewFactory = factory;
    }

    public void setController(BaseVideoController controller) {
        if (mController != null) mPlayerContainer.removeView(mController);
        mController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            PlayerUtils.removeViewFormParent(controller);
            mPlayerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(mCurrentPlayState);
        }
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mPlayer != null) mPlayer.setLooping(looping);
    }

    public void setScreenScaleType(int screenScaleType) {
        mScreenScaleType = screenScaleType;
        if (mRenderView != null) mRenderView.setScaleType(screenScaleType);
    }

    /** Starts from idle (or after an error or the end), or continues a paused video. */
    public void start() {
        if (mCurrentPlayState == STATE_PAUSED) {
            resume();
            return;
        }
        if (mCurrentPlayState == STATE_PREPARING || mCurrentPlayState == STATE_PLAYING) return;
        releasePlayer();
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        mPlayer = mPlayerFactory.createPlayer(getContext());
        mPlayer.setPlayerEventListener(mListener);
        mPlayer.initPlayer();
        mPlayer.setLooping(mLooping);
        mRenderView = mRenderViewFactory.createRenderView(getContext());
        mRenderView.setScaleType(mScreenScaleType);
        mRenderView.attachToPlayer(mPlayer);
        mPlayerContainer.addView(mRenderView.getView(), 0,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setPlayState(STATE_PREPARING);
        mPlayer.setDataSource(mUrl);
        if (mCurrentPlayState == STATE_PREPARING) mPlayer.prepareAsync();
    }

    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING && mPlayer != null) {
            mPlayer.pause();
            savePosition();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED && mPlayer != null) {
            mPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        if (mCurrentPlayState == STATE_IDLE) return;
        savePosition();
        releasePlayer();
        if (mController != null) mController.removeAllPrivateComponent();
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView.getView());
            mRenderView.release();
            mRenderView = null;
        }
    }

    private void savePosition() {
        if (mPlayer != null && mUrl != null && mCurrentPlayState != STATE_COMPLETED) {
            LocationManager.getInstance().put(mUrl, mPlayer.getCurrentPosition());
        }
    }

    private void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mController != null) mController.setPlayState(playState);
    }

    private final VideoPlayerListener mListener = new VideoPlayerListener() {
        @Override
        public void onPrepared() {
            if (mPlayer == null) return;
            setPlayState(STATE_PREPARED);
            long position = LocationManager.getInstance().get(mUrl);
            if (position > 0) mPlayer.seekTo(position);
            mPlayer.start();
            setPlayState(STATE_PLAYING);
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            mVideoWidth = width;
            mVideoHeight = height;
            if (mRenderView != null) {
                mRenderView.setScaleType(mScreenScaleType);
                mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
            }
        }

        @Override
        public void onCompletion() {
            LocationManager.getInstance().put(mUrl, 0);
            setPlayState(STATE_COMPLETED);
        }

        @Override
        public void onError() {
            setPlayState(STATE_ERROR);
        }
    };
}
