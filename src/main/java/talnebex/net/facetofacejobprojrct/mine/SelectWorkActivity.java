/*
 * Lets the user pick a category from a vertical list and then one label within it from a
 * two-column grid, and returns the choice to the screen that started it. Categories for the given
 * type come from HttpUtils.getLabel into mList, and queryLeftData selects the first one and fills
 * both lists. Clicks on either list change the select flags on the shared VideoLablesEnter objects
 * and update two strings: content, the category name, and lable, the label name. defaultPosition
 * ties the grid to one category. The confirm button joins the two strings, so category "A" with
 * label "y" gives "A.y", and then finishes.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.OnItemClickListener;
import com.melvinix.baselibs.view.LabelsView;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemSelectWorkLeftBinding;
import talnebex.net.facetofacejobprojrct.databinding.ItemSelectWorkRightChildBinding;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.VideoLablesEnter;
import talnebex.net.facetofacejobprojrct.pagebase.AbsActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_select_work)
public class SelectWorkActivity extends BaseActivity {
    @BindView(R.id.selectWorkLeft)
    RecyclerView selectWorkLeft;
    @BindView(R.id.selectWorkRight)
    RecyclerView selectWorkRight;
    @BindView(R.id.selectWorkRightLabels)
    LabelsView selectWorkRightLabels;
    private AbsAdapter<VideoLablesEnter, ItemSelectWorkLeftBinding> mLeftAdapter;
    private AbsAdapter<VideoLablesEnter, ItemSelectWorkRightChildBinding> mRightAdapter;
    /**
     * Index in mList of the category whose labels fill the right grid; it starts at 0 because
     * queryLeftData(0) selects the first entry.
     */
    private int defaultPosition = 0;
    private String type = "";
    private int code = 0;
    private String title = "";
    /**
     * Name of the selected category, sent back as the result text.
     */
    private String content = "";
    /**
     * Name of the selected label, or empty when none is picked; checkInfo appends it only when it
     * is non-empty.
     */
    private String lable = "";


    /**
     * code is passed both as an extra and as the request code, so checkInfo hands the caller its
     * own request code back as the result code.
     */
    public static void froward(AbsActivity mContext, String title, String type, int code) {
        Intent intent = new Intent(mContext, SelectWorkActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("code", code);
        intent.putExtra("title", title);
        mContext.startActivityForResult(intent, code);
    }

    @Override
    public String setTitleText() {
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("确定");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        // The right-hand title button is the confirm action; it is wired here because the base
        // class asks for the title text.
        mTitleBar.getTvTitleRight().setOnClickListener(view -> checkInfo());
        return title;
    }

    private void checkInfo() {
        // With no label chosen the result is the category name alone, e.g. "A"; with label "y" it
        // becomes "A.y".
        if(!lable.isEmpty()) {
            content = content + "." + lable;
        }
        Intent intent = new Intent();
        intent.putExtra("otherEdit", content);
        // The result code is the request code read from the intent, not RESULT_OK, so callers must
        // compare against their own code.
        setResult(code, intent);
        finish();
    }

    @Override
    protected void main() {
        // getStringExtra returns null for a missing extra, which replaces the empty-string
        // defaults.
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        code = getIntent().getIntExtra("code", 0);
        selectWorkLeft.setLayoutManager(new LinearLayoutManager(mContext));
        selectWorkLeft.setAdapter(getLeftAdapter());
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        selectWorkRight.setLayoutManager(manager);
        selectWorkRight.setAdapter(getRightAdapter());
        // position indexes the labels of the category at defaultPosition, since those are the
        // items the grid shows.
        mRightAdapter.setOnItemClickListener(new OnItemClickListener<VideoLablesEnter>() {
            @Override
            public void onClickItem(VideoLablesEnter item, int position) {
                //取消上一条数据的点击状态
                for(int i = 0; i< mList.get(defaultPosition).getLabelList().size(); i++){
                    mList.get(defaultPosition).getLabelList().get(i).setSelect(false);
                }
                // After the loop clears every flag, exactly one label of the current category
                // stays selected; notifyDataSetChanged then redraws every cell so the old
                // highlight disappears.
                mList.get(defaultPosition).getLabelList().get(position).setSelect(true);
                lable = mList.get(defaultPosition).getLabelList().get(position).getLabelName();
                mRightAdapter.notifyDataSetChanged();
            }
        });
        // The observer is tied to this activity's lifecycle, so results stop arriving once it is
        // destroyed.
        HttpUtils.getLabel(type).observe(this, response -> {
            checkApi(response, new HttpCallBack<List<VideoLablesEnter>>() {
                @Override
                public void onSuccess(List<VideoLablesEnter> data, String msg) {
                    // The data is appended to mList, and the empty check keeps queryLeftData from
                    // indexing into an empty list.
                    mList.addAll(data);
                    if (!mList.isEmpty()) {
                        queryLeftData(0);
                    }
                }
            });
        });
    }

    /**
     * Categories from the server, shared by both adapters and both click handlers; each holds its
     * own label list with per-item select flags.
     */
    List<VideoLablesEnter> mList = new ArrayList<>();

    /**
     * 加载左侧数据
     */
    final void queryLeftData(int position) {
        // Only the entry at position is changed, so the loop marks that category selected and
        // stores its name in content; position must be a valid index, because queryRightData reads
        // it too.
        for (int i = 0; i < mList.size(); i++) {
            if (i == position) {
                mList.get(position).setSelect(true);
                content = mList.get(position).getLabelName();
            }
        }
        mLeftAdapter.addData(mList);
        queryRightData(position);
    }

    private void queryRightData(int position) {
        // Hands over the category's own label objects, so the flags set by the click handlers are
        // the ones the cells read when bound.
        mRightAdapter.addData(mList.get(position).getLabelList());
    }

    private AbsAdapter getLeftAdapter() {
        mLeftAdapter = new AbsAdapter<VideoLablesEnter, ItemSelectWorkLeftBinding>() {
            @Override
            protected void onBindItem(ItemSelectWorkLeftBinding mBinding, VideoLablesEnter item, int position) {
                mBinding.itemSelectWorkLeftText.setText(item.getLabelName());
                if (item.isSelect()) {
                    mBinding.itemSelectWorkLeftText.setTextColor(getResources().getColor(R.color.theme_green_bg));
                } else {
                    mBinding.itemSelectWorkLeftText.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_select_work_left;
            }
        };
        mLeftAdapter.setOnItemClickListener((item, position) -> {
            // Clicking the category already shown does nothing, so its chosen label is kept.
            if (position == defaultPosition) {
                return;
            }
            // Switching category drops the chosen label. The loop clears the old category's label
            // flags while defaultPosition still points at it; moving it after the update of
            // defaultPosition would clear the new category's flags instead.
            lable = "";
            for (int i = 0; i < mList.get(defaultPosition).getLabelList().size(); i++) {
                mList.get(defaultPosition).getLabelList().get(i).setSelect(false);
            }
            queryRightData(position);
            mList.get(defaultPosition).setSelect(false);//把之前被选中的设置为未选中，重置状态
            mList.get(position).setSelect(true);//把当前的设置为选中
            // Only the two rows whose flags changed are refreshed.
            mLeftAdapter.notifyItemChanged(defaultPosition);//刷新之前选中的条目
            mLeftAdapter.notifyItemChanged(position);//刷新当前选中的条目
            // From here on the grid's click handler indexes labels of the new category.
            defaultPosition = position;
            content = item.getLabelName();
        });
        return mLeftAdapter;
    }

    private AbsAdapter getRightAdapter() {

        mRightAdapter = new AbsAdapter<VideoLablesEnter, ItemSelectWorkRightChildBinding>() {
            @Override
            protected void onBindItem(ItemSelectWorkRightChildBinding mBinding, VideoLablesEnter item, int position) {
                mBinding.tvTitle.setText(item.getLabelName());

                // Binding a selected label also writes its name into lable, so lable follows
                // whichever selected label was bound last.
                if (item.isSelect()) {
                    mBinding.tvTitle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_25e2ab_20));
                    lable = item.getLabelName();
                } else {
                    mBinding.tvTitle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_434653_19));
                }
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_select_work_right_child;
            }
        };
        return mRightAdapter;
    }

    @Override
    public void onBackPressed() {
        // Backing out returns result code 100 with no data, unlike confirm, which returns the
        // request code.
        setResult(100);
        super.onBackPressed();
    }
}
