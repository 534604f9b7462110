/*
 * Binds each video search result to a grid cell, loading the cover and the uploader's avatar
 * through ImgLoader and setting the content text and user name.
 */
package talnebex.net.facetofacejobprojrct.home;

import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.utils.StringCheckUtils;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.AdapterSearchResultVideoBinding;
import talnebex.net.facetofacejobprojrct.http.bean.VideoListBean;

public class SearchResultVideoAdapter extends AbsAdapter<VideoListBean, AdapterSearchResultVideoBinding> {

    @Override
    protected void onBindItem(AdapterSearchResultVideoBinding mView, VideoListBean s, int position) {
        ImgLoader.display(s.getVideoCover(),mView.bgImg);
        mView.des.setText(s.getContent());
        // Only the user name is passed through StringCheckUtils.checkString before it is shown.
        mView.name.setText(StringCheckUtils.checkString(s.getUserName()));
        ImgLoader.display(s.getUserImg(),mView.indexIv);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_search_result_video;
    }
}
