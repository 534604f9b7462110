package cn.bribelia.caption.bar.callback;

import android.view.View;

/**
 * 功能描述：搜索类型bar输入回调
 */
public interface SearchInputCallback {

    /**
     * 输入回调, 此方法用于动态修改搜索按钮功能
     *
     * @param view 点击可点击view
     * @param key  搜索关键字
     */
    void onInputChange(View view, String key);

}
