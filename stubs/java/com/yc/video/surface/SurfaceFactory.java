// Stand-in for the YCVideoPlayer video module (com.yc.video, JitPack-only): makes render views.
package com.yc.video.surface;

import android.content.Context;

public abstract class SurfaceFactory {
    public abstract InterSurfaceView createRenderView(Context context);
}
