/*
 * Shows enterprise search results for the query passed in its arguments and lets the user follow a
 * firm from its row. Each onResume posts the search with the inherited page and limit values, and
 * FirmListCallback loads the returned list. A follow tap calls postFollow, and FirmFollowCallback
 * flips that row's isLike in the adapter stored here. Tapping a row opens FirmDetailActivity for
 * the firm's user id.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.mcl.OnItemClickListener;

import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.SearchResultFirm;
import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerFragment;

public class SearchResultFirmFragment extends BaseRecyclerFragment<SearchResultFirm.ListBean> implements OnItemClickListener<SearchResultFirm.ListBean> {

    String content="";
    /**
     * Set in getAdapter and read by FirmFollowCallback, so getAdapter must have run before a
     * follow response arrives.
     */
    SearchResultFirmAdapter adapter;
    public static SearchResultFirmFragment newInstance(int position,String content) {
        Bundle bundle = new Bundle();
        // position is stored as a boxed Serializable, while content is read back by
        // sendHttpRequest.
        bundle.putSerializable("position", position);
        bundle.putString("content", content);
        SearchResultFirmFragment firmFragment = new SearchResultFirmFragment();
        firmFragment.setArguments(bundle);
        return firmFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        sendHttpRequest();
    }

    @Override
    protected void sendHttpRequest() {
        content= getArguments().getString("content");
        HttpUtils.postSearchEnterprise(content,String.valueOf(page),String.valueOf(limit)).observe(this,it -> checkApi(it,new FirmListCallback(SearchResultFirmFragment.this)));
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new SearchResultFirmAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setFollowListener(it ->
        {
            SearchResultFirm.ListBean item = adapter.getList().get(it);
            follow(String.valueOf(item.getUserId()),String.valueOf(item.getUserIdentity()),it);
        });


        return adapter;
    }

    private void follow(String userId,String userIdentity,int index){
        HttpUtils.postFollow(userId,userIdentity).observe(this,it->checkApi(it,new FirmFollowCallback(SearchResultFirmFragment.this,index)));
    }

    @Override
    public void onClickItem(SearchResultFirm.ListBean item, int position) {
        FirmDetailActivity.froward(getActivity(),String.valueOf(item.getUserId()),0);
    }
}
