package cn.bribelia.caption.bar.callback;

import android.view.View;

/**
 * 功能描述：搜索类型bar搜索回调
 */
public interface SearchActionCallback {

    /**
     * 搜索回调, 此控件用于输入法搜索等类容
     *
     * @param view    点击可点击view
     * @param enabled 是否可点击
     * @param key     搜索关键字
     */
    void onAction(View view, boolean enabled, String key);

}
