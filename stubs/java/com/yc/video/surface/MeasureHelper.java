// Stand-in for the YCVideoPlayer video module (com.yc.video, JitPack-only): sizes a render view
// for the video size and the screen scale type (VideoPlayer.setScreenScaleType).
package com.yc.video.surface;

import android.view.View;

public class MeasureHelper {
    public static final int SCALE_DEFAULT = 0;
    public static final int SCALE_16_9 = 1;
    public static final int SCALE_4_3 = 2;
    public static final int SCALE_MATCH_PARENT = 3;
    public static final int SCALE_ORIGINAL = 4;
    public static final int SCALE_CENTER_CROP = 5;

    private int mVideoWidth;
    private int mVideoHeight;
    private int mScaleType;

    public void setVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
    }

    public void setScaleType(int scaleType) {
        mScaleType = scaleType;
    }

    /** Returns {width, height} for the given measure specs. */
    public int[] doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (mScaleType == SCALE_MATCH_PARENT || mVideoWidth == 0 || mVideoHeight == 0 || width == 0 || height == 0) {
            return new int[]{width, height};
        }
        switch (mScaleType) {
            case SCALE_16_9:
                return fit(width, height, 16, 9);
            case SCALE_4_3:
                return fit(width, height, 4, 3);
            case SCALE_ORIGINAL:
                return new int[]{mVideoWidth, mVideoHeight};
            case SCALE_CENTER_CROP:
                // The larger scale makes the video cover the whole view; the parent clips the rest.
                float scale = Math.max(width / (float) mVideoWidth, height / (float) mVideoHeight);
                return new int[]{Math.round(mVideoWidth * scale), Math.round(mVideoHeight * scale)};
            default:
                return fit(width, height, mVideoWidth, mVideoHeight);
        }
    }

    private static int[] fit(int width, int height, int ratioW, int ratioH) {
        if (width * ratioH > height * ratioW) {
            return new int[]{height * ratioW / ratioH, height};
        }
        return new int[]{width, width * ratioH / ratioW};
    }
}
