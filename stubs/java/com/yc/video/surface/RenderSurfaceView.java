// Stand-in for the YCVideoPlayer video module (com.yc.video, JitPack-only): a SurfaceView that
// hands its surface to the kernel and sizes itself with MeasureHelper.
package com.yc.video.surface;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.yc.kernel.inter.AbstractVideoPlayer;

/**
 * Unlike the library's render views, this stub supports no video rotation or screenshots; it only
 * hands its holder to the kernel and sizes itself.
 */
public class RenderSurfaceView extends SurfaceView implements InterSurfaceView, SurfaceHolder.Callback {
    private final MeasureHelper mMeasureHelper = new MeasureHelper();
    private AbstractVideoPlayer mPlayer;

    public RenderSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void attachToPlayer(AbstractVideoPlayer player) {
        mPlayer = player;
        if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            player.setDisplay(getHolder());
        }
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        mMeasureHelper.setVideoSize(videoWidth, videoHeight);
        requestLayout();
    }

    @Override
    public void setScaleType(int scaleType) {
        mMeasureHelper.setScaleType(scaleType);
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void release() {
        getHolder().removeCallback(this);
        mPlayer = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = mMeasureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mPlayer != null) mPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mPlayer != null) mPlayer.setDisplay(null);
    }
}
