// Stand-in for XPopup 2.x (com.lxj:xpopup, not served): slides the content up from the bottom edge.
package com.lxj.xpopup.animator;

import android.view.View;

public class TranslateFromBottomAnimator extends PopupAnimator {

    public TranslateFromBottomAnimator(View target, int duration) {
        super(target, duration);
    }

    @Override
    public void initAnimator() {
        View parent = (View) targetView.getParent();
        int distance = parent != null && parent.getHeight() > 0 ? parent.getHeight() : targetView.getResources().getDisplayMetrics().heightPixels;
        targetView.setTranslationY(distance);
    }

    @Override
    public void animateShow() {
        targetView.animate().translationY(0).setDuration(duration).start();
    }
}
