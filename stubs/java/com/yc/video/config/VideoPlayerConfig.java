// Stand-in for the YCVideoPlayer video module (com.yc.video, JitPack-only): global player settings
// that new VideoPlayer views start from (see VideoViewManager.setConfig).
package com.yc.video.config;

import android.content.Context;

import com.yc.kernel.factory.PlayerFactory;
import com.yc.kernel.impl.MediaPlayerFactory;
import com.yc.video.surface.SurfaceFactory;
import com.yc.video.surface.SurfaceViewFactory;

/**
 * The library's config holds more settings, such as mobile-network playback, orientation, audio
 * focus and screen scale type; this stub keeps only context, logging and the two factories.
 */
public class VideoPlayerConfig {
    public final Context mContext;
    public final boolean mIsEnableLog;
    public final PlayerFactory mPlayerFactory;
    public final SurfaceFactory mRenderViewFactory;

    private VideoPlayerConfig(Builder builder) {
        mContext = builder.context;
        mIsEnableLog = builder.logEnabled;
        mPlayerFactory = builder.playerFactory != null ? builder.playerFactory : new MediaPlayerFactory();
        mRenderViewFactory = builder.renderViewFactory != null ? builder.renderViewFactory : SurfaceViewFactory.create();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Context context;
        private boolean logEnabled;
        private PlayerFactory playerFactory;
        private SurfaceFactory renderViewFactory;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setLogEnabled(boolean enabled) {
            this.logEnabled = enabled;
            return this;
        }

        public Builder setPlayerFactory(PlayerFactory factory) {
            this.playerFactory = factory;
            return this;
        }

        public Builder setRenderViewFactory(SurfaceFactory factory) {
            this.renderViewFactory = factory;
            return this;
        }

        public VideoPlayerConfig build() {
            return new VideoPlayerConfig(this);
        }
    }
}
