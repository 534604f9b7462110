package cn.bribelia.caption.bar.base;

import android.view.View;

/**
 * Contract for caption bars; BaseCaptionBar returns null for both.
 */
public interface ICaptionBar {

    /**
     * 视图初始化使用
     * 控件bar中的视图初始化、以及事件初始化请使用此方法
     *
     * @return 当前使用bar的视图
     */
    View createView();

    /**
     * 获取bar视图
     *
     * @return 当前使用bar的视图
     */
    View getView();

}
