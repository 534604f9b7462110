/*
 * Shows the comments for one target. froward packs any number of strings into the "str" extra, and
 * main reads them into the from array before the inherited setup runs. sendHttpRequest sends
 * from[1] and from[2] to HttpUtils.getEvaluateInfo and passes a successful list to the inherited
 * load. Rows show the interviewer's name, avatar and creation time.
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
import talnebex.net.facetofacejobprojrct.databinding.ItemInfoListTwoBinding;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.InfoTalkBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerActivity;

public class InfoTalkListActivity extends BaseRecyclerActivity<InfoTalkBean> {
    private String[] from;
    private String title="";
    private AbsAdapter<InfoTalkBean, ItemInfoListTwoBinding> mAdapter;
    /**
     * Callers must pass at least three strings, because sendHttpRequest reads from[1] and from[2];
     * index 0 is not read in this class. InfoTalkListFragment passes "1", the target type and the
     * target id, so from[1] is the type and from[2] the id.
     */
    public static void froward(Context mContext,String... str) {
        Intent intent=new Intent(mContext,InfoTalkListActivity.class);
        intent.putExtra("str",str);
        mContext.startActivity(intent);
    }

    @Override
    protected void main() {
        // Assigned before super.main(), so from is already filled if the inherited setup issues
        // the request.
        from=getIntent().getStringArrayExtra("str");
        super.main();
    }

    @Override
    protected void sendHttpRequest() {
        limit=0;
        HttpUtils.getEvaluateInfo(from[1],from[2]).observe(this, (ApiResponse<List<InfoTalkBean>> response) -> {
            checkApi(response, new HttpCallBack<List<InfoTalkBean>>() {
                @Override
                public void onSuccess(List<InfoTalkBean> o, String msg) {
                    load(o);
                }
            });
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        mAdapter=new AbsAdapter<InfoTalkBean, ItemInfoListTwoBinding>() {
            @Override
            protected void onBindItem(ItemInfoListTwoBinding binding, InfoTalkBean item, int position) {
                binding.itemInfoContent.setVisibility(View.GONE);
                binding.itemInfoName.setText(item.getInterviewName());
                ImgLoader.display(item.getInterviewHead(), binding.itemInfoAvatar);
                binding.itemInfoTime.setText(item.getCreateTime());
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_info_list_two;
            }
        };
        mAdapter.setOnItemClickListener((item, position) -> {

        });
        return mAdapter;
    }

    @Override
    public String setRecyclerTitle() {
        return "评论列表";
    }
}
