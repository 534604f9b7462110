/*
 * Shows and edits one staff member's profile (avatar, name, position, phone, opposite number and
 * permission labels) held in a ParentBean passed in through the launching Intent. main() sets up
 * the permission grid and the avatar picker, then initData() copies the bean's fields into the
 * views. Edits come back through onActivityResult, which writes each returned value into both its
 * view and the bean, and a finished avatar upload stores the server's returned value in the bean.
 * The title bar's save button runs checkInfo(), which validates the bean and posts it to the
 * update endpoint, so the bean is the state that validation and saving read.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.mcl.image.ImageSelectDialog;
import com.melvinix.baselibs.utils.StringCheckUtils;
import com.melvinix.baselibs.view.DialogUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemAccountMannerCreatePowerBinding;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.AccountManagerBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_account_manage_create)
public class AccountManageCreateActivity extends BaseActivity {
    /**
     * Besides returning the page title, this turns the title bar's right-hand text into a visible
     * green save button that calls checkInfo().
     */
    @Override
    public String setTitleText() {
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("保存");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(view -> {
            checkInfo();
        });
        return "人员信息";
    }

    @BindView(R.id.accountCreateAvatar)
    RoundedImageView accountCreateAvatar;
    @BindView(R.id.accountCreateName)
    TextView accountCreateName;
    @BindView(R.id.accountCreateWork)
    TextView accountCreateWork;
    @BindView(R.id.accountCreatePhone)
    TextView accountCreatePhone;
    @BindView(R.id.accountCreatePower)
    TextView accountCreatePower;
    @BindView(R.id.accountCreateAccount)
    TextView accountCreateAccount;
    @BindView(R.id.accountCreatePowerLables)
    RecyclerView accountCreatePowerLables;
    @BindView(R.id.accountCreatePowerLablesInto)
    ImageView accountCreatePowerLablesInto;
    @BindView(R.id.accountCreatePowerLablesRel)
    RelativeLayout accountCreatePowerLablesRel;

    /**
     * 头像
     */
    private ImageSelectDialog selectDialog;
    /**
     * Tags sent to AccountCreateNameActivity; onActivityResult's 101 branch compares the returned
     * "from" extra with these same values to decide which field a returned string belongs to.
     */
    private final int FROM_NAME = 1;
    private final int FROM_WORK = 2;
    private final int FROM_PHONE = 3;


    /**
     * Holds the permission label strings shown in the four-column grid; filled by initData() and
     * by the 102 result.
     */
    private PowerAdapter mAdapter = new PowerAdapter();

    /**
     * Binds each label string straight into the item's title view; the position is not used.
     */
    class PowerAdapter extends AbsAdapter<String, ItemAccountMannerCreatePowerBinding> {

        @Override
        protected void onBindItem(ItemAccountMannerCreatePowerBinding binding, String item, int position) {
            binding.title.setText(item);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_account_manner_create_power;
        }
    }

    /**
     * Stores the bean under the "bean" key, the same key main() reads and casts back to
     * ParentBean, so this screen expects a ParentBean under that key.
     */
    public static void froward(Context context, AccountManagerBean.ParentBean bean) {
        Intent intent = new Intent(context, AccountManageCreateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void main() {
        // Four columns, so the permission labels wrap after every fourth one.
        accountCreatePowerLables.setLayoutManager(new GridLayoutManager(mContext, 4));
        accountCreatePowerLables.setAdapter(mAdapter);

        // bean has to be set here, before initData() and before any callback that writes into it.
        bean = (AccountManagerBean.ParentBean) getIntent().getExtras().getSerializable("bean");
        selectDialog = new ImageSelectDialog.Builder()
                .setCircleCrop(true)
                .setOnSelectCallBackListener(list -> {
                    loading = DialogUtil.loadingDialog(mContext, "上传中...");
                    showLoading();
                    HttpUtils.postUploadImg(list.get(0)).observe(this, response -> {
                        dissLoading();
                        // On success, the server's returned string becomes the bean's headImg for
                        // saving, while the local image is what the avatar view shows.
                        checkApi(response, new HttpCallBack<String>() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                bean.setHeadImg(data);
                                ImgLoader.display(list.get(0), accountCreateAvatar);
                            }
                        });
                    });
                }).build();
        initData();
    }


    /**
     * The profile being edited. Validation and saving read only this bean, not the views, so every
     * edit must update the bean as well as its view.
     */
    AccountManagerBean.ParentBean bean;

    /**
     * Copies each non-empty bean field into its view and leaves the layout's default text for
     * empty ones; the position goes through StringCheckUtils.checkString before the empty check.
     */
    private void initData() {
        if (!bean.getHeadImg().isEmpty()) {
            ImgLoader.display(bean.getHeadImg(), accountCreateAvatar);
        }
        if (!bean.getUserName().isEmpty()) {
            accountCreateName.setText(bean.getUserName());
        }
        if (!StringCheckUtils.checkString(bean.getPosition()).isEmpty()) {
            accountCreateWork.setText(StringCheckUtils.checkString(bean.getPosition()));
        }
        if (!bean.getMobile().isEmpty()) {
            accountCreatePhone.setText(bean.getMobile());
        }
        if (!bean.getOppositeNum().isEmpty()) {
            accountCreateAccount.setText(bean.getOppositeNum());
        }

        //优先显示权限
        if (bean.getAuthority().size() > 0) {
            // When there is at least one permission, the label grid replaces the plain power text
            // view.
            accountCreatePowerLablesRel.setVisibility(View.VISIBLE);
            accountCreatePower.setVisibility(View.GONE);
            List<String> list = new ArrayList<>();
            // Maps each authority code to a label: 1 account permission, 2 wallet, 3 shooting, 4
            // position. Any other code adds an empty label, so there is still one grid cell per
            // code; for example, [3, 1] shows shooting, then account permission.
            for (int a : bean.getAuthority()) {
                String label = "";
                switch (a) {
                    case 1:
                        label = "账号权限";
                        break;
                    case 2:
                        label = "钱包";
                        break;
                    case 3:
                        label = "拍摄";
                        break;
                    case 4:
                        label = "职位";
                        break;
                }
                list.add(label);
            }
            mAdapter.addData(list);
        }

    }

    /**
     * All seven bound clickable views land here, but only the avatar, name and position cases act;
     * clicks on the others fall through the switch. Name and position both open
     * AccountCreateNameActivity with their FROM_ tag.
     */
    @OnClick({R.id.accountCreateAvatar, R.id.accountCreateName, R.id.accountCreateWork, R.id.accountCreatePhone,
            R.id.accountCreatePower, R.id.accountCreateAccount, R.id.accountCreatePowerLablesInto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accountCreateAvatar:
                selectDialog.show(getSupportFragmentManager());
                break;
            case R.id.accountCreateName:
                AccountCreateNameActivity.froward(this, FROM_NAME, 20);
                break;
            case R.id.accountCreateWork:
                AccountCreateNameActivity.froward(this, FROM_WORK, 20);
                break;
        }
    }


    /**
     * 检查信息
     */
    private void checkInfo() {
        if (bean.getHeadImg().isEmpty()) {
            showToast("请选择头像");
            return;
        }
        if (bean.getUserName().isEmpty()) {
            showToast("请填写姓名");
            return;
        }
        if (bean.getPosition() == null || bean.getPosition().isEmpty()) {
            showToast("请填写职位");
            return;
        }
        if (bean.getOppositeNum().isEmpty()) {
            showToast("请填写对面号");
            return;
        }
        // On success it shows a toast and leaves the screen through onBackPressed 1500 ms later.
        HttpUtils.postUpdatePersonnel(bean).observe(this, response -> {
            checkApi(response, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String msg) {
                    showToast("修改成功");
                    new Handler().postDelayed(() -> onBackPressed(), 1500);
                }
            });
        });
    }

    /**
     * Ignores any result that carries no Intent. Otherwise it dispatches on the request code: 101
     * for a text field, 102 for the permission list, 103 for the opposite number; each branch
     * updates both the view and the bean.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        switch (requestCode) {
            case 101:
                int from = data.getIntExtra("from", 0);
                String content = data.getStringExtra("data");
                switch (from) {
                    case FROM_NAME:
                        accountCreateName.setText(content);
                        bean.setUserName(content);
                        break;
                    case FROM_WORK:
                        accountCreateWork.setText(content);
                        bean.setPosition(content);
                        break;
                    case FROM_PHONE:
                        accountCreatePhone.setText(content);
                        bean.setMobile(content);
                        break;
                }
                break;
            case 102:
                // The labels arrive as a JSON array string under the "lable" extra.
                List<String> list = JSON.parseArray(data.getStringExtra("lable"), String.class);

                // Authority is rebuilt from scratch from the returned labels using the reverse of
                // initData's table (shooting 3, position 4, account permission 1, wallet 2), and
                // labels it does not recognise add nothing. For example, shooting and wallet give
                // [3, 2] in list order.
                bean.setAuthority(new ArrayList<>());
                if (list.size() > 0) {
                    accountCreatePowerLablesRel.setVisibility(View.VISIBLE);
                    mAdapter.addData(list);
                    accountCreatePower.setVisibility(View.GONE);
                    for (String a : list) {
                        if (TextUtils.equals(a, "拍摄")) {
                            bean.getAuthority().add(3);
                        }
                        if (TextUtils.equals(a, "职位")) {
                            bean.getAuthority().add(4);
                        }
                        if (TextUtils.equals(a, "账号权限")) {
                            bean.getAuthority().add(1);
                        }
                        if (TextUtils.equals(a, "钱包")) {
                            bean.getAuthority().add(2);
                        }
                    }
                } else {
                    // An empty selection hides the grid, shows the plain power text again and
                    // leaves authority empty.
                    accountCreatePowerLablesRel.setVisibility(View.GONE);
                    mAdapter.addData(list);
                    accountCreatePower.setVisibility(View.VISIBLE);
                }
                break;
            case 103:
                // The number is stored as given; if the "number" extra is missing, getStringExtra
                // returns null, and that null goes to both the view and the bean.
                String num = data.getStringExtra("number");
                accountCreateAccount.setText(num);
                bean.setOppositeNum(num);
                break;
        }
    }
}
