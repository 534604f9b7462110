/*
 * Shows system notices for the signed-in user. sendHttpRequest reads the user id and identity id
 * from AppConfig.getUserInfo and requests the notices through HttpUtils.getSystemNotice while a
 * loading indicator is up. A successful list goes to the inherited load. The adapter renders each
 * notice's title, time and content, choosing per item between HTML rendering and plain text.
 */
package talnebex.net.facetofacejobprojrct.info;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemSystemNoticeBinding;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.SystemNoticeBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

public class InfoSystemNoticeActivity extends BaseRecyclerActivity<SystemNoticeBean> {
    public static void froward(Context mContext) {
        mContext.startActivity(new Intent(mContext,InfoSystemNoticeActivity.class));
    }
    private AbsAdapter<SystemNoticeBean, ItemSystemNoticeBinding> mAdapter;
    @Override
    protected void sendHttpRequest() {
        limit=0;
        showLoading();
        Log.e("idte==", AppConfig.getUserInfo().getId()+"");
        Log.e("idte==", AppConfig.getUserInfo().getIdentityId()+"");
        // The identity id is concatenated with "" so it is sent as a String, while the user id is
        // passed exactly as getId returns it.
        HttpUtils.getSystemNotice(AppConfig.getUserInfo().getId(),AppConfig.getUserInfo().getIdentityId()+"").observe(this, response -> {
            // Dismissed before checkApi, so the indicator closes for every response, not only
            // successful ones.
            dissLoading();
            checkApi(response, new HttpCallBack<List<SystemNoticeBean>>() {
                @Override
                public void onSuccess(List<SystemNoticeBean> o, String msg) {
                    load(o);
                }
            });
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        mAdapter=new AbsAdapter<SystemNoticeBean, ItemSystemNoticeBinding>() {
            @Override
            protected void onBindItem(ItemSystemNoticeBinding binding, SystemNoticeBean item, int position) {
                binding.itemSystemNoticeTitle.setText(item.getNoticeTitle());
                binding.itemSystemNoticeTime.setText(item.getCreateTime());
                // TextUtils.isEmpty treats both null and "" as empty. The else branch writes "" so
                // a recycled row does not keep the previous notice's text.
                if(!TextUtils.isEmpty(item.getNoticeContent())) {
                    // Content counts as HTML only when it contains the literal tag "<p>". For
                    // example, "<p>Hello</p>" is rendered into the view by RichText, while
                    // "Hello<br>" is set as plain text with its markup shown.
                    if(item.getNoticeContent().contains("<p>")) {
                        RichText.from(item.getNoticeContent()).into(binding.itemSystemNoticeContent);
                    }else {
                        binding.itemSystemNoticeContent.setText(item.getNoticeContent());
                    }
                }else {
                    binding.itemSystemNoticeContent.setText("");
                }
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_system_notice;
            }
        };
        return mAdapter;
    }

    @Override
    public String setRecyclerTitle() {
        return "系统通知";
    }
}
