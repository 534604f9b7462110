/*
 * Shows rows with an optional icon, text and a check box, and tracks a single selected position. A
 * tap only stores the position and refreshes the adapter. The listener call happens in onBindItem,
 * so it fires when notifyDataSetChanged rebinds the chosen row, and again whenever that row is
 * bound afresh. While selectPosition is -1, no row's check box is set or cleared. mList is handed
 * to the adapter only in main, so setList must come before the view is built.
 */
package talnebex.net.facetofacejobprojrct.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.BaseDialogFragment;
import com.melvinix.baselibs.widget.RadiusTextView;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemDialogListSelectBinding;

public class ListSelectDialogFragment extends BaseDialogFragment {
    private RecyclerView mRecyclerView;
    private AbsAdapter<DialogListSelectBean, ItemDialogListSelectBinding> mAdapter;
    private RadiusTextView mText;
    private ListSelectDialogClikItem clikItem;
    private List<DialogListSelectBean> mList = new ArrayList<>();
    /**
     * -1 means nothing is selected. setSelectPosition ignores negative values, so once a row is
     * chosen the selection cannot be cleared through it.
     */
    private int selectPosition = -1;

    @Override
    protected void main(Bundle savedInstanceState) {
        initView();
        getAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initView() {
        mRecyclerView = mRootView.findViewById(R.id.dialogListSelectRecycler);
        mText = mRootView.findViewById(R.id.dialogListSelectCancel);
        mText.setOnClickListener(view -> dismiss());
    }

    private void getAdapter() {
        mAdapter = new AbsAdapter<DialogListSelectBean, ItemDialogListSelectBinding>() {
            @Override
            protected void onBindItem(ItemDialogListSelectBinding binding, DialogListSelectBean item, int position) {
                binding.itemDialogListSelectContent.setText(item.getContent());
                // Hides the divider under the last row only.
                if (position == mList.size() - 1) {
                    binding.itemDialogListSelectLine.setVisibility(View.GONE);
                } else {
                    binding.itemDialogListSelectLine.setVisibility(View.VISIBLE);
                }
                // 0 means the row has no icon; the two-argument constructor leaves img at 0.
                if (item.getImg() == 0) {
                    binding.itemDialogListSelectImg.setVisibility(View.GONE);
                } else {
                    binding.itemDialogListSelectImg.setVisibility(View.VISIBLE);
                    binding.itemDialogListSelectImg.setImageResource(item.getImg());
                }
                // With no selection, setChecked is never called, so the check boxes keep the state
                // the layout gives them.
                if (selectPosition != -1) {
                    // the selected row reports itself to the listener when it is bound
                    if (selectPosition == position && clikItem != null) {
                        clikItem.clickItem(ListSelectDialogFragment.this, item, selectPosition);
                    }
                    // Checks one row and clears all the others; for example, with selectPosition 2
                    // only row 2 is checked.
                    binding.itemDialogListSelectCheck.setChecked(position == selectPosition);
                }
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_dialog_list_select;
            }
        };
        mAdapter.addData(mList);
        mAdapter.setOnItemClickListener((item, position) -> {
            // The tap does not call the listener; the rebind started by the next line does.
            selectPosition = position;
            mAdapter.notifyDataSetChanged();

        });
    }

    public ListSelectDialogFragment setList(List<DialogListSelectBean> list) {
        // Only the bean's isSelect flag is set here, and onBindItem never reads it. The flag is
        // set only when setSelectPosition runs first: setSelectPosition(1).setList(list) marks
        // list.get(1), while the reverse order marks nothing.
        if (selectPosition >= 0) {
            // The list must hold at least selectPosition + 1 items, or get throws.
            list.get(selectPosition).setSelect(true);
        }
        this.mList = list;
        return this;
    }

    public ListSelectDialogFragment setClikItem(ListSelectDialogClikItem item) {
        this.clikItem = item;
        return this;
    }

    public ListSelectDialogFragment setSelectPosition(int position) {
        // Negative values are ignored, so -1 cannot be set back from outside.
        if (position >= 0) {
            selectPosition = position;
        }
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_list_select;
    }

    public interface ListSelectDialogClikItem {
        void clickItem(ListSelectDialogFragment dialog, DialogListSelectBean item, int position);
    }

    /**
     * Static nested class, so beans can be created without a dialog instance.
     */
    public static class DialogListSelectBean {
        private int img = 0;
        private String content;
        private boolean isSelect = false;

        public DialogListSelectBean(int img, String content, boolean isSelect) {
            this.img = img;
            this.content = content;
            this.isSelect = isSelect;
        }

        /**
         * Leaves img at 0, so the row is shown without an icon.
         */
        public DialogListSelectBean(String content, boolean isSelect) {
            this.content = content;
            this.isSelect = isSelect;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

}
