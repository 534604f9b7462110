/*
 * Shows an enterprise's job posts in a two-column grid, with what is shown depending on who is
 * looking. newInstance stores the arguments, and initView reads them back and sets up the grid.
 * Each onResume then takes one of two paths. For the owner it queries the authentication state and
 * maps it to the auth button, the create button and the list. For any other viewer it checks
 * allowLook and either loads the list or inflates a private-view notice. Loaded posts go to the
 * adapter, and their total is posted on the "PostNumber" bus channel.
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
import com.melvinix.baselibs.utils.StringCheckUtils;
import com.melvinix.baselibs.widget.RadiusTextView;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.home.FirmPostAdapter;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.AuthenticationInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.WorkInfoBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseFragment;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

/**
 * 功能描述：我的职位
 */
public class MinePostFragment extends BaseFragment {

    @BindView(R.id.post_business_auth)
    RadiusTextView postBusinessAuth;
    @BindView(R.id.createWorker)
    TextView createWorker;
    @BindView(R.id.workerRecycler)
    RecyclerView workerRecycler;
    /**
     * Created in initView; item clicks open WorkerDetailsActivity with the tapped position.
     */
    FirmPostAdapter adapter;
    //认证信息
    AuthenticationInfoBean authenticationInfo;
    //企业ID
    private String enterpriseId;
    //企业工作人员是否可以查看
    @BindView(R.id.privateView)
    ViewStub privateView;
    /**
     * Whether the viewer owns the enterprise; initView overwrites this default with the argument.
     */
    private boolean isOwn = true;
    /**
     * Visibility setting read from the arguments. onResume treats 1 as open to everyone, 3 as open
     * when AppConfig.isWorker() is true, and 4 as open when it is false.
     */
    private int allowLook=-1;

    /**
     *
     * @param enterpriseId 认证企业ID
     * @param allowLook 允许查看 1.全部人员可见
     */
    public static MinePostFragment newInstance(boolean isOwn, String enterpriseId, int allowLook) {
        MinePostFragment fragment = new MinePostFragment();
        // These keys must match the ones initView reads back. Values in the arguments Bundle
        // survive the fragment being recreated, unlike fields set directly.
        Bundle bundle = new Bundle();
        bundle.putString("enterpriseId", enterpriseId);
        bundle.putBoolean("isOwn", isOwn);
        bundle.putInt("allowLook", allowLook);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Reads back the three values stored by newInstance, so the fragment is meant to be built
        // through that method.
        enterpriseId = getArguments().getString("enterpriseId");
        isOwn = getArguments().getBoolean("isOwn");
        allowLook=getArguments().getInt("allowLook");
        adapter = new FirmPostAdapter();
        // Two columns per row. The click listener forwards the position together with enterpriseId
        // and isOwn.
        workerRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        workerRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener((listBean, position) -> {
            WorkerDetailsActivity.froward(getActivity(), position, enterpriseId, isOwn);
        });
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_mine_post;
    }

    /**
     * Both buttons reach this method through the binding class, and the switch tells them apart by
     * view id.
     */
    @OnClick({R.id.post_business_auth, R.id.createWorker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.createWorker://创建职位
                checkPower();
                break;
            case R.id.post_business_auth://发起认证
                // authenticationInfo is filled by queryAuthentication. State 1 opens the auth
                // screen with empty name and image. Any other state passes the stored name and the
                // checked image string. The agent code is passed in both cases.
                if (Integer.parseInt(authenticationInfo.getAuthState()) != 1) {
                    PostAuthActivity.froward(getActivity(), Integer.parseInt(authenticationInfo.getAuthState()),
                            authenticationInfo.getEnterpriseName(),
                            StringCheckUtils.checkString(authenticationInfo.getEnterpriseImg()),
                            authenticationInfo.getWriteAgentCode());
                } else {
                    PostAuthActivity.froward(getActivity(), 1, "",
                            "",
                            authenticationInfo.getWriteAgentCode());
                }
                break;
        }
    }


    /**
     * A main account (getIsMain() == 2) may always create a post. Otherwise the user needs
     * authority code 4. Example: isMain 1 with authorities [1, 4] opens the editor with an empty
     * ListBean, while [1, 2] only shows the contact-admin toast.
     */
    public void checkPower() {
        //查看权限
        if (AppConfig.getUserInfo().getIsMain() == 2) {
            WorkerCreateActivity.froward(getActivity(),new WorkInfoBean.ListBean());
            return;
        }
        for (Integer integer : AppConfig.getUserInfo().getAuthority()) {
            if (integer == 4) {
                WorkerCreateActivity.froward(getActivity(),new WorkInfoBean.ListBean());
                return;
            }
        }
        showToast("请联系管理人员开通职位编辑权限");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen re-queries the state.
        if (isOwn) {
            queryAuthentication();//查询认证
        } else {
            createWorker.setVisibility(View.GONE);
            postBusinessAuth.setVisibility(View.GONE);
            workerRecycler.setVisibility(View.VISIBLE);
            //全体员工可以查看
            if(allowLook==1||allowLook==(AppConfig.isWorker()?3:4)){
                queryWorkList();
            }else{
                // Deferred through post so the inflate runs later on the view's message queue.
                privateView.post(new Runnable() {
                    @Override
                    public void run() {
                        privateView.setLayoutResource(R.layout.layout_private_look);
                        // A ViewStub leaves its parent when first inflated. A null parent
                        // therefore means an earlier resume already inflated it, and only
                        // visibility is set.
                        if (privateView.getParent() != null) privateView.inflate();
                        privateView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    //查询认证
    private void queryAuthentication() {
        HttpUtils.getQueryAuthentication(enterpriseId).observe(this, response -> {
            checkApi(response, new HttpCallBack<AuthenticationInfoBean>() {
                @Override
                public void onSuccess(AuthenticationInfoBean authenticationInfoBean, String msg) {
                    authenticationInfo = authenticationInfoBean;
                    // Copies the new state into the shared enterprise info, if that object exists.
                    if (AppConfig.getEnterpriseInfoBean() != null)
                        AppConfig.getEnterpriseInfoBean().setAuthState(authenticationInfo.getAuthState());
                    // Codes: 1 not authenticated, 2 under review, 3 authenticated, 4 rejected.
                    // Only 3 shows the create button and loads posts. Any other value leaves the
                    // views unchanged.
                    int i = Integer.parseInt(authenticationInfoBean.getAuthState());
                    switch (i) {
                        case 1://未认证 显示认证按钮
                            postBusinessAuth.setVisibility(View.VISIBLE);
                            createWorker.setVisibility(View.GONE);
                            workerRecycler.setVisibility(View.GONE);
                            break;
                        case 2://认证中 显示认证中
                            postBusinessAuth.setVisibility(View.VISIBLE);
                            postBusinessAuth.setText("认证中");
                            postBusinessAuth.getDelegate()
                                    .setBackgroundColor(getActivity().getResources().getColor(R.color.color_2c2e37));
                            createWorker.setVisibility(View.GONE);
                            workerRecycler.setVisibility(View.GONE);
                            break;
                        case 3://已认证 显示发布
                            postBusinessAuth.setVisibility(View.GONE);
                            createWorker.setVisibility(View.VISIBLE);
                            workerRecycler.setVisibility(View.VISIBLE);
                            queryWorkList();
                            break;
                        case 4://认证失败 显示重新认证
                            postBusinessAuth.setVisibility(View.VISIBLE);
                            postBusinessAuth.setText("认证失败，请重新提交");
                            createWorker.setVisibility(View.GONE);
                            workerRecycler.setVisibility(View.GONE);
                            break;
                    }
                }
            });
        });
    }

    final void queryWorkList() {
        // Hides the private notice in case an earlier path showed it.
        privateView.setVisibility(View.GONE);
        HttpUtils.postQueryEnterprisePosition(enterpriseId).observe(this, response ->
                checkApi(response, new HttpCallBack<WorkInfoBean>() {
                    @Override
                    public void onSuccess(WorkInfoBean bean, String msg) {
                        // The total is sent as a string so observers on this channel get the post
                        // count.
                        LiveDataBus.getInstance().with("PostNumber", String.class).postValue(String.valueOf(bean.getTotal()));
                        adapter.addData(bean.getList());
                    }
                }));
    }

}
