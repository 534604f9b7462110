/*
 * Shows an enterprise's interviewers in a two-column grid, or a privacy placeholder when the
 * viewer may not see them. initView reads the arguments that newInstance stored, builds the
 * adapter, and hides the create button unless isOwn is true. Each onResume then uses allowLook and
 * the viewer's role to decide whether to load the list. Loading chains two requests: the first
 * fetches the enterprise's authentication info, and its state is passed to the interviewer query,
 * whose total is posted on the LiveDataBus and whose list is appended to the adapter.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.LiveDataBus;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.home.FirmInterviewerAdapter;
import talnebex.net.facetofacejobprojrct.home.FirmInterviewerEntity;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.AuthenticationInfoBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseFragment;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

public class MineInterviewerFragment extends BaseFragment {

    @BindView(R.id.interCreatr)
    TextView interCreatr;
    @BindView(R.id.interRecycler)
    RecyclerView interRecycler;
    @BindView(R.id.privateView)
    ViewStub privateView;
    FirmInterviewerAdapter adapter;
    String enterpriseId;
    private boolean isOwn = true;
    /**
     * Stays -1 until initView reads the argument. Neither -1 nor a missing argument (getInt
     * returns 0) passes the check in onResume, so both lead to the private view.
     */
    private int allowLook = -1;

    /**
     * The values go into the arguments Bundle, and initView reads them back from getArguments()
     * without a null check. The fragment therefore has to be built through this method.
     */
    public static MineInterviewerFragment newInstance(boolean isOwn, String enterpriseId, int allowLook) {
        MineInterviewerFragment fragment = new MineInterviewerFragment();
        Bundle args = new Bundle();
        args.putString("enterpriseId", enterpriseId);
        args.putBoolean("isOwn", isOwn);
        args.putInt("allowLook", allowLook);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_mine_interviewer;
    }

    @Override
    protected void initView() {
        enterpriseId = getArguments().getString("enterpriseId");
        isOwn = getArguments().getBoolean("isOwn");
        allowLook = getArguments().getInt("allowLook");
        adapter = new FirmInterviewerAdapter();
        interRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        interRecycler.setAdapter(adapter);
        interCreatr.setVisibility(isOwn ? View.VISIBLE : View.GONE);
        // Tapping an item opens the detail screen with the tapped bean and the isOwn flag.
        adapter.setOnItemClickListener((bean, pos) -> {
            //面试官详情
            InterDetailsActivity.froward(getActivity(), bean, isOwn);
        });
    }

    @OnClick(R.id.interCreatr)
    public void onViewClicked() {
        //新建面试官
        int authState = Integer.parseInt(AppConfig.getEnterpriseInfoBean().getAuthState());
        // The auth state arrives as a string and is parsed just above. A non-numeric value throws
        // NumberFormatException, and numbers other than 1 to 4 fall through with no feedback.
        switch (authState) {
            case 1:
                showToast("企业待认证");
                break;
            case 2:
                showToast("企业认证中");
                break;
            case 3:
                // Only state 3 opens the creation screen, and it passes the value 2.
                InterCreatrActivity.froward(getActivity(), 2);
                break;
            case 4:
                showToast("企业认证失败");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Value 1 lets everyone see the list, 3 lets only workers see it, and 4 only non-workers.
        // For example, allowLook 3 with a non-worker viewer compares 3 with 4, fails, and takes
        // the private branch.
        if (allowLook == 1 || allowLook == (AppConfig.isWorker() ? 3 : 4)) {
            //允许查看
            queryAuthentication();
        } else {
            //不允许查看
            privateView.post(new Runnable() {
                @Override
                public void run() {
                    // A ViewStub leaves its parent once it is inflated, so this check inflates the
                    // placeholder only on the first blocked resume. Later calls only set
                    // visibility, which the stub passes on to the inflated view.
                    if (privateView.getParent() != null) {
                        privateView.setLayoutResource(R.layout.layout_private_look);
                        privateView.inflate();
                    }
                    privateView.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    private void queryAuthentication() {
        // Hides the placeholder in case an earlier resume inflated it. If the stub was never
        // inflated, this only records GONE on it.
        privateView.setVisibility(View.GONE);
        // The outer observer uses the fragment's lifecycle and the inner one uses the view
        // lifecycle. The whole chain runs again on every resume that passes the access check.
        HttpUtils.getQueryAuthentication(enterpriseId).observe(this, apiResponse -> {
            checkApi(apiResponse, new HttpCallBack<AuthenticationInfoBean>() {
                @Override
                public void onSuccess(AuthenticationInfoBean info, String code) {
                    // This second request starts only after the first succeeds, and it uses the
                    // auth state from that response together with this fragment's enterpriseId.
                    HttpUtils.postQueryEnterpriseInterviewer(info.getAuthState(), enterpriseId, "1", "100").observe(getViewLifecycleOwner(), interviewApiResponse -> {
                        checkApi(interviewApiResponse, new HttpCallBack<FirmInterviewerEntity>() {
                            @Override
                            public void onSuccess(FirmInterviewerEntity info, String code) {
                                // The total goes to every observer of the "InterviewerNumber"
                                // channel. addData appends the new list to what the adapter
                                // already holds instead of replacing it.
                                LiveDataBus.getInstance().with("InterviewerNumber", String.class).postValue(info.getTotal());
                                adapter.addData(info.getList());
                            }
                        });
                    });

                }
            });
        });
    }
}
