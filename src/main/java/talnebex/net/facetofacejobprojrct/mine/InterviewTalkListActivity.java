/*
 * Shows a paged list of interview reviews for the enterprise id passed in the intent.
 * BaseRecyclerActivity owns the paging: it supplies page and limit, calls sendHttpRequest(), and
 * receives each page through load(). The adapter built here only maps each review bean onto a row:
 * avatar, user name, content and creation time.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.ImgLoader;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemMineTalk2Binding;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.InterviewTalkBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerActivity;

public class InterviewTalkListActivity extends BaseRecyclerActivity<InterviewTalkBean.ListBean> {
    /**
     * The "" default is replaced on every request by the intent extra, or by null if the extra is
     * absent.
     */
    private String enterpriseId = "";
    private AbsAdapter<InterviewTalkBean.ListBean, ItemMineTalk2Binding> mAdapter;

    /**
     * The enterprise id travels as the "enterpriseId" string extra, which sendHttpRequest() reads
     * back.
     */
    public static void froward(Context context, String enterpriseId) {
        Intent intent = new Intent(context, InterviewTalkListActivity.class);
        intent.putExtra("enterpriseId", enterpriseId);
        context.startActivity(intent);
    }

    @Override
    protected void sendHttpRequest() {
        // Read on every request, so each page uses the same id the activity was started with.
        enterpriseId = getIntent().getStringExtra("enterpriseId");
        // page and limit come from the base class and are sent as strings.
        HttpUtils.getInterviewReview(enterpriseId,
                String.valueOf(page), String.valueOf(limit))
                .observe(this, response -> {
                    checkApi(response, new HttpCallBack<InterviewTalkBean>() {
                        @Override
                        public void onSuccess(InterviewTalkBean data, String message) {
                            // Hands the page's list to the base class, which decides how to add it
                            // to the adapter.
                            load(data.getList());
                        }
                    });
                });
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        mAdapter = new AbsAdapter<InterviewTalkBean.ListBean, ItemMineTalk2Binding>() {
            @Override
            protected void onBindItem(ItemMineTalk2Binding binding, InterviewTalkBean.ListBean bean, int i) {
                // A local placeholder image is passed so rows whose header image is missing still
                // show an avatar.
                ImgLoader.display(bean.getHeaderImg(), binding.itemMineTalkAvatar,
                        R.mipmap.icon_mine_avatarr);
                binding.itemMineTalkName.setText(bean.getUserName());
                // The review's content is shown in the view named for the company.
                binding.itemMineTalkCompany.setText(bean.getContent());
                binding.itemMineTalkTime.setText(bean.getCreateTime());
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_mine_talk_2;
            }
        };
        return mAdapter;
    }

    @Override
    public String setRecyclerTitle() {
        return "面试评价";
    }
}
