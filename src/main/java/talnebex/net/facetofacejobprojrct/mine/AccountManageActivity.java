/*
 * Account management screen showing the main account in a header and the sub-accounts in a list.
 * On each resume it requests the account data. On success, the response's children go to the list
 * adapter, and the parent's avatar, name with position, and phone fill the header. The title-bar
 * add button opens the sub-account editor with an empty bean, each row's edit icon opens it with
 * that row's bean, and the header edit icon opens the main-account editor.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.utils.StringCheckUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemSubAccountManageBinding;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.AccountManagerBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_account_manage)
public class AccountManageActivity extends BaseActivity {
    @BindView(R.id.manAccountAvatar)
    RoundedImageView manAccountAvatar;
    @BindView(R.id.manAccountName)
    TextView manAccountName;
    @BindView(R.id.manAccountPhone)
    TextView manAccountPhone;
    @BindView(R.id.manAccountEdit)
    ImageView manAccountEdit;
    @BindView(R.id.subAccountRecycler)
    RecyclerView subAccountRecycler;

    /**
     * Created in main() by getAdapter(). The onResume callback adds data to it, so it must exist
     * before a response arrives.
     */
    AbsAdapter<AccountManagerBean.ChildrenListBean, ItemSubAccountManageBinding> mAdapter;

    public static void froward(Context context) {
        Intent intent = new Intent(context, AccountManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("新增");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(v -> {
            // An empty ChildrenListBean is passed here, whereas row edits pass the existing bean.
            AccountManageCreateSubActivity.froward(mContext,new AccountManagerBean.ChildrenListBean());
        });
        return "账号管理";
    }

    @Override
    protected void main() {
        subAccountRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        subAccountRecycler.setAdapter(getAdapter());
        subAccountRecycler.setHasFixedSize(true);
        subAccountRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Assigns mAdapter as a side effect, so onResume adds data to the same instance the list
     * shows.
     */
    private AbsAdapter getAdapter() {
        return mAdapter = new AbsAdapter<AccountManagerBean.ChildrenListBean, ItemSubAccountManageBinding>() {
            @Override
            protected void onBindItem(ItemSubAccountManageBinding binding, AccountManagerBean.ChildrenListBean bean, int position) {
                binding.subAccountPhone.setText(bean.getMobile());
                // Name and position are joined by a middle dot, with the position passed through
                // checkString first.
                binding.subAccountName.setText(bean.getUserName()+"·"+ StringCheckUtils.checkString(bean.getPosition()));
                ImgLoader.display(bean.getHeadImg(),binding.subAccountAvatar, R.mipmap.icon_mine_avatarr);
                binding.subAccountEdit.setOnClickListener(v -> {
                    AccountManageCreateSubActivity.froward(mContext,bean);
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_sub_account_manage;
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the editors this screen opens, so the
        // request is repeated each time. Observing with this activity ties delivery to its
        // lifecycle.
        HttpUtils.getAccountManagement().observe(this, response -> checkApi(response, new HttpCallBack<AccountManagerBean>() {
            @Override
            public void onSuccess(AccountManagerBean bean, String message) {
                mAdapter.addData(bean.getChildrenList());
                // With no parent, the header keeps its current text and image, but the edit
                // listener below is still set.
                if (bean.getParent() != null) {
                    ImgLoader.display(bean.getParent().getHeadImg(),manAccountAvatar, R.mipmap.icon_mine_avatarr);
                    manAccountName.setText(bean.getParent().getUserName()+"·"+ StringCheckUtils.checkString(bean.getParent().getPosition()));
                    manAccountPhone.setText(bean.getParent().getMobile());
                }
                // Set on every successful response, replacing the previous listener and capturing
                // this response's bean.
                manAccountEdit.setOnClickListener(v -> {
                    if (bean.getParent() == null) {
                        showToast("主账号信息为空");
                    } else {
                        AccountManageCreateActivity.froward(mContext,bean.getParent());
                    }
                });
            }
        }));

    }
}
