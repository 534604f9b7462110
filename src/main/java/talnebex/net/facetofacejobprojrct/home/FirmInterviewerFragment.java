/*
 * Interviewer tab of the firm page. It hands BaseRecyclerFragment a FirmInterviewerAdapter and a
 * two-column grid.
 */
package talnebex.net.facetofacejobprojrct.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerFragment;

/********************
 * @ClassName:FirmInterviewerFragment
 * @Description: 面试官tab
 */
public class FirmInterviewerFragment extends BaseRecyclerFragment<FirmInterviewerEntity> {

    FirmInterviewerAdapter adapter;
    public static FirmInterviewerFragment newInstance() {
        return new FirmInterviewerFragment();
    }


    @Override
    protected void sendHttpRequest() {

    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Keeps the created adapter in the field as well as returning it, so the fragment can
        // reach the same instance the list uses.
        return adapter = new FirmInterviewerAdapter();
    }

    List<FirmInterviewerEntity> list = new ArrayList<>();

    @Override
    public RecyclerView.LayoutManager setLayoutManager() {
        // Two columns per row. mContext comes from the base fragment.
        return new GridLayoutManager(mContext, 2);
    }


}
