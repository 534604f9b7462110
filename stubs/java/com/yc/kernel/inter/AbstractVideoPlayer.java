// Stand-in for the YCVideoPlayer kernel module (com.yc.kernel, JitPack-only): the player kernel that
// com.yc.video.player.VideoPlayer drives.
package com.yc.kernel.inter;

import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * The library's kernel also declares reset, duration, buffering, volume and speed methods, absent
 * here.
 */
public abstract class AbstractVideoPlayer {
    protected VideoPlayerListener mPlayerEventListener;

    public void setPlayerEventListener(VideoPlayerListener listener) {
        mPlayerEventListener = listener;
    }

    public abstract void initPlayer();

    public abstract void setDataSource(String path);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void release();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract long getCurrentPosition();

    public abstract void setSurface(Surface surface);

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void setLooping(boolean looping);
}
