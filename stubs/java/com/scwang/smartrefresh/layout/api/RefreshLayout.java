// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): what callers may do
// with a refresh layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    /** Starts a refresh as if the user had pulled; false when refresh is disabled or busy. */
    boolean autoRefresh();

    /** Starts loading more as if the user had pulled up; false when disabled or busy. */
    boolean autoLoadMore();

    boolean isRefreshing();

    boolean isLoading();
}
