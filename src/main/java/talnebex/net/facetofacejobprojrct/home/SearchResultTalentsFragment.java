/*
 * Shows user search results for the query in its arguments, reusing the firm adapter and row type.
 * Each onResume posts postSearchUser again with the inherited page and limit, and
 * TalentsListCallback loads the returned list. A follow tap sends postFollow with the row's user
 * id and identity, and TalentsFollowCallback then flips that row's isLike. Tapping a row opens
 * TalentsDetailActivity.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.mcl.OnItemClickListener;

import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.SearchResultFirm;
import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerFragment;

public class SearchResultTalentsFragment extends BaseRecyclerFragment<SearchResultFirm.ListBean> implements OnItemClickListener<SearchResultFirm.ListBean> {
    String content="";
    SearchResultFirmAdapter adapter;
    public static SearchResultTalentsFragment newInstance(int position,String content) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("position", position);
        bundle.putString("content", content);
        SearchResultTalentsFragment talentsFragment = new SearchResultTalentsFragment();
        talentsFragment.setArguments(bundle);
        return talentsFragment;
    }

    @Override
    protected void sendHttpRequest() {
        // content is read again from the arguments on every request, so the query given to
        // newInstance is the one sent each time.
        content= getArguments().getString("content");
        HttpUtils.postSearchUser(content,String.valueOf(page),String.valueOf(limit)).observe(this,it -> checkApi(it,new TalentsListCallback(SearchResultTalentsFragment.this)));
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new SearchResultFirmAdapter();
        adapter.setOnItemClickListener(this);
        
        adapter.setFollowListener(it -> {
            // it is the row position from the follow button, and the same index goes to the
            // callback so that it toggles the same row.
            SearchResultFirm.ListBean item = adapter.getList().get(it);
            follow(String.valueOf(item.getUserId()),String.valueOf(item.getUserIdentity()),it);
        });
        return adapter;
    }

    @Override
    public void onClickItem(SearchResultFirm.ListBean item, int position) {
        TalentsDetailActivity.froward(mContext,String.valueOf(item.getUserId()),0);
    }

    @Override
    public void onResume() {
        super.onResume();
        sendHttpRequest();
    }

    private void follow(String userId,String userIdentity,int index){
        HttpUtils.postFollow(userId,userIdentity).observe(this,it->checkApi(it,new TalentsFollowCallback(SearchResultTalentsFragment.this,index)));
    }
}
