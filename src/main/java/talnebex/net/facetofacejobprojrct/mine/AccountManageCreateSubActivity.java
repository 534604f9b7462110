/*
 * Shows one sub-account record so it can be added or edited, and sends it to the server. froward
 * passes an AccountManagerBean.ChildrenListBean in the intent, and main reads it back into the
 * bean field, the single working copy that every later step reads and writes. initData chooses add
 * or edit mode by whether the record already has a user name, and in edit mode fills the screen.
 * Tapping a row opens an editor screen whose result comes back through onActivityResult and is
 * written both to that row's TextView and to bean. The title-bar save button runs checkInfo, which
 * validates the record and posts either an add or an update.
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
import com.melvinix.baselibs.utils.LogUtil;
import com.melvinix.baselibs.utils.StringCheckUtils;
import com.melvinix.baselibs.view.DialogUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemAccountMannerCreatePowerBinding;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.AccountManagerBean;
import talnebex.net.facetofacejobprojrct.http.bean.UserInfoBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

/**
 * 创建、编辑、显示都用这个
 */

@BindLayout(layoutId = R.layout.activity_account_manage_create)
@BindButterKnife
public class AccountManageCreateSubActivity extends BaseActivity {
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
    @BindView(R.id.deleteAccount)
    TextView deleteAccount;
    private ImageSelectDialog selectDialog;
    /**
     * Tags sent to AccountCreateNameActivity and read back from the "from" extra under request
     * code 101, to tell which field the returned text belongs to; 0 is the fallback when the extra
     * is missing, so it must stay unused as a tag.
     */
    private final int FROM_NAME=1;
    private final int FROM_WORK = 2;
    private final int FROM_PHONE = 3;
    @BindView(R.id.accountCreatePowerLables)
    RecyclerView accountCreatePowerLables;
    @BindView(R.id.accountCreatePowerLablesInto)
    ImageView accountCreatePowerLablesInto;
    @BindView(R.id.accountCreatePowerLablesRel)
    RelativeLayout accountCreatePowerLablesRel;
    /**
     * Shows the permission labels in a four-column grid, filled from bean's authority codes in
     * initData or from the label list returned under request code 102.
     */
    private PowerAdapter mAdapter = new PowerAdapter();
    /**
     * Working copy of the record: set from the intent in main, edited by the result handlers and
     * the avatar upload, and posted as it stands by checkInfo. It must be non-null, since initData
     * and checkInfo read it without checks.
     */
    AccountManagerBean.ChildrenListBean bean;
    /**
     * True selects the add request in checkInfo and false the update; initData sets it, and it
     * starts true so a blank record counts as new.
     */
    private boolean isAdd = true;

    /**
     * Starts this screen with the record to show under the "bean" extra; pass a bean with an empty
     * user name to create a new account, since that is how initData detects add mode.
     */
    public static void froward(Context context, AccountManagerBean.ChildrenListBean bean){
        Intent intent = new Intent(context,AccountManageCreateSubActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Besides returning the title, makes the right-hand title-bar text visible as a green save
     * button that runs checkInfo.
     */
    @Override
    public String setTitleText() {
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("保存");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(view -> checkInfo());
        return "人员信息";
    }

    /**
     * 信息核实。
     */
    private void checkInfo() {
        // Checks avatar, name and position in that order and stops at the first empty one with a
        // toast; the phone is not checked. Each of these getters must return non-null, as isEmpty
        // is called on the result directly.
        if(bean.getHeadImg().isEmpty()){
            showToast("请选择头像");
            return;
        }
        if(bean.getUserName().isEmpty()){
            showToast("请填写姓名");
            return;
        }
        if(bean.getPosition().isEmpty()){
            showToast("请填写职位");
            return;
        }
        // Add path: fills in the logged-in user's enterprise id, user id and identity type before
        // posting. The cached user id must be numeric text, or Integer.parseInt throws before any
        // request is sent.
        if(isAdd){
            bean.setEnterpriseId(AppConfig.getUserInfo().getEnterpriseId());
            bean.setUserId(Integer.parseInt(AppConfig.getUserInfo().getId()));
            bean.setUserIdentity(AppConfig.USER_TYPE);
            HttpUtils.postAddPersonnel(bean).observe(this, response -> checkApi(response, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String message) {
                    showToast("添加成功");
                    // Closes after 1.5 seconds so the success toast is seen first.
                    new Handler().postDelayed(() -> onBackPressed(),1500);
                }
            }));
        }else {
            HttpUtils.postUpdatePersonnelSub(bean).observe(this, response -> checkApi(response, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String message) {
                    showToast("修改成功");
                    // When the cached user's isMain value is 2, the edited name and avatar are
                    // also copied into the cached UserInfoBean and pushed to the IM self profile,
                    // so both match what was just saved.
                    if(AppConfig.getUserInfo().getIsMain()==2){
                        // This local bean shadows the field, which is why the record is reached
                        // through AccountManageCreateSubActivity.this.bean below.
                        UserInfoBean bean = AppConfig.getUserInfo();
                        bean.setNickname(AccountManageCreateSubActivity.this.bean.getUserName());
                        bean.setHeadImgUrl(AccountManageCreateSubActivity.this.bean.getHeadImg());
                        bean.setAgreeDialog(true);
                        AppConfig.setUserInfo(bean);
                        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                        info.setNickname(AccountManageCreateSubActivity.this.bean.getUserName());
                        info.setFaceUrl(AccountManageCreateSubActivity.this.bean.getHeadImg());
                        info.setSelfSignature(AccountManageCreateSubActivity.this.bean.getDescription());
                        info.setGender(0);
                        info.setRole(AppConfig.USER_TYPE);
                        // The IM update reports on its own callback and does not hold back the
                        // close scheduled below; a failure only shows a toast and the server
                        // change stands.
                        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                            @Override
                            public void onError(int i, String s) {
                                showToast("IM信息修改失败");
                            }

                            @Override
                            public void onSuccess() {
                                LogUtil.d(info.toString());
                                showToast("修改成功");
                            }
                        });
                    }
                    new Handler().postDelayed(() -> onBackPressed(),1500);
                }
            }));
        }
    }

    @Override
    protected void main() {
        // Layout manager and adapter are set before initData so the label grid can be filled from
        // the record.
        accountCreatePowerLables.setLayoutManager(new GridLayoutManager(mContext,4));
        accountCreatePowerLables.setAdapter(mAdapter);
        // The screen must be started through froward, since the record is read from the intent
        // extras.
        bean = (AccountManagerBean.ChildrenListBean) getIntent().getExtras().getSerializable("bean");
        // Avatar picking: only the first chosen image is uploaded. On success the returned string
        // is stored as bean's head image, while the preview shows the local pick rather than the
        // uploaded copy.
        selectDialog = new ImageSelectDialog.Builder().setCircleCrop(true).setOnSelectCallBackListener(list -> {
            loading = DialogUtil.loadingDialog(mContext,"上传中...");
            showLoading();
            HttpUtils.postUploadImg(list.get(0)).observe(this, response -> {
                dissLoading();
                checkApi(response, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        bean.setHeadImg(data);
                        ImgLoader.display(list.get(0),accountCreateAvatar);
                    }
                });
            });
        }).build();
        initData();
    }

    /**
     * A record with an empty user name means add mode: isAdd stays true, and the fields and delete
     * button are left as the layout has them.
     */
    private void initData() {

        if(bean.getUserName().isEmpty()){
            isAdd = true;
            return;
        }
        // Past the early return the name is non-empty, so the name branch always runs and isAdd
        // always ends false; the other assignments do not change that.
        if(!bean.getHeadImg().isEmpty()){
            isAdd =false;
            ImgLoader.display(bean.getHeadImg(),accountCreateAvatar);
        }
        if(!bean.getUserName().isEmpty()){
            isAdd =false;
            accountCreateName.setText(bean.getUserName());
        }
        // Position and opposite number go through StringCheckUtils.checkString before isEmpty,
        // unlike head image, name and mobile, which are read directly.
        if(!StringCheckUtils.checkString(bean.getPosition()).isEmpty()){
            isAdd =false;
            accountCreateWork.setText(StringCheckUtils.checkString(bean.getPosition()));
        }
        if(!bean.getMobile().isEmpty()){
            isAdd =false;
            accountCreatePhone.setText(bean.getMobile());
        }
        if(!StringCheckUtils.checkString(bean.getOppositeNum()).isEmpty()){
            accountCreateAccount.setText(bean.getOppositeNum());
        }
        // Delete is shown only for an existing record.
        deleteAccount.setVisibility(View.VISIBLE);


        // Maps each authority code to its label: 1 account permission, 2 wallet, 3 shooting, 4
        // position. Any other code gives an empty label, so the grid keeps one cell per code. For
        // example, [2, 3] shows the wallet and shooting labels; case 102 of onActivityResult
        // applies the reverse mapping.
        if(bean.getAuthority().size()>0){
            accountCreatePowerLablesRel.setVisibility(View.VISIBLE);
            accountCreatePower.setVisibility(View.GONE);
            List<String> list = new ArrayList<>();
            for(int i:bean.getAuthority()){
                switch (i){
                    case 1:
                        list.add("账号权限");
                        break;
                    case 2:
                        list.add("钱包");
                        break;
                    case 3:
                        list.add("拍摄");
                        break;
                    case 4:
                        list.add("职位");
                        break;
                    default:
                        list.add("");
                        break;
                }

            }
            mAdapter.addData(list);
        }

        // Deletes by personInfoId and closes at once on success, without the delay used after
        // saving.
        deleteAccount.setOnClickListener(view -> {
            HttpUtils.postDeletePersonnel(String.valueOf(bean.getPersonInfoId())).observe(this, response -> {
                checkApi(response, new HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        showToast("删除成功");
                        onBackPressed();
                    }
                });
            });
        });

    }

    @OnClick({R.id.accountCreateAvatar, R.id.accountCreateName, R.id.accountCreateWork,
            R.id.accountCreatePhone, R.id.accountCreatePower, R.id.accountCreateAccount,R.id.accountCreatePowerLablesInto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accountCreateAvatar:
                selectDialog.show(getSupportFragmentManager());

                break;
            case R.id.accountCreateName:
                // The second argument matches the "from" values that case 101 of onActivityResult
                // switches on.
                AccountCreateNameActivity.froward(this, FROM_NAME, 20);
                break;
            case R.id.accountCreateWork:
                AccountCreateNameActivity.froward(this, FROM_WORK, 20);
                break;
            case R.id.accountCreatePhone:
                AccountCreateNameActivity.froward(this, FROM_PHONE, 11);
                break;
            case R.id.accountCreatePower:
            // Both the plain power row and the arrow beside the label grid open the same
            // permission picker.
            case R.id.accountCreatePowerLablesInto:
                AccountCreatePowerActivity.froward(this);
                break;
            case R.id.accountCreateAccount:
                // The opposite number can be set only once: the editor opens, with request code
                // 103, only while the number is empty, and after that this row only shows a toast.
                if(bean.getOppositeNum().isEmpty()){
                    UpdateDMNumberActivity.froward(this,103);
                }else {
                    showToast("对面号不能修改");
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that returns without an intent leaves everything unchanged; resultCode is not
        // looked at, so any returned intent is applied.
        if(data==null){
            return;
        }
        switch (requestCode){
            case 101:
                String edit = data.getStringExtra("data");
                // A missing "from" reads as 0, which matches no case, so the text is dropped.
                int what = data.getIntExtra("from",0);
                switch (what){
                    case FROM_NAME:
                        accountCreateName.setText(edit);
                        bean.setUserName(edit);
                        break;
                    case FROM_WORK:
                        accountCreateWork.setText(edit);
                        bean.setPosition(edit);
                        break;
                    case FROM_PHONE:
                        accountCreatePhone.setText(edit);
                        bean.setMobile(edit);
                        break;
                }
            break;
            case 102:
                String see = data.getStringExtra("lable");
                // The picker returns its chosen labels as a JSON string array. The authority list
                // is replaced with an empty one and refilled from the labels, so labels the loop
                // does not know add no code; for example, the wallet and shooting labels give [2,
                // 3].
                List<String> list = (JSON.parseArray(see, String.class));
                bean.setAuthority(new ArrayList<>());
                if(list.size()>0){
                    accountCreatePowerLablesRel.setVisibility(View.VISIBLE);
                    mAdapter.addData(list);
                    accountCreatePower.setVisibility(View.GONE);
                    for(String s:list){
                        if(TextUtils.equals(s,"拍摄")){
                            bean.getAuthority().add(3);
                        }
                        if(TextUtils.equals(s,"职位")){
                            bean.getAuthority().add(4);
                        }
                        if(TextUtils.equals(s,"账号权限")){
                            bean.getAuthority().add(1);
                        }
                        if(TextUtils.equals(s,"钱包")){
                            bean.getAuthority().add(2);
                        }
                    }
                }else {
                    // An empty selection hides the grid and shows the plain power row again,
                    // leaving authority empty.
                    accountCreatePowerLablesRel.setVisibility(View.GONE);
                    mAdapter.addData(list);
                    accountCreatePower.setVisibility(View.VISIBLE);
                }
                break;
            case 103:
                // Stores the number from the editor opened in onViewClicked; from then on that
                // handler refuses further changes.
                String dmNumber = data.getStringExtra("number");
                accountCreateAccount.setText(dmNumber);
                bean.setOppositeNum(dmNumber);
                break;
        }

    }


    /**
     * Grid adapter that puts each permission label string into the item's title view.
     */
    class PowerAdapter extends AbsAdapter<String, ItemAccountMannerCreatePowerBinding> {

        @Override
        protected int getLayoutId() {
            return R.layout.item_account_manner_create_power;
        }

        @Override
        protected void onBindItem(ItemAccountMannerCreatePowerBinding binding, String item, int position) {
            binding.title.setText(item);
        }
    }
}
