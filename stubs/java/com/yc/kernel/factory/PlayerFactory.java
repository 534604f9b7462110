// Stand-in for the YCVideoPlayer kernel module (com.yc.kernel, JitPack-only): makes player kernels.
package com.yc.kernel.factory;

import android.content.Context;

import com.yc.kernel.inter.AbstractVideoPlayer;

public abstract class PlayerFactory<P extends AbstractVideoPlayer> {
    public abstract P createPlayer(Context context);
}
