package talnebex.net.facetofacejobprojrct.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.http.bean.WorkInfoBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerFragment;

/********************
 * 职位招聘
 */
public class FirmPostFragment extends BaseRecyclerFragment<WorkInfoBean.ListBean> {
    FirmPostAdapter adapter;

    public static FirmPostFragment newInstance() {
        return new FirmPostFragment();
    }

    @Override
    protected void sendHttpRequest() {
        // Builds ten posts, the beans that FirmPostAdapter binds, with ids "0" to "9". The list is a
        // field, so each call appends ten more before load.
        for (int i = 0; i < 10; i++) {
            WorkInfoBean.ListBean baseEntity = new WorkInfoBean.ListBean();
            baseEntity.setId(i + "");
            list.add(baseEntity);
        }

        load(list);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter = new FirmPostAdapter();
    }

    @Override
    public RecyclerView.LayoutManager setLayoutManager() {
        // Items are laid out two per row.
        return new GridLayoutManager(mContext, 2);
    }

    List<WorkInfoBean.ListBean> list = new ArrayList<>();

}
