/*
 * Receives a successful video search response and hands its list to the video fragment's load
 * method.
 */
package talnebex.net.facetofacejobprojrct.home;

import com.melvinix.baselibs.http.HttpCallBack;

import talnebex.net.facetofacejobprojrct.http.bean.SearchResultVideo;

class VideoListCallback extends HttpCallBack<SearchResultVideo> {
    final SearchResultVideoFragment fragment;
    VideoListCallback(SearchResultVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(SearchResultVideo r, String msg) {
        // Refreshes the fragment's content field from its arguments before the list is loaded.
        fragment.content=fragment.getArguments().getString("content");
        fragment.load(r.getList());
    }
}
