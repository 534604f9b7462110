package cn.bribelia.caption.bar.callback;

import com.google.android.material.tabs.TabLayout;

/**
 * 功能：TabLayout初始化数据通知
 */
public interface CaptionTabCallback {

    /**
     * Tab加载之后回调
     *
     * @param tabLayout Tab控制器
     */
    void onTabInitialized(TabLayout tabLayout);

}
