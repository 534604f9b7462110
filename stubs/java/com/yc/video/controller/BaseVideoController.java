// Stand-in for the YCVideoPlayer video module (com.yc.video, JitPack-only): a FrameLayout laid
// over the video that hands player state to its control components.
package com.yc.video.controller;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.yc.video.player.VideoPlayer;
import com.yc.video.tool.PlayerUtils;
import com.yc.video.ui.view.InterControlView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BaseVideoController extends FrameLayout {
    /** Component -> private flag; private components are not added as children of this view. */
    private final LinkedHashMap<InterControlView, Boolean> mComponents = new LinkedHashMap<>();
    private ControlWrapper mControlWrapper;
    private int mPlayState = VideoPlayer.STATE_IDLE;

    public BaseVideoController(Context context) {
        super(context);
    }

    public void setMediaPlayer(VideoPlayer<?> player) {
        mControlWrapper = new ControlWrapper(player);
        for (InterControlView component : mComponents.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(InterControlView component, boolean isPrivate) {
        mComponents.put(component, isPrivate);
        if (mControlWrapper != null) component.attach(mControlWrapper);
        if (!isPrivate) {
            View view = component.getView();
            PlayerUtils.removeViewFormParent(view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        component.onPlayStateChanged(mPlayState);
    }

    /** Drops the private components, which belong to the page the player leaves on release. */
    public void removeAllPrivateComponent() {
        List<InterControlView> drop = new ArrayList<>();
        for (Map.Entry<InterControlView, Boolean> e : mComponents.entrySet()) {
            if (e.getValue()) drop.add(e.getKey());
        }
        for (InterControlView component : drop) mComponents.remove(component);
    }

    public void setPlayState(int playState) {
        mPlayState = playState;
        for (InterControlView component : new ArrayList<>(mComponents.keySet())) {
            component.onPlayStateChanged(playState);
        }
    }
}
