/*
 * Provides a paged list screen that subclasses complete by supplying an adapter and a request
 * method. main finds the refresh container, list and empty-state frame in the root view built by
 * onCreateView, then installs the layout manager and adapter. It runs initSkeleton, sends the
 * first request, and hooks pull-to-refresh and load-more to page changes. Subclasses pass each
 * page's result to load, which hands page, limit and list to RefreshUtil.
 */
package talnebex.net.facetofacejobprojrct.pagebase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.application.AppManager;
import com.melvinix.baselibs.http.ApiResponse;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.RefreshUtil;
import com.melvinix.baselibs.mcl.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.login.NewLoginActivtiy;

public abstract class BaseRecyclerFragment<T> extends AbsFragment{

    public RecyclerView mRecyclerView;
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected FrameLayout mEmpty;
    /**
     * Page to fetch, starting at 1. Refresh resets it to 1 and each load-more increments it before
     * sendHttpRequest, so two load-mores on a fresh screen request page 3.
     */
    public int page = 1;
    protected int limit = 20 ;

    private View mRootView;

    @Override
    protected void main() {

        // Needs mRootView from onCreateView, so onCreateView must run first.
        mSmartRefreshLayout = mRootView.findViewById(R.id.refresh_smart);
        mRecyclerView = mRootView.findViewById(R.id.refresh_recycler);
        mEmpty = mRootView.findViewById(R.id.refresh_empty);
        mRecyclerView.setLayoutManager(setLayoutManager());
        mRecyclerView.setAdapter(getAdapter());
        initSkeleton();
        sendHttpRequest();
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            sendHttpRequest();
            // Refresh is marked finished as soon as the request is issued, not when its response
            // arrives.
            mSmartRefreshLayout.finishRefresh(true);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            sendHttpRequest();
        });

    }

    protected abstract void sendHttpRequest();

    protected abstract RecyclerView.Adapter getAdapter();

    public RecyclerView.LayoutManager setLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    public void load(List<T> list) {
        // A null list leaves the views as they are, while an empty list still reaches RefreshUtil.
        if (list==null){
            return;
        }
        RefreshUtil.setRefresh(mRecyclerView, mSmartRefreshLayout, mEmpty, page, limit, list, setEmptyLayout());
    }

    /**
     * Replaces the empty frame's content with the given layout, hides the list and turns off both
     * gestures. Nothing here turns them back on.
     */
    protected void setOtherView(int layoutId) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        mEmpty.removeAllViews();
        mEmpty.addView(view);
        mEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    protected View setEmptyLayout() {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty, null);
    }

    protected void initSkeleton() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler, null, false);
        return mRootView;
    }

    public <T> void checkApi(ApiResponse<T> response, HttpCallBack<T> callBack) {
        // On the invalid code or the fixed token message, stored preferences are cleared, login
        // opens and all activities finish, and the callback is not called.
        if (response.code == ApiResponse.CODE_SUCCESS)
            callBack.onSuccess(response.data,response.msg);
        else if (response.code == ApiResponse.CODE_INVALID){
            NewLoginActivtiy.froward(mContext);
            SPUtil.clearSP();
            AppManager.getAppManager().finishAllActivity();
        }else if (response.msg.equals("token失效，请重新登录")) {
            SPUtil.clearSP();
            NewLoginActivtiy.froward(mContext);
            AppManager.getAppManager().finishAllActivity();
        }else
            callBack.onError(response.code,response.msg);
    }
}
