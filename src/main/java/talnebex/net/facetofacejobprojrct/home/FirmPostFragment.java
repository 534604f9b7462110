package talnebex.net.facetofacejobprojrct.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerFragment;

/********************
 * 职位招聘
 */
public class FirmPostFragment extends BaseRecyclerFragment<BaseEntity> {
    FirmPostAdapter adapter;

    public static FirmPostFragment newInstance() {
        return new FirmPostFragment();
    }

    @Override
    protected void sendHttpRequest() {
        // Builds ten entities with ids "0" to "9". The list is a field, so each call appends ten
        // more before load.
        for (int i = 0; i < 10; i++) {
            BaseEntity baseEntity = new BaseEntity();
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

    List<BaseEntity> list = new ArrayList<>();

}
