// Stand-in for the YCVideoPlayer video module (com.yc.video, JitPack-only): makes
// RenderSurfaceView render views.
package com.yc.video.surface;

import android.content.Context;

public class SurfaceViewFactory extends SurfaceFactory {
    public static SurfaceViewFactory create() {
        return new SurfaceViewFactory();
    }

    @Override
    public InterSurfaceView createRenderView(Context context) {
        return new RenderSurfaceView(context);
    }
}
