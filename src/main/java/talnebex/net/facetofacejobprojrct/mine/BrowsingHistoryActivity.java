/*
 * Lists the entries returned by the browsing-history request in a recycler page provided by
 * BaseRecyclerActivity, which calls sendHttpRequest to fetch and getAdapter to render. Each row
 * shows an avatar, a user name and a creation date. Tapping a row opens a talent or firm detail
 * screen, chosen by the entry's browsing identity.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.ImgLoader;

import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemBrowsingHistoryBinding;
import talnebex.net.facetofacejobprojrct.home.FirmDetailActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;
import talnebex.net.facetofacejobprojrct.home.TalentsDetailActivity;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.BrowsingHistoryBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerActivity;

public class BrowsingHistoryActivity extends BaseRecyclerActivity<BrowsingHistoryBean> {


    /**
     * Holds the adapter built in getAdapter, where it is assigned, given its click listener and
     * returned in one chain.
     */
    private AbsAdapter<BrowsingHistoryBean, ItemBrowsingHistoryBinding> mAdapter;

    public static void froward(Context context) {
        context.startActivity(new Intent(context, BrowsingHistoryActivity.class));
    }

    @Override
    protected void sendHttpRequest() {
        // Sets the inherited limit field to 0 on every call before the request is observed; the
        // whole list from onSuccess is then handed to the inherited load method.
        limit = 0;
        // The observer is tied to this activity's lifecycle, and the list only reaches load
        // through checkApi's onSuccess callback.
        HttpUtils.getBrowsingHistory().observe(this, response -> checkApi(response, new HttpCallBack<List<BrowsingHistoryBean>>() {
            @Override
            public void onSuccess(List<BrowsingHistoryBean> data, String message) {
                load(data);
            }
        }));
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        (mAdapter = new AbsAdapter<BrowsingHistoryBean, ItemBrowsingHistoryBinding>() {
            @Override
            protected void onBindItem(ItemBrowsingHistoryBinding binding, BrowsingHistoryBean item, int position) {
                ImgLoader.display(item.getUserImg(), binding.itemInfoAvatar, R.mipmap.icon_mine_avatarr);
                binding.itemInfoName.setText(item.getUserName());
                binding.itemInfoTime.setText(item.getCreateDate());
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_browsing_history;
            }
        }).setOnItemClickListener((item, position) -> {
             // An identity matching neither the worker nor the recruiter constant does nothing;
             // for a match the id is passed as a string with 0 as the third argument.
             if(item.getBrowsingIdentity() == AppConfig.USER_TYPE_WORKER)
             {
                 TalentsDetailActivity.froward(mContext, String.valueOf(item.getBrowsingId()),0);
             }else if(item.getBrowsingIdentity() == AppConfig.USER_TYPE_RECRUITER)
             {
                 FirmDetailActivity.froward(mContext, String.valueOf(item.getBrowsingId()),0);
             }
        });
        return mAdapter;
    }

    @Override
    public String setRecyclerTitle() {
        // Page title, "浏览记录" (browsing history), shown by the base recycler page.
        return "浏览记录";
    }
}
