// Stand-in for the YCVideoPlayer kernel module (com.yc.kernel, JitPack-only). The library picks
// ExoPlayer, IjkPlayer (native) or MediaPlayer by type; only the platform MediaPlayer exists here,
// so every type gets that kernel.
package com.yc.kernel.utils;

import com.yc.kernel.factory.PlayerFactory;
import com.yc.kernel.impl.MediaPlayerFactory;

public final class PlayerFactoryUtils {
    private PlayerFactoryUtils() {
    }

    public static PlayerFactory getPlayer(int type) {
        return new MediaPlayerFactory();
    }
}
