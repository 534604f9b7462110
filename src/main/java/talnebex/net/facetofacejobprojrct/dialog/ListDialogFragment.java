/*
 * Shows a list of strings with a check mark on one row and reports taps to a listener. The setters
 * return this for chaining. mList and isNeed are read only while main builds the view, so setList
 * and isNeedCancel take effect only if called before that. main finds the views, builds the
 * adapter over mList and attaches it. A tap calls the listener, moves the mark to the tapped row
 * and redraws every row.
 */
package talnebex.net.facetofacejobprojrct.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.BaseDialogFragment;
import com.melvinix.baselibs.widget.RadiusTextView;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemDialogListBinding;

public class ListDialogFragment extends BaseDialogFragment {
    private RecyclerView mRecyclerView;
    private AbsAdapter<String, ItemDialogListBinding> mAdapter;
    private RadiusTextView mText;
    /**
     * Controls whether the cancel button is shown; it is read only in initView.
     */
    private boolean isNeed = true;
    private List<String> mList = new ArrayList<>();
    private ListDialogClikItem clikItem;
    /**
     * Defaults to 0, so the first row shows the mark unless setSelectPosition gives another index.
     */
    private int mSelectPosition = 0;


    @Override
    protected void main(Bundle savedInstanceState) {
        initView();
        getAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

    }

    private void getAdapter() {
        mAdapter = new AbsAdapter<String, ItemDialogListBinding>() {
            @Override
            protected void onBindItem(ItemDialogListBinding binding, String item, int position) {
                if (mSelectPosition == position) {
                    // The selected row gets two spaces and a check mark added to its text; for
                    // example, "A" becomes "A  √".
                    binding.itemDialogListText.setText(item + "  √");
                } else {
                    binding.itemDialogListText.setText(item);

                }
                // Hides the divider under the last row only; with three items, only position 2
                // hides it.
                if (position == mList.size() - 1) {
                    binding.itemDialogListView.setVisibility(View.GONE);
                } else {
                    binding.itemDialogListView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_dialog_list;
            }
        };
        mAdapter.addData(mList);
        mAdapter.setOnItemClickListener((item, position) -> {
            if (clikItem != null) {
                clikItem.clickItem(this, item, position);
                // The mark moves only when a listener is set; with no listener a tap changes
                // nothing.
                mSelectPosition = position;
                // A full refresh is needed so the previously marked row is rebound without the
                // check mark.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        mRecyclerView = mRootView.findViewById(R.id.dialogListRecycler);
        mText = mRootView.findViewById(R.id.dialogListCancel);
        if (isNeed) {
            mText.setVisibility(View.VISIBLE);
        } else {
            mText.setVisibility(View.GONE);
        }
        // Cancel only dismisses the dialog; it does not call the listener.
        mText.setOnClickListener(view -> dismiss());
    }

    public ListDialogFragment setList(List<String> list) {
        this.mList = list;
        return this;
    }

    public ListDialogFragment setSelectPosition(int position) {
        // Negative positions are ignored, so the earlier index is kept (0 by default).
        if (position < 0) {
            return this;
        }
        this.mSelectPosition = position;
        return this;
    }

    public ListDialogFragment isNeedCancel(boolean isNeed) {
        this.isNeed = isNeed;
        return this;
    }

    public ListDialogFragment setClikItem(ListDialogClikItem item) {
        this.clikItem = item;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_list;
    }

    public interface ListDialogClikItem {
        void clickItem(ListDialogFragment dialog,String item, int position);
    }

    /**
     * Holds one name. Because it is a non-static inner class, each instance needs an enclosing
     * ListDialogFragment.
     */
    public class DialogListBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
