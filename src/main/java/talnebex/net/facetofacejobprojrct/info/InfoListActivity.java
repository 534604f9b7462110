/*
 * Shows the list of likes for one item. froward puts a type and a video id into the launching
 * Intent, and sendHttpRequest reads them back and passes them to HttpUtils.getLikesInfo. A
 * successful list is handed to the inherited load method, which works with the adapter built in
 * getAdapter. The two request parameters and the adapter reference are the only state kept here.
 */
package talnebex.net.facetofacejobprojrct.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.http.ApiResponse;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.ImgLoader;

import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemInfoListOneBinding;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.InfoLikeListBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerActivity;

public class InfoListActivity extends BaseRecyclerActivity<InfoLikeListBean> {

    /**
     * Filled from the Intent on every request, so it holds "" only until the first sendHttpRequest
     * call.
     */
    private String type="";
    private String videoId="";
    private AbsAdapter<InfoLikeListBean, ItemInfoListOneBinding> mAdapter;

    /**
     * The extras are stored under the keys "type" and "videoId", and sendHttpRequest reads them
     * back under the same keys.
     */
    public static void froward(Context mContext,String type,String videoId) {
        Intent intent=new Intent(mContext,InfoListActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("videoId",videoId);
        mContext.startActivity(intent);
    }
    @Override
    protected void sendHttpRequest() {
        limit=0;
        // The extras are read again on every request, so each refresh reuses the launch
        // parameters.
        type=getIntent().getStringExtra("type");
        videoId=getIntent().getStringExtra("videoId");
        HttpUtils.getLikesInfo(type,videoId).observe(this, (ApiResponse<List<InfoLikeListBean>> response) -> {
            checkApi(response, new HttpCallBack<List<InfoLikeListBean>>() {
                @Override
                public void onSuccess(List<InfoLikeListBean> o, String msg) {
                    load(o);
                }
            });
        });

    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        mAdapter = new AbsAdapter<InfoLikeListBean, ItemInfoListOneBinding>() {
            @Override
            protected void onBindItem(ItemInfoListOneBinding binding, InfoLikeListBean item, int position) {
                binding.itemInfoContent.setVisibility(View.GONE);
                binding.itemInfoName.setText(item.getName());
                ImgLoader.display(item.getHeaderImg(), binding.itemInfoAvatar);
                binding.itemInfoTime.setText(item.getCreateDate());
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_info_list_one;
            }
        };
        return mAdapter;
    }

    @Override
    public String setRecyclerTitle() {
        return "点赞列表";
    }

}
