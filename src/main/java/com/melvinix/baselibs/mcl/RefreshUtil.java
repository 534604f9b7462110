package com.melvinix.baselibs.mcl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Puts one page of a paged list into a RecyclerView whose adapter is an AbsAdapter.
 */
public class RefreshUtil {

    /**
     * Page 1 replaces the rows (AbsAdapter.addData), a later page appends them (AbsAdapter.setList).
     * Load-more stays on while a page comes back full (size >= limit; limit 0 means one unpaged
     * list). An empty first page shows emptyView in emptyFrame instead of the list.
     */
    @SuppressWarnings("unchecked")
    public static <T> void setRefresh(RecyclerView rv, SmartRefreshLayout srl, FrameLayout emptyFrame,
                                      int page, int limit, List<T> list, View emptyView) {
        AbsAdapter<T, ?> adapter = (AbsAdapter<T, ?>) rv.getAdapter();
        if (page == 1) {
            adapter.addData(list);
        } else {
            adapter.setList(list);
        }
        srl.finishRefresh(true);
        srl.finishLoadMore();
        srl.setEnableLoadMore(limit > 0 && list.size() >= limit);

        if (page == 1 && list.isEmpty()) {
            emptyFrame.removeAllViews();
            if (emptyView != null) {
                if (emptyView.getParent() != null) {
                    ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                }
                emptyFrame.addView(emptyView);
            }
            emptyFrame.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            emptyFrame.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }
}
