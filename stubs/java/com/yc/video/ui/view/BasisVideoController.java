// Stand-in for the YCVideoPlayer video module (com.yc.video, JitPack-only): the stock controller,
// here with one built-in component that shows a loading or error text over the video.
package com.yc.video.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.yc.video.controller.BaseVideoController;
import com.yc.video.controller.ControlWrapper;
import com.yc.video.player.VideoPlayer;

/**
 * The library's stock controller adds title, bottom bar, gesture, error and completion components;
 * this stub adds only one status text that retries on tap.
 */
public class BasisVideoController extends BaseVideoController {

    public BasisVideoController(Context context) {
        super(context);
        addControlComponent(new StatusView(context), false);
    }

    private static class StatusView extends TextView implements InterControlView {
        StatusView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextColor(Color.WHITE);
        }

        @Override
        public void attach(ControlWrapper controlWrapper) {
            setOnClickListener(v -> {
                if (controlWrapper.getCurrentPlayState() == VideoPlayer.STATE_ERROR) controlWrapper.togglePlay();
            });
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == VideoPlayer.STATE_PREPARING) {
                setText("加载中…");
                setVisibility(VISIBLE);
            } else if (playState == VideoPlayer.STATE_ERROR) {
                setText("播放失败，点击重试");
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
            setClickable(playState == VideoPlayer.STATE_ERROR);
        }
    }
}
