// Stand-in for XPopup 2.x (com.lxj:xpopup, not served): a popup whose content sits at the bottom
// of the window and slides up when shown.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateFromBottomAnimator;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new TranslateFromBottomAnimator(getPopupContentView(), 300);
    }
}
