/*
 * Base fragment, separate from AbsFragment, that inflates the bindLayout() view once and keeps it
 * for later onCreateView calls. ButterKnife is bound to that view in each onCreateView and unbound
 * in onDestroyView. Lifecycle hooks run in order: initMap during onCreateView, then initView and
 * doBusiness in onActivityCreated. The fragment owns a ProgressDialog for loading and toasts
 * through the host activity. Its checkApi mirrors BaseActivity's, but shows the message as a long
 * toast before logging out on CODE_INVALID.
 */
package talnebex.net.facetofacejobprojrct.pagebase;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvinix.baselibs.application.AppManager;
import com.melvinix.baselibs.http.ApiResponse;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.SPUtil;

import talnebex.net.facetofacejobprojrct.login.NewLoginActivtiy;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

public abstract class BaseFragment extends Fragment {
    private View mRootView;

    private ProgressDialog mProgressDialog;
    private Unbinder mUnbinder;

    protected abstract int bindLayout();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, after attach, so getContext returns the host; showLoading and
        // hideLoading depend on it.
        mProgressDialog = new ProgressDialog(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A recreated view, as happens when returning from the back stack, reuses the first
        // inflated root with its old view state instead of inflating again.
        if (mRootView == null) {
            mRootView = LayoutInflater.from(getContext()).inflate(bindLayout(), container, false);
        }
        // Binding is redone on every onCreateView so mUnbinder always matches the current view
        // lifetime.
        mUnbinder = ButterKnife.bind(this, mRootView);
        // Runs before the view is returned, with the saved state.
        initMap(savedInstanceState);
        return mRootView;
    }

    protected void initMap(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView always runs before doBusiness.
        initView();
        doBusiness();
    }

    protected void initView() {
    }

    protected void doBusiness() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases ButterKnife view references while the root view itself stays cached.
        mUnbinder.unbind();
    }

    public void showLoading() {
        // The no-argument form lets the user cancel the dialog.
        showLoading(true);
    }

    public void showLoading(boolean cancelable) {
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
    }

    public void hideLoading() {
        mProgressDialog.dismiss();
    }

    public void showToast(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_LONG).show();
    }

    public <T> void checkApi(ApiResponse<T> apiResponse, final HttpCallBack<T> httpCallBack) {
        if (apiResponse.code == ApiResponse.CODE_SUCCESS) {
            httpCallBack.onSuccess(apiResponse.data, apiResponse.msg);
        } else if (apiResponse.code == ApiResponse.CODE_INVALID) {
            Log.e("checkApi", "600");
            // The toast is shown before navigating away so the reason is visible on the login
            // screen.
            showToastLong(apiResponse.msg);
            NewLoginActivtiy.froward(getActivity());
            SPUtil.clearSP();
            AppManager.getAppManager().finishAllActivity();
        } else if (apiResponse.msg.equals("token失效，请重新登录")) {
            SPUtil.clearSP();
            NewLoginActivtiy.froward(getActivity());
            AppManager.getAppManager().finishAllActivity();
        } else {
            httpCallBack.onError(apiResponse.code, apiResponse.msg);
        }

    }

    public void checkUserRloe() {
        // Dispatch compares AppConfig.USER_TYPE with USER_TYPE_WORKER; any other value counts as
        // recruiter.
        if (AppConfig.USER_TYPE == AppConfig.USER_TYPE_WORKER) {
            initWorkerView();
        } else {
            initRecruiterView();
        }
    }

    public void initWorkerView() {

    }

    public void initRecruiterView() {
    }
}
