/*
 * Lists strangers. froward starts the screen with no extras, and sendHttpRequest shows a loading
 * indicator and fetches the list through HttpUtils.getStranger. A successful result goes to the
 * inherited load, and getAdapter supplies the row binding. Rows use the item_info_list layout with
 * its content and look views hidden.
 */
package talnebex.net.facetofacejobprojrct.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.ImgLoader;

import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemInfoListBinding;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.StrangerBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerActivity;

public class InfoStrangerActivity extends BaseRecyclerActivity<StrangerBean> {
    public static void froward(Context mContext) {
        mContext.startActivity(new Intent(mContext,InfoStrangerActivity.class));
    }
    private AbsAdapter<StrangerBean, ItemInfoListBinding> mAdapter;
    @Override
    protected void sendHttpRequest() {
        // The indicator is closed inside the response callback before checkApi runs, so it is
        // dismissed for every response that arrives, whether or not it succeeded.
        showLoading();
        HttpUtils.getStranger().observe(this, response -> {
            // Here limit is reset when the response arrives, just before checkApi hands the data
            // to load. InfoListActivity and InfoSystemNoticeActivity reset it before the request
            // is sent.
            limit=0;
            dissLoading();
            checkApi(response, new HttpCallBack<List<StrangerBean>>() {
                @Override
                public void onSuccess(List<StrangerBean> o, String msg) {
                    load(o);
                }
            });

        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        mAdapter=new AbsAdapter<StrangerBean, ItemInfoListBinding>() {
            @Override
            protected int getLayoutId() {
                return R.layout.item_info_list;
            }

            @Override
            protected void onBindItem(ItemInfoListBinding binding, StrangerBean item, int position) {
                binding.itemInfoContent.setVisibility(View.GONE);
                binding.itemInfoLook.setVisibility(View.GONE);
                binding.itemInfoName.setText(item.getName());
                ImgLoader.display(item.getHeaderImg(), binding.itemInfoAvatar);
                binding.itemInfoTime.setText(item.getCreateTime());
            }
        };
        mAdapter.setOnItemClickListener((item, position) -> {

        });
        return mAdapter;
    }

    @Override
    public String setRecyclerTitle() {
        return "陌生人";
    }
}
