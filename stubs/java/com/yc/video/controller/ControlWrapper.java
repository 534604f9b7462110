// Stand-in for the YCVideoPlayer video module (com.yc.video, JitPack-only): what a control
// component may do with the player it is attached to.
package com.yc.video.controller;

import com.yc.video.player.VideoPlayer;

public class ControlWrapper {
    private final VideoPlayer<?> mPlayer;

    public ControlWrapper(VideoPlayer<?> player) {
        mPlayer = player;
    }

    public void togglePlay() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else if (mPlayer.getCurrentPlayState() == VideoPlayer.STATE_PAUSED) {
            mPlayer.resume();
        } else {
            mPlayer.start();
        }
    }

    public int getCurrentPlayState() {
        return mPlayer.getCurrentPlayState();
    }
}
