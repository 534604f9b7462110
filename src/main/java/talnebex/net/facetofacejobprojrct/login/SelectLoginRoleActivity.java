/*
 * Lets a just-authenticated user pick one of two roles, then chains the server and IM calls that
 * finish sign-in before opening the main screen. Callers start it through froward, which puts the
 * "model" string and the serialized LoginBean into the intent that main reads back. A role click
 * posts the role, fetches an IM signature for the returned identity, and logs into IM. It then
 * stores the user type, info and token in AppConfig, loads or creates the seat info, marks the
 * user online and forwards to MainActivity. Each step is started only from the previous step's
 * success callback.
 */
package talnebex.net.facetofacejobprojrct.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.utils.LogUtil;
import com.melvinix.baselibs.widget.RadiusTextView;

import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.LoginBean;
import talnebex.net.facetofacejobprojrct.http.bean.LoginRoleBean;
import talnebex.net.facetofacejobprojrct.http.bean.UserAddressInfoBean;
import talnebex.net.facetofacejobprojrct.im.LoginUtil;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.IUIKitCallBack;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

/**
 * 登录选择身份
 */
@BindButterKnife
@BindLayout(layoutId = R.layout.activity_select_login_role)
public class SelectLoginRoleActivity extends BaseActivity {
    @BindView(R.id.loginRoleYP)
    RadiusTextView loginRoleYP;
    @BindView(R.id.loginRoleZP)
    RadiusTextView loginRoleZP;

    /**
     * Login result handed in by froward; setLoginRole reads the user id from it, so it must be set
     * before a role button is clicked.
     */
    LoginBean mBean;
    /**
     * Mode string passed through unchanged to postSetUserRole.
     */
    private String model = "";
    /**
     * Writes model as a string extra and the bean as a Serializable under "bean", the two keys
     * main reads back.
     */
    public static void froward(Context context, String model, LoginBean bean) {
        Intent intent = new Intent(context, SelectLoginRoleActivity.class);
        intent.putExtra("model", model);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void main() {
        // Both extras are expected to exist here, as written by froward.
        model = getIntent().getStringExtra("model");
        mBean = (LoginBean) getIntent().getExtras().getSerializable("bean");
        // Requests the role list, but the success handler is empty, so the result does not change
        // which roles are offered.
        HttpUtils.getLoginRole().observe(this, response -> checkApi(response, new HttpCallBack<List<LoginRoleBean>>() {
            @Override
            public void onSuccess(List<LoginRoleBean> bean, String data) {
            }
        }));
    }

    /**
     * 默认展示位置信息
     */

    String imUserId = "";
    /**
     * Runs after IM login succeeds. If the server has no seat info, a new one with type 1 is
     * posted and cached; otherwise the existing one is set to type 2 and cached without a post.
     * Both branches then post online state "1" and open MainActivity only when that update
     * succeeds.
     */
    final void setSeatInfo() {
        HttpUtils.getSeatInfo().observe(this, response -> {
            checkApi(response, new HttpCallBack<UserAddressInfoBean>() {
                @Override
                public void onSuccess(UserAddressInfoBean bean, String data) {
                    LogUtil.d("获取位置信息");
                    // A null bean means the server returned no seat info for this user.
                    if (bean == null) {
                        UserAddressInfoBean infoBean = new UserAddressInfoBean();
                        infoBean.setType(1);
                        HttpUtils.postSetSeatInfo(infoBean).observe(SelectLoginRoleActivity.this, response -> {
                            checkApi(response, new HttpCallBack<Object>() {
                                @Override
                                public void onSuccess(Object value, String data) {
                                    LogUtil.d("设置位置信息成功");
                                    // The new info is cached locally only once the server has
                                    // accepted the post.
                                    AppConfig.setVideoSelectChange(true);
                                    AppConfig.setUserAddressInfoBean(infoBean);
                                    HttpUtils.postUpdateState("1").observe(SelectLoginRoleActivity.this, response ->
                                            checkApi(response, new HttpCallBack<Object>() {
                                                @Override
                                                public void onSuccess(Object value, String data) {
                                                    LogUtil.d("更新用户在线状态");
                                                    doMainActivity();
                                                }
                                            }));
                                }
                            });
                        });
                    } else {
                        // Type 2 is set on the local copy only; this branch does not post it back.
                        bean.setType(2);
                        AppConfig.setVideoSelectChange(true);
                        AppConfig.setUserAddressInfoBean(bean);
                        HttpUtils.postUpdateState("1").observe(SelectLoginRoleActivity.this, response ->
                                checkApi(response, new HttpCallBack<Object>() {
                                    @Override
                                    public void onSuccess(Object value, String data) {
                                        LogUtil.d("更新用户在线状态");
                                        doMainActivity();
                                    }
                                }));
                    }
                }
            });
        });
    }

    /**
     * 返回或选择身份
     */
    @OnClick({R.id.loginRoleBack, R.id.loginRoleYP, R.id.loginRoleZP})
    public void onViewClicked(View view) {
        // Back closes the screen; YP maps to the worker type and ZP to the recruiter type.
        switch (view.getId()) {
            case R.id.loginRoleBack:
                onBackPressed();
                break;
            case R.id.loginRoleYP:
                setLoginRole(AppConfig.USER_TYPE_WORKER);
                break;
            case R.id.loginRoleZP:
                setLoginRole(AppConfig.USER_TYPE_RECRUITER);
                break;
        }
    }

    /**
     * type is AppConfig.USER_TYPE_WORKER or USER_TYPE_RECRUITER and is sent as its decimal string.
     */
    private void setLoginRole(final int type) {
        final String id = mBean.getUserInfo().getId();
        showLoading();
        HttpUtils.postSetUserRole(id, String.valueOf(type), model).observe(this, response ->
                {
                    // Loading is hidden on every response, before checkApi decides the outcome.
                    dissLoading();
                    checkApi(response, new HttpCallBack<LoginBean>() {
                        @Override
                        public void onSuccess(LoginBean bean, String data) {
                            LogUtil.d("切换角色成功");
                            // IM user id is the account id, a hyphen and the identity id returned
                            // for the chosen role, e.g. id "42" with identity 7 gives "42-7"; the
                            // recruiter branch builds the same form.
                            imUserId = id + "-" + bean.getUserInfo().getIdentityId();
                            if (type == AppConfig.USER_TYPE_RECRUITER) {
                                imUserId = id + "-" + bean.getUserInfo().getIdentityId();
                            }
                            // The new token is stored before the signature request and stored
                            // again after IM login succeeds.
                            AppConfig.setToken(bean.getToken());
                            HttpUtils.getCommunication(id, String.valueOf(bean.getUserInfo().getIdentityId())).observe(SelectLoginRoleActivity.this, response ->
                                    checkApi(response, new HttpCallBack<LoginBean>() {
                                        @Override
                                        public void onSuccess(LoginBean signBean, String data) {
                                            LogUtil.d("获取用户签名成功");
                                            // The signature comes from signBean, while the avatar
                                            // and name come from the role response bean.
                                            LoginUtil.initLogin(signBean.getUserSig(), imUserId, bean.getUserInfo().getHeadImgUrl(), bean.getUserInfo().getUserName(), new IUIKitCallBack() {
                                                @Override
                                                public void onSuccess(Object data) {
                                                    LogUtil.d("腾讯IM 登录成功");
                                                    // USER_TYPE and user info are committed only after
                                                    // IM login succeeds; on IM error a toast is shown
                                                    // and setSeatInfo is never reached.
                                                    AppConfig.USER_TYPE = type;
                                                    AppConfig.setUserInfo(bean.getUserInfo());
                                                    AppConfig.setToken(bean.getToken());
                                                    setSeatInfo();
                                                }

                                                @Override
                                                public void onError(String errModule, int errCode, String errMsg) {
                                                    showToast(R.string.tx_login_error);
                                                }
                                            });
                                        }
                                    }));
                        }
                    });
                }
        );
    }

    /**
     * Opens the main screen without finishing this activity.
     */
    final void doMainActivity() {
        MainActivity.froward(this);
    }
}
