/*
 * Gives the player render views that wrap the library's SurfaceView-based view and change only its
 * scaling. TikTokRenderView forwards attach, getView and release to the proxy. It records the
 * video size and the last requested scale type, and re-applies the choice whenever either one
 * changes.
 */
package talnebex.net.facetofacejobprojrct.home.tiktok;

import android.content.Context;
import android.view.View;

import com.yc.kernel.inter.AbstractVideoPlayer;
import com.yc.video.surface.InterSurfaceView;
import com.yc.video.surface.MeasureHelper;
import com.yc.video.surface.SurfaceFactory;
import com.yc.video.surface.SurfaceViewFactory;

/**
 * Render views for the full-screen feed: a portrait video fills the page (centre crop), a
 * landscape one keeps the scale type the player asks for.
 */
public class TikTokRenderViewFactory extends SurfaceFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public InterSurfaceView createRenderView(Context context) {
        return new TikTokRenderView(SurfaceViewFactory.create().createRenderView(context));
    }

    static class TikTokRenderView implements InterSurfaceView {
        private final InterSurfaceView mProxy;
        private int mVideoWidth;
        private int mVideoHeight;
        private int mScaleType = MeasureHelper.SCALE_DEFAULT;

        TikTokRenderView(InterSurfaceView proxy) {
            mProxy = proxy;
        }

        @Override
        public void attachToPlayer(AbstractVideoPlayer player) {
            mProxy.attachToPlayer(player);
        }

        @Override
        public void setVideoSize(int videoWidth, int videoHeight) {
            mVideoWidth = videoWidth;
            mVideoHeight = videoHeight;
            mProxy.setVideoSize(videoWidth, videoHeight);
            // Re-applied here because the requested scale type may arrive before the size; until a
            // size is set both dimensions are 0 and the request passes through unchanged.
            setScaleType(mScaleType);
        }

        @Override
        public void setScaleType(int scaleType) {
            mScaleType = scaleType;
            // Example: 720x1280 is taller than wide, so it gets centre crop; 1920x1080 and a
            // square 1080x1080 keep the requested type.
            if (mVideoHeight > mVideoWidth) {
                mProxy.setScaleType(MeasureHelper.SCALE_CENTER_CROP);
            } else {
                mProxy.setScaleType(scaleType);
            }
        }

        @Override
        public View getView() {
            return mProxy.getView();
        }

        @Override
        public void release() {
            mProxy.release();
        }
    }
}
