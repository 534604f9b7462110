// Stand-in for the YCVideoPlayer video module (com.yc.video, JitPack-only): a control component
// that BaseVideoController.addControlComponent attaches to the player.
package com.yc.video.ui.view;

import android.view.View;

import com.yc.video.controller.ControlWrapper;

public interface InterControlView {
    /** Called when the component is added to a controller that has a player. */
    void attach(ControlWrapper controlWrapper);

    View getView();

    /** One of the VideoPlayer.STATE_* values. */
    void onPlayStateChanged(int playState);
}
