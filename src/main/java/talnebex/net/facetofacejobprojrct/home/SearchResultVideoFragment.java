/*
 * Shows video search results for the query in its arguments as a two-column grid. sendHttpRequest
 * posts postSearchVideo with the inherited page and limit values, and VideoListCallback loads the
 * returned list. Tapping a cell opens VideoItemDetailActivity with the video's id and type.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.mcl.OnItemClickListener;

import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.VideoListBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerFragment;

public class SearchResultVideoFragment extends BaseRecyclerFragment<VideoListBean> implements OnItemClickListener<VideoListBean> {

    String content="";
    SearchResultVideoAdapter adapter;
    public static SearchResultVideoFragment newInstance(int position,String content) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("position", position);
        bundle.putString("content", content);
        SearchResultVideoFragment videoFragment = new SearchResultVideoFragment();
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    protected void sendHttpRequest() {
        content= getArguments().getString("content");
        // The query, page and limit are all sent as strings, and the callback reads content again
        // before loading.
        HttpUtils.postSearchVideo(content,String.valueOf(page),String.valueOf(limit)).observe(this,it->checkApi(it,new VideoListCallback(SearchResultVideoFragment.this)));
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Item clicks from this adapter come back to onClickItem below.
        adapter = new SearchResultVideoAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager setLayoutManager() {
        // Two spans per row, so results appear two across.
        return new GridLayoutManager(mContext,2);
    }

    @Override
    public void onClickItem(VideoListBean item, int position) {
        VideoItemDetailActivity.froward(mContext,item.getId(),item.getVideoType());
    }
}
