// Stand-in for the YCVideoPlayer kernel module (com.yc.kernel, JitPack-only): events a player kernel
// reports to the VideoPlayer view.
package com.yc.kernel.inter;

public interface VideoPlayerListener {
    void onPrepared();

    void onVideoSizeChanged(int width, int height);

    void onCompletion();

    void onError();
}
