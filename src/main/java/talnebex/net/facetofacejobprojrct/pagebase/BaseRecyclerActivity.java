/*
 * List-screen template built on BaseActivity. It uses the layout_refresh_recycler layout, takes
 * its title from setRecyclerTitle, and in main wires a RecyclerView and a SmartRefreshLayout.
 * Pull-to-refresh resets page to 1 and load-more increments it, and both call sendHttpRequest.
 * Subclasses fetch page page of size limit there and hand the result to load(list), which passes
 * page, limit and an empty-state view to RefreshUtil.setRefresh.
 */
package talnebex.net.facetofacejobprojrct.pagebase;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.mcl.RefreshUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import talnebex.net.facetofacejobprojrct.R;

public abstract class BaseRecyclerActivity<T> extends BaseActivity {
    /**
     * Page size given to RefreshUtil together with the current page.
     */
    public int limit = 20;
    /**
     * Page numbers start at 1, and a refresh sets page back to 1.
     */
    protected int page = 1;

    protected SmartRefreshLayout mSmartRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected FrameLayout mEmpty;

    /**
     * 设置头部 title
     */
    public abstract String setRecyclerTitle();

    @Override
    public String setTitleText() {
        return setRecyclerTitle();
    }

    @Override
    @SuppressLint("WrongViewCast")
    protected void main() {
        // These ids come from layout_refresh_recycler, the default layout that getLayoutId
        // returns.
        mSmartRefreshLayout = findViewById(R.id.refresh_smart);
        mRecyclerView = findViewById(R.id.refresh_recycler);
        mEmpty = findViewById(R.id.refresh_empty);
        mRecyclerView.setLayoutManager(setLayoutManager());
        mRecyclerView.setAdapter(getAdapter());
        // The first request is sent with page 1, before the refresh listeners are attached.
        sendHttpRequest();
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            sendHttpRequest();
            // The refresh spinner is closed right after the request is sent, without waiting for
            // the response.
            mSmartRefreshLayout.finishRefresh(true);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: after page 1 has loaded, the next load-more sets page to 2 before
            // requesting.
            page++;
            sendHttpRequest();
        });
        // Load-more starts disabled.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    protected abstract void sendHttpRequest();

    public RecyclerView.LayoutManager setLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    protected abstract RecyclerView.Adapter getAdapter();

    public void load(List<T> list) {
        // A new empty view is inflated through setEmptyLayout on every call.
        RefreshUtil.setRefresh(mRecyclerView, mSmartRefreshLayout, mEmpty, page, limit, list, setEmptyLayout());
    }

    /**
     * 设置空数据 布局
     */
    protected View setEmptyLayout() {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty, null);
    }

    protected int getLayoutId() {
        return R.layout.layout_refresh_recycler;
    }


}
