/*
 * Shows and edits the signed-in user's profile: avatar, name, description, background image and,
 * for recruiters, an address. After every single change it saves the whole profile to the server.
 * Starting values arrive as Intent extras from froward, and main copies them into fields that
 * every save reads. Avatar and background go through image pickers and an upload that returns a
 * URL. Name and description come back from child screens as activity results, and the address
 * comes back under request code 104. Each change then calls updateWorker or update, depending on
 * AppConfig.isWorker().
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.mcl.image.ImageSelectDialog;
import com.melvinix.baselibs.utils.LogUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.application.AppAplication;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.UserInfoBean;
import talnebex.net.facetofacejobprojrct.location.AddressInfoBean;
import talnebex.net.facetofacejobprojrct.location.SelectAddressActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_update_user_info)
public class UpdateUserInfoActivity extends BaseActivity {

    @BindView(R.id.updateInfoAvatar)
    RoundedImageView updateInfoAvatar;
    @BindView(R.id.updateInfoName)
    TextView updateInfoName;
    @BindView(R.id.updateInfoDes)
    TextView updateInfoDes;
    @BindView(R.id.updateInfoBgImg)
    TextView updateInfoBgImg;
    @BindView(R.id.updateInfoAddress)
    TextView updateInfoAddress;
    @BindView(R.id.updateInfoNameHint)
    TextView updateInfoNameHint;
    @BindView(R.id.updateInfoAvatarHint)
    TextView updateInfoAvatarHint;
    @BindView(R.id.updateInfoKeep)
    TextView updateInfoKeep;
    @BindView(R.id.llUpdateUserAddress)
    LinearLayout llUpdateUserAddress;


    /**
     * Current profile values sent on every save. main overwrites them with the Intent extras, and
     * each successful edit replaces one of them just before the save runs.
     */
    String avatar = "", name = "", desc = "", bgUrl = "";

    /**
     * Both are built once in main and reused on every tap of the avatar or background view.
     */
    private ImageSelectDialog selectAvatarDialog, selectBgDialog;


    /**
     * Packs the five starting values under the keys main reads back. initData and
     * initRecruiterView call isEmpty on them, so avatar, name, desc and address must be non-null
     * strings.
     */
    public static void froward(Context context, String avatar, String name, String desc, String bgUrl, String address) {
        Intent i = new Intent(context, UpdateUserInfoActivity.class);
        i.putExtra("avatar", avatar);
        i.putExtra("name", name);
        i.putExtra("desc", desc);
        i.putExtra("bgUrl", bgUrl);
        i.putExtra("address", address);
        context.startActivity(i);
    }

    @Override
    public String setTitleText() {
        // The title depends on the role: the personal profile text for workers, the enterprise
        // profile text otherwise.
        return AppConfig.isWorker() ? "编辑个人资料" : "编辑企业资料";
    }

    @Override
    protected void main() {
        avatar = getIntent().getStringExtra("avatar");
        name = getIntent().getStringExtra("name");
        desc = getIntent().getStringExtra("desc");
        bgUrl = getIntent().getStringExtra("bgUrl");
        address = getIntent().getStringExtra("address");
        // The avatar picker crops to a circle and shows the first picked image at once, before its
        // upload finishes. On upload success the returned URL replaces avatar, and the full
        // profile is saved with it.
        selectAvatarDialog=new ImageSelectDialog
                .Builder()
                .setCircleCrop(true)
                .setOnSelectCallBackListener(list -> {
                    ImgLoader.display(list.get(0),updateInfoAvatar);
                    showLoading();
                    HttpUtils.postUploadImg(list.get(0)).observe(this,response -> {
                        dissLoading();
                        checkApi(response, new HttpCallBack<String>() {
                            @Override
                            public void onSuccess(String data, String message) {
                                avatar=data;
                                LogUtil.d(avatar);
                                if (AppConfig.isWorker()) {
                                    updateWorker();
                                } else {
                                    update();
                                }

                            }

                        });
                    });
                })
                .build();
        // The background picker has no circle crop and passes 9 and 6 to setWightHeight. It
        // updates no view locally; only bgUrl changes once the upload returns, followed by a full
        // save.
        selectBgDialog=new ImageSelectDialog
                .Builder()
                .setWightHeight(9,6)
                .setOnSelectCallBackListener(list -> {
                    showLoading();
                    HttpUtils.postUploadImg(list.get(0)).observe(this,response -> {
                        dissLoading();
                        checkApi(response, new HttpCallBack<String>() {
                            @Override
                            public void onSuccess(String data, String message) {
                                bgUrl=data;
                                if (AppConfig.isWorker()) {
                                    updateWorker();
                                } else {
                                    update();
                                }

                            }

                        });
                    });
                })
                .build();
        // initData must run after the extras are copied into the fields, because it fills the
        // views from them.
        initData();
        checkUserType();
    }


    /**
     * Empty values leave the layout's own default avatar and text in place.
     */
    private void initData() {
        if (!avatar.isEmpty()) {
            ImgLoader.display(avatar, updateInfoAvatar, R.mipmap.icon_mine_avatarr);
        }
        if (!name.isEmpty()) {
            updateInfoName.setText(name);
        }
        if (!desc.isEmpty()) {
            updateInfoDes.setText(desc);
        }
    }

    /**
     * Name and description open child screens for result under request codes 101 and 102, which
     * onActivityResult handles. Address opens the picker with the latitude and longitude held by
     * the app context.
     */
    @OnClick({R.id.updateInfoAvatar, R.id.updateInfoName, R.id.updateInfoDes, R.id.updateInfoBgImg, R.id.updateInfoAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.updateInfoAvatar:
                selectAvatarDialog.show(getSupportFragmentManager());
                break;
            case R.id.updateInfoName:
                UpdateUserNameActivity.froward(UpdateUserInfoActivity.this);
                break;
            case R.id.updateInfoDes:
                UpdateUserDesActivity.froward(UpdateUserInfoActivity.this);
                break;
            case R.id.updateInfoBgImg:
                selectBgDialog.show(getSupportFragmentManager());
                break;
            case R.id.updateInfoAddress:
                SelectAddressActivity.froward(UpdateUserInfoActivity.this, AppAplication.getMainAppContext().getLatitude(), AppAplication.getMainAppContext().getLongitude());
                break;
        }
    }

    @Override
    public void initWorkerView() {
        // Workers have no address row, so it is hidden and both hint labels switch to the worker
        // strings.
        llUpdateUserAddress.setVisibility(View.GONE);
        updateInfoNameHint.setText(getString(R.string.mine_10));
        updateInfoAvatarHint.setText(getString(R.string.mine_9));
    }

    @Override
    public void initRecruiterView() {
        // Recruiters see the incoming address and the address row, and the name and avatar hints
        // are relabelled for a company.
        if (!address.isEmpty()) {
            updateInfoAddress.setText(address);
        }
        llUpdateUserAddress.setVisibility(View.VISIBLE);
        updateInfoNameHint.setText("企业名称");
        updateInfoAvatarHint.setText("点击更换企业头像");
    }

    /**
     * Only update() sends this value; updateWorker leaves it out.
     */
    private String address = "";

    /**
     * Saves the worker profile with the current avatar, name, description and background. Success
     * shows nothing; a failed call shows a failure toast.
     */
    final void updateWorker() {
        showLoading();
        HttpUtils.postUndateWorkUserInfo(avatar,name,desc,bgUrl).observe(this, response -> {
            dissLoading();
            checkApi(response, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String message) {

                }

                @Override
                public void onError(int code, String message) {
                    showToast("修改失败");
                }
            });
        });
    }

    /**
     * Saves the enterprise profile, including the address. On success the cached user info gets
     * the new name and avatar. The same name, avatar and description are then pushed to the
     * Tencent IM self profile, and that call's result decides which toast appears.
     */
    final void update(){
        showLoading();
        HttpUtils.postUpdateEnterpriseInfo(avatar,name,desc,bgUrl,address).observe(this, response -> {
            dissLoading();
            checkApi(response, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String message) {
                    UserInfoBean bean = AppConfig.getUserInfo();
                    bean.setNickname(name);
                    bean.setHeadImgUrl(avatar);
                    bean.setAgreeDialog(true);
                    AppConfig.setUserInfo(bean);
                    V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                    info.setNickname(name);
                    info.setFaceUrl(avatar);
                    info.setSelfSignature(desc);
                    info.setGender(0);
                    info.setRole(AppConfig.USER_TYPE);
                    V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            showToast("修改成功");
                        }

                        @Override
                        public void onError(int i, String s) {
                            showToast("IM修改失败");
                        }
                    });
                }
            });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that exits without data, such as the name screen on back press, yields
        // null here and triggers no save. resultCode is never checked; the request code alone
        // picks the branch.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 101:
                name = data.getStringExtra("name");
                updateInfoName.setText(name);
                if (AppConfig.isWorker()) {
                    updateWorker();
                } else {
                    update();
                }
                break;
            case 102:
                desc = data.getStringExtra("desc");
                updateInfoDes.setText(desc);
                if (AppConfig.isWorker()) {
                    updateWorker();
                } else {
                    update();
                }
                break;
            case 104:
                // Builds a display address from the picked location, with no separators and no
                // repeated parts. The city is dropped when it equals the province ignoring case,
                // the snippet when the district name already contains it, and the title when it
                // equals the snippet. For example, province Shanghai, city Shanghai, district
                // Xuhui, snippet Xuhui and title Park give ShanghaiXuhuiPark.
                AddressInfoBean addressInfoBean = (AddressInfoBean) data.getExtras().getSerializable("bean");
                String addressString = "";
                addressString += addressInfoBean.getProvinceName();
                if (!addressInfoBean.getProvinceName().equalsIgnoreCase(addressInfoBean.getCityName()))
                    addressString += addressInfoBean.getCityName();
                addressString += addressInfoBean.getAdName();
                if (!addressInfoBean.getAdName().contains(addressInfoBean.getSnippet()))
                    addressString += addressInfoBean.getSnippet();
                if (!addressInfoBean.getSnippet().equalsIgnoreCase(addressInfoBean.getTitle()))
                    addressString += addressInfoBean.getTitle();
                updateInfoAddress.setText(addressString);
                address = addressString;
                if (AppConfig.isWorker()) {
                    updateWorker();
                } else {
                    update();
                }
                break;
        }
    }
}
