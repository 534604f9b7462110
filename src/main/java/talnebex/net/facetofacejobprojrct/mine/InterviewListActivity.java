/*
 * Shows the enterprise's interviewers as a single-choice list and hands the chosen one back to the
 * screen that opened it. main() first asks for the enterprise's authentication state, then passes
 * that state into a second request for the interviewers and appends the result to the adapter. A
 * row's check click updates the shared oldIndex, listBean and per-item select flags. Submit
 * returns result 102 with the bean, and back or submit without a choice returns 100.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.utils.StringCheckUtils;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemInterCreateBinding;
import talnebex.net.facetofacejobprojrct.home.FirmInterviewerEntity;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.AuthenticationInfoBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_inter_creatr)
public class InterviewListActivity extends BaseActivity {
    @BindView(R.id.interCreateRecycler)
    RecyclerView interCreateRecycler;
    AbsAdapter<FirmInterviewerEntity.ListBean, ItemInterCreateBinding> mAdapter;

    /**
     * Request code 102. The caller gets result 102 with a "bean" extra, or 100 when nothing was
     * chosen.
     */
    public static void froward(FragmentActivity activity) {
        activity.startActivityForResult(new Intent(activity, InterviewListActivity.class), 102);
    }

    /**
     * The last row whose check was clicked. It stays null until then and decides what submit does.
     */
    FirmInterviewerEntity.ListBean listBean;
    /**
     * -1 means no row is selected yet. Otherwise it is the adapter position whose flag is true.
     */
    private int oldIndex = -1;//已选保存

    @Override
    protected void main() {
        interCreateRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        interCreateRecycler.setAdapter(getAdapter());
        ((DefaultItemAnimator) interCreateRecycler.
                getItemAnimator()).setSupportsChangeAnimations(false);
        // The loading indicator is dismissed only when the second, nested response arrives.
        showLoading();
        HttpUtils.getQueryAuthentication(String.valueOf
                (AppConfig.getUserInfo().getEnterpriseId())).observe(this, response -> {
            checkApi(response, new HttpCallBack<AuthenticationInfoBean>() {
                @Override
                public void onSuccess(AuthenticationInfoBean data, String message) {
                    // The auth state from the first response is an input here. Page "1" with limit
                    // "1000" fetches the list in one request, and this screen does no further
                    // paging.
                    HttpUtils.postQueryEnterpriseInterviewer(data.getAuthState(),
                            String.valueOf(AppConfig.getUserInfo().getEnterpriseId()), "1",
                            "1000")
                            .observe(InterviewListActivity.this, data2 -> {
                                InterviewListActivity.this.dissLoading();
                                checkApi(data2, new HttpCallBack<FirmInterviewerEntity>() {
                                    @Override
                                    public void onSuccess(FirmInterviewerEntity data3, String
                                            message) {
                                        // Appends, so the list is filled once per main() call.
                                        mAdapter.addData(data3.getList());
                                    }
                                });
                            });
                }
            });
        });
    }

    private AbsAdapter getAdapter() {
        mAdapter = new AbsAdapter<FirmInterviewerEntity.ListBean,
                ItemInterCreateBinding>() {
            @Override
            protected void onBindItem(ItemInterCreateBinding binding,
                                      FirmInterviewerEntity.ListBean bean, int postion) {
                ImgLoader.display(bean.getHeadImg(), binding.itemInterCreateAvatar);
                binding.itemInterCreateName.setText(bean.getInterviewerName()
                        + "·" + StringCheckUtils.checkString(bean.getInterviewerPosition()));
                binding.itemInterCreateCheck.setChecked(bean.isSelect());

                // Keeps exactly one row selected. Example: clicking row 2 first sets its flag and
                // oldIndex=2. Clicking row 5 then clears row 2, sets row 5 and makes oldIndex=5.
                // Clicking the selected row again clears and resets it, so it stays selected and
                // there is no way to deselect.
                binding.itemInterCreateCheck.setOnClickListener(v -> {
                    if (oldIndex < 0) {
                        oldIndex = postion;
                        mList.get(postion).setSelect(true);
                        mAdapter.notifyItemChanged(postion);
                    } else {
                        //old
                        mList.get(oldIndex).setSelect(false);
                        mAdapter.notifyItemChanged(oldIndex);
                        //new
                        mList.get(postion).setSelect(true);
                        mAdapter.notifyItemChanged(postion);
                        oldIndex = postion;
                    }
                    // Saved for onViewClicked, so the returned bean is always the most recently
                    // clicked row.
                    listBean = bean;
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_inter_create;
            }
        };

        return mAdapter;
    }


    @OnClick(R.id.interCreateSubmit)
    public void onViewClicked() {
        // With no selection, submit acts like back and returns 100.
        if (listBean == null) {
            onBackPressed();
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", listBean);
            intent.putExtras(bundle);
            // Same code as the request code used in froward.
            setResult(102, intent);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Set before super so result 100 is what the caller receives when the activity finishes.
        setResult(100);
        super.onBackPressed();
    }

    @Override
    public String setTitleText() {
        return "面试官";
    }
}
