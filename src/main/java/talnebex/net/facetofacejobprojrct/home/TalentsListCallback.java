/*
 * Receives a successful user search response, typed as SearchResultFirm, and hands its item list
 * to the talents fragment's load method.
 */
package talnebex.net.facetofacejobprojrct.home;

import com.melvinix.baselibs.http.HttpCallBack;

import talnebex.net.facetofacejobprojrct.http.bean.SearchResultFirm;

class TalentsListCallback extends HttpCallBack<SearchResultFirm> {
    final SearchResultTalentsFragment fragment;
    TalentsListCallback(SearchResultTalentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(SearchResultFirm r, String msg) {
        fragment.load(r.getList());
    }
}
