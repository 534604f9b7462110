// Stand-in for the YCVideoPlayer video module (com.yc.video, JitPack-only): holds the global
// VideoPlayerConfig.
package com.yc.video.player;

import com.yc.video.config.VideoPlayerConfig;

public final class VideoViewManager {
    private static VideoPlayerConfig sConfig;

    private VideoViewManager() {
    }

    public static synchronized void setConfig(VideoPlayerConfig config) {
        sConfig = config;
    }

    public static synchronized VideoPlayerConfig getConfig() {
        if (sConfig == null) sConfig = VideoPlayerConfig.newBuilder().build();
        return sConfig;
    }
}
