/*
 * Pages a list through a RefreshLayout: pull-to-refresh reloads page 1 and pull-up asks for the
 * page after the last one that loaded. loadData merges the listener's url and params with page and
 * limit and fetches the page through AppProxy.getArray. On success or failure it stops the
 * indicators before it calls the listener back.
 */
package com.melvinix.baselibs.widget;

import android.content.Context;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melvinix.baselibs.proxy.AppProxy;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.Map;

/**
 * Paged loading for the library's list screens: pull-to-refresh loads the first page, pull-up the
 * next one. Each page is requested with the listener's url/params plus "page" and "limit".
 */
public class ListLoadingData<T> {
    /**
     * Rows asked for in each request, and the size of a full page when deciding whether load-more
     * stays enabled.
     */
    public static final int PAGE_SIZE = 10;
    private final RefreshLayout refreshLayout;
    private final Context context;
    private final Class<T> type;
    private final GetListDataListener<T> listener;
    /**
     * Last page that loaded successfully. It starts at 1 and moves only in onSuccess, so a failed
     * load-more retries the same page.
     */
    private int pageIndex = getDefultPageIndex();

    public interface GetListDataListener<T> {
        /**
         * @return a map with "url" and "params" (RequestParams), as HttpConfig.getParamsMap builds
         */
        Map<String, Object> requestParams();

        void onResult(List<T> list, int pageIndex, int pageSize, int total);

        void onResult(T t, int pageIndex, int pageSize);

        /**
         * Called with t null when a page could not be loaded.
         */
        void onFailure(T t, int pageIndex, int pageSize);
    }

    public ListLoadingData(ListView listView, RefreshLayout refreshLayout, Context context, Class<T> type,
                           GetListDataListener<T> listener) {
        this.refreshLayout = refreshLayout;
        this.context = context;
        this.type = type;
        this.listener = listener;
        // Pull-up reads pageIndex at the time of the gesture, so after a refresh it continues from
        // page 2.
        refreshLayout.setOnRefreshListener(layout -> loadData(getDefultPageIndex()));
        refreshLayout.setOnLoadMoreListener(layout -> loadData(pageIndex + 1));
    }

    public int getDefultPageIndex() {
        return 1;
    }

    public void loadData(int page) {
        // The map must hold a "url" entry, which is read with toString. A missing "params" value,
        // or one that is not a RequestParams, is replaced by empty params.
        Map<String, Object> map = listener.requestParams();
        RequestParams params = map.get("params") instanceof RequestParams ? (RequestParams) map.get("params") : new RequestParams();
        params.addQueryStringParameter("page", String.valueOf(page));
        params.addQueryStringParameter("limit", String.valueOf(PAGE_SIZE));
        new AppProxy(context).getArray(HttpRequest.HttpMethod.GET, map.get("url").toString(), params, type,
                new AppProxy.HttpRequestArrayResult<T>() {
                    @Override
                    public void onSuccess(List<T> list, int total) {
                        pageIndex = page;
                        finish();
                        // Load-more stays on only for a full page that has not reached the total.
                        // Page 2 with 10 rows and total 25 gives 20 < 25, so it stays on; page 3
                        // with 5 rows turns it off.
                        refreshLayout.setEnableLoadMore(list.size() >= PAGE_SIZE && PAGE_SIZE * page < total);
                        listener.onResult(list, page, PAGE_SIZE, total);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        finish();
                        listener.onFailure(null, page, PAGE_SIZE);
                    }
                }, true, 0);
    }

    /**
     * Stops both indicators, because the same callback serves whichever gesture started the load.
     */
    private void finish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
