/*
 * Works tab of the firm page. It fills a three-column grid of FirmWorksAdapter cells with ten
 * BaseEntity items that sendHttpRequest builds locally, with no network call shown.
 */
package talnebex.net.facetofacejobprojrct.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerFragment;

public class FirmWorksFragment extends BaseRecyclerFragment<BaseEntity> {
    FirmWorksAdapter adapter;

    public static FirmWorksFragment newInstance() {
        return new FirmWorksFragment();
    }

    @Override
    protected void sendHttpRequest() {
        // Ids run from "0" to "9". Because list is a field, each call adds ten more, so a second
        // call passes twenty items to load.
        for (int i = 0; i < 10; i++) {
            BaseEntity baseEntity = new BaseEntity();
            baseEntity.setId(i + "");
            list.add(baseEntity);
        }

        load(list);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter = new FirmWorksAdapter();
    }

    @Override
    public RecyclerView.LayoutManager setLayoutManager() {
        // Three columns, so ten items fill four rows, the last holding one.
        return new GridLayoutManager(mContext, 3);
    }


    /**
     * Declared after the methods but initialized at construction, before any sendHttpRequest call.
     */
    List<BaseEntity> list = new ArrayList<>();
}
