/*
 * Lets the user pick one person from the enterprise personnel list, then either returns that
 * person to the caller or registers them as a new interviewer. main loads the list into a
 * single-choice RecyclerView, whose checkbox clicks record the chosen row in oldIndex and
 * listBean. The submit button then branches on the "from" extra. With from equal to 1, the
 * selection goes back in a bundle with result code 102; otherwise postNewInterviewer is called and
 * the screen leaves through onBackPressed, which sets result code 100.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.utils.StringCheckUtils;

import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemInterCreateBinding;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.EnterprisePersonalInfoBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_inter_creatr)
public class InterCreatrActivity extends BaseActivity {
    @BindView(R.id.interCreateRecycler)
    RecyclerView interCreateRecycler;
    AbsAdapter<EnterprisePersonalInfoBean, ItemInterCreateBinding> mAdapter;
    EnterprisePersonalInfoBean listBean;
    /**
     * Position of the currently checked row, -1 until the first selection.
     */
    private int oldIndex = -1;
    /**
     * Copied from the "from" extra; 1 chooses the return-selection path in onViewClicked, and any
     * other value, including the default -1, chooses the create path.
     */
    private int from = -1;

    public static void froward(FragmentActivity mContext, int selectIndex) {
        Intent intent = new Intent(mContext, InterCreatrActivity.class);
        intent.putExtra("from", selectIndex);
        // The request code is always 102, whatever selectIndex is.
        mContext.startActivityForResult(intent, 102);
    }

    @Override
    protected void main() {
        from = getIntent().getIntExtra("from",-1);
        interCreateRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        interCreateRecycler.setAdapter(getAdapter());
        ((DefaultItemAnimator) interCreateRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        showLoading();
        // The loading indicator is hidden before checkApi runs, so it goes away on any response;
        // the list is appended with addData.
        HttpUtils.getEnterprisePersonalInfo().observe(this, response -> {
            dissLoading();
            checkApi(response, new HttpCallBack<List<EnterprisePersonalInfoBean>>() {
                @Override
                public void onSuccess(List<EnterprisePersonalInfoBean> data, String message) {
                    mAdapter.addData(data);
                }
            });
        });
    }

    private AbsAdapter getAdapter() {
        mAdapter = new AbsAdapter<EnterprisePersonalInfoBean, ItemInterCreateBinding>() {

            @Override
            protected void onBindItem(ItemInterCreateBinding binding, EnterprisePersonalInfoBean item, int position) {
                ImgLoader.display(item.getHeadImg(), binding.itemInterCreateAvatar, R.mipmap.icon_mine_avatarr);
                // checkString makes a missing position show as the bare name; otherwise name and
                // position are joined with a middle dot, e.g. name A and position B show "A·B".
                if (TextUtils.isEmpty(StringCheckUtils.checkString(item.getPosition()))) {
                    binding.itemInterCreateName.setText(item.getUserName());
                } else
                    binding.itemInterCreateName.setText(item.getUserName() + "·" + StringCheckUtils.checkString(item.getPosition()));
                binding.itemInterCreateCheck.setChecked(item.isSelect());
                binding.itemInterCreateCheck.setOnClickListener(view -> {
                    // Single choice: the first tap only checks the tapped row, and later taps
                    // uncheck the row at oldIndex and check the new one. Tapping row 2 and then
                    // row 5 clears row 2, sets row 5 and leaves oldIndex at 5; tapping row 5 again
                    // keeps it checked.
                    if (oldIndex < 0) {
                        oldIndex = position;
                        // mList is the adapter's list, so the flag set here is what setChecked
                        // reads when the row rebinds.
                        mList.get(position).setSelect(true);
                        mAdapter.notifyItemChanged(position);
                    } else {
                        mList.get(oldIndex).setSelect(false);
                        mAdapter.notifyItemChanged(oldIndex);
                        mList.get(position).setSelect(true);
                        mAdapter.notifyItemChanged(position);
                        oldIndex = position;
                    }
                    // listBean always follows the last tapped row, and the submit button uses it.
                    listBean = item;
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_inter_create;
            }
        };
        return mAdapter;
    }

    @OnClick(R.id.interCreateSubmit)
    public void onViewClicked() {
        // This path calls finish rather than onBackPressed, so result 102 is not replaced by the
        // 100 set there.
        if(from ==1)
        {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean",listBean);
            intent.putExtras(bundle);
            setResult(102,intent);
            finish();
        }else
        {
            if (listBean == null) {
                showToast("请选择面试官");
                return;
            }
            // checkString turns a missing position into an empty string, so both null and empty
            // positions stop here with a toast.
            if (StringCheckUtils.checkString(listBean.getPosition()).isEmpty()){
                showToast("当前账号没有职位，请先填写职位");
                return;
            }
            // The description goes through checkString and the user id is sent as a string; the
            // head image, name and position are sent as stored.
            HttpUtils.postNewInterviewer(StringCheckUtils.checkString(listBean.getDescription()), String.valueOf(listBean.getUserId()), listBean.getHeadImg(), listBean.getUserName(),listBean.getPosition()).observe(this, response -> checkApi(response, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String message) {
                    showToast("添加成功");
                    // Leaves through onBackPressed after 1500 ms, so the caller receives result
                    // code 100.
                    new Handler().postDelayed(() -> onBackPressed(), 1500);
                }
            }));
        }
    }

    @Override
    public void onBackPressed() {
        // Every back navigation, including the delayed one after a successful add, reports result
        // code 100 with no data.
        setResult(100);
        super.onBackPressed();
    }

    @Override
    public String setTitleText() {
        return "新增";
    }
}
