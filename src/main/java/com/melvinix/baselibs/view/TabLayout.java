package com.melvinix.baselibs.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of the detail and mine pages: a Material TabLayout (setTabMode, setupWithViewPager
 * with the pager's titles, which may carry an ImageSpan).
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
