// Stand-in for the YCVideoPlayer video module (com.yc.video, JitPack-only): the view a kernel
// draws its frames on.
package com.yc.video.surface;

import android.view.View;

import com.yc.kernel.inter.AbstractVideoPlayer;

public interface InterSurfaceView {
    void attachToPlayer(AbstractVideoPlayer player);

    void setVideoSize(int videoWidth, int videoHeight);

    void setScaleType(int scaleType);

    View getView();

    void release();
}
