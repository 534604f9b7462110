// Stand-in for XPopup 2.x (com.lxj:xpopup, not served): animates a popup's content in and out.
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {
    protected final View targetView;
    protected final int duration;

    public PopupAnimator(View target, int duration) {
        this.targetView = target;
        this.duration = duration;
    }

    public abstract void initAnimator();

    public abstract void animateShow();
}
