// Stand-in for the YCVideoPlayer kernel module (com.yc.kernel, JitPack-only): makes
// AndroidMediaPlayer kernels.
package com.yc.kernel.impl;

import android.content.Context;

import com.yc.kernel.factory.PlayerFactory;

public class MediaPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {
    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
