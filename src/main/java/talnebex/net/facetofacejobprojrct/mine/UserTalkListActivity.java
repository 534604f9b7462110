/*
 * Shows the interview evaluations for one enterprise. A caller opens it through froward with an
 * enterprise id. sendHttpRequest reads that id back from the intent, posts it, and on success
 * passes the response's list to the inherited load. The adapter built in getAdapter binds each
 * ListBean to one item_mine_talk_2 row.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.ImgLoader;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemMineTalk2Binding;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.PersonalEvaluateBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerActivity;

public class UserTalkListActivity extends BaseRecyclerActivity<PersonalEvaluateBean.ListBean> {

    private AbsAdapter<PersonalEvaluateBean.ListBean, ItemMineTalk2Binding> mAdapter;
    /**
     * Starts empty and is overwritten from the intent on every sendHttpRequest call; it becomes
     * null if the activity was started without the extra.
     */
    private String enterpriseId="";

    @Override
    public String setRecyclerTitle() {
        return "面试评价";
    }

    /**
     * The extra key "enterpriseId" must match the key that sendHttpRequest reads.
     */
    public static void froward(Context mContext, String enterpriseId) {
        Intent intent = new Intent(mContext, UserTalkListActivity.class);
        intent.putExtra("enterpriseId", enterpriseId);
        mContext.startActivity(intent);
    }

    @Override
    protected void sendHttpRequest() {
        enterpriseId = getIntent().getStringExtra("enterpriseId");
        // The response is observed with this activity as lifecycle owner, so the callback runs
        // only while the activity is active. Only the success path is overridden here; other
        // outcomes are left to checkApi.
        HttpUtils.postPersonalEvaluate(enterpriseId).observe(this, apiResponse ->
                checkApi(apiResponse, new HttpCallBack<PersonalEvaluateBean>() {
                    @Override
                    public void onSuccess(PersonalEvaluateBean data, String msg) {
                        load(data.getList());
                    }
                }));
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {

        // The adapter is kept in mAdapter as well as returned to the base class.
        mAdapter = new AbsAdapter<PersonalEvaluateBean.ListBean, ItemMineTalk2Binding>() {

            @Override
            protected void onBindItem(ItemMineTalk2Binding binding, PersonalEvaluateBean.ListBean item, int i) {
                ImgLoader.display(item.getHeadImg(), binding.itemMineTalkAvatar,R.mipmap.icon_mine_avatarr);
                // Name and position are joined with a dot, so name "Li" and position "HR" show as
                // "Li.HR".
                binding.itemMineTalkName.setText(item.getName() + "." + item.getPosition());
                binding.content.setText(item.getEvaluateContent());
                binding.content.setVisibility(View.VISIBLE);
                binding.itemMineTalkCompany.setText(item.getEnterpriseName());
                binding.itemMineTalkTime.setText(item.getCreateTime());
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_mine_talk_2;
            }
        };
        return mAdapter;
    }
}
