/*
 * A settings screen that sends each row click to another screen, a selection dialog or a chain of
 * network calls, and keeps the visible rows in step with the current role held in AppConfig. The
 * switch-identity flow logs out of IM and sets state "2". It then updates the role, fetches IM
 * credentials, logs in to IM again, stores the token, sets state "1" and finally loads or uploads
 * seat info. Logout and account cancellation end the same way: state "2", every activity finished,
 * preferences cleared and the login screen opened. The three selection lists are built once in
 * main and reused by every dialog opened afterwards.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.application.AppManager;
import com.melvinix.baselibs.dialog.HintDialog;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.SPUtil;
import com.melvinix.baselibs.utils.LoadingUtils;
import com.melvinix.baselibs.utils.LogUtil;
import com.melvinix.baselibs.utils.StringCheckUtils;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.common.WebActivity;
import talnebex.net.facetofacejobprojrct.dialog.ListSelectDialogFragment;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.AuthenticationInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.CompanyInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.LoginBean;
import talnebex.net.facetofacejobprojrct.http.bean.UserAddressInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.UserInfoBean;
import talnebex.net.facetofacejobprojrct.im.LoginUtil;
import talnebex.net.facetofacejobprojrct.login.NewLoginActivtiy;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.IUIKitCallBack;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

/**
 * 设置界面
 */
@BindButterKnife
@BindLayout(layoutId = R.layout.activity_mine_setting)
public class MineSettingActivity extends BaseActivity {

    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    /**
     * Index into statusList of the current online state, or -1 when unknown; the status dialog
     * refreshes it from the cached user status just before opening.
     */
    private int statusType = -1;
    /**
     * Index of the last chosen shield option, -1 until the user picks one, so the first dialog
     * opens with nothing preselected.
     */
    private int privateType = -1;
    @BindView(R.id.settingDmh)
    TextView settingDmh;
    @BindView(R.id.settingAuth)
    TextView settingAuth;
    @BindView(R.id.settingZhgl)
    TextView settingZhgl;
    @BindView(R.id.settingBdsjh)
    TextView settingBdsjh;

    /**
     * Built once in main and reused each time a dialog opens; the highlighted row comes from
     * setSelectPosition, not from the flag in each bean.
     */
    private List<ListSelectDialogFragment.DialogListSelectBean> peopleList = new ArrayList<>();
    /**
     * Position matters: the shield update sends index + 1, so the second entry is sent as "2".
     */
    private String[] peopleStr = {"公开：所有可见", "朋友：相互关注朋友可见", "私密：仅自己可见"};
    private Integer[] peopleIcon = {R.mipmap.icon_people_public, R.mipmap.icon_people_friend, R.mipmap.icon_people_private};
    private List<ListSelectDialogFragment.DialogListSelectBean> changeList = new ArrayList<>();
    /**
     * Index 0 becomes the worker role and index 1 the recruiter role in changeUser; the dialog
     * compares the pick with USER_TYPE - 1.
     */
    private String[] changeStr = {"我要应聘", "我要招聘"};
    private Integer[] changeIcon = {R.mipmap.icon_change_yp, R.mipmap.icon_change_zp};
    private List<ListSelectDialogFragment.DialogListSelectBean> statusList = new ArrayList<>();
    /**
     * Index 0 maps to server status 3 and index 1 to server status 1, in both directions.
     */
    private String[] statusStr = {"忙碌", "空闲"};
    private Integer[] statusIcon = {R.mipmap.icon_status_ml, R.mipmap.icon_status_kx};
    /**
     * Read from the launching intent; the label itself is filled from AppConfig.dmh in onResume.
     */
    private String dmh = "";

    /**
     * 设置
     *
     * @param context
     */
    public static void froward(Context context, String dmh) {
        // The extra key "dmh" must match the key read in main.
        Intent intent = new Intent(context, MineSettingActivity.class);
        intent.putExtra("dmh", dmh);
        context.startActivity(intent);
    }

    @Override
    protected void main() {
        // Null when the caller did not put the extra.
        dmh = getIntent().getStringExtra("dmh");
        // The two buttons are kept mutually exclusive by hand: checking one unchecks the other,
        // and the unchecked side's listener gets false, so each switch triggers one fetch.
        radio1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                radio2.setChecked(false);
                getPersonlInfo();
            }
        });
        radio2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                radio1.setChecked(false);
                getPersonlInfo();
            }
        });

        // A type of -1 builds every entry unselected.
        initPeopleList(-1);
        initChangeList(-1);
        initStatusList(-1);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from a sub-screen or finishing a role switch
        // refreshes the role-dependent rows and the label.
        checkUserType();
        settingDmh.setText(AppConfig.dmh);
    }

    /**
     * For type < 0 all flags are false; otherwise only index == type is true, so type 1 gives
     * false, true, false. Entries are appended and the list is never cleared.
     */
    public void initPeopleList(int type) {
        for (int i = 0; i < peopleStr.length; i++) {
            if (type < 0) {
                peopleList.add(new ListSelectDialogFragment.DialogListSelectBean(peopleIcon[i], peopleStr[i], false));
            } else if (i == type) {
                peopleList.add(new ListSelectDialogFragment.DialogListSelectBean(peopleIcon[i], peopleStr[i], true));
            } else {
                peopleList.add(new ListSelectDialogFragment.DialogListSelectBean(peopleIcon[i], peopleStr[i], false));
            }
        }
    }

    /**
     * Same rule as initPeopleList over the two role entries; type 0 flags only the first.
     */
    public void initChangeList(int type) {
        for (int i = 0; i < changeStr.length; i++) {
            if (type < 0) {
                changeList.add(new ListSelectDialogFragment.DialogListSelectBean(changeIcon[i], changeStr[i], false));
            } else if (i == type) {
                changeList.add(new ListSelectDialogFragment.DialogListSelectBean(changeIcon[i], changeStr[i], true));
            } else {
                changeList.add(new ListSelectDialogFragment.DialogListSelectBean(changeIcon[i], changeStr[i], false));
            }
        }
    }

    /**
     * Same rule over the two state entries; type 1 flags only the second.
     */
    public void initStatusList(int type) {
        for (int i = 0; i < statusStr.length; i++) {
            if (type < 0) {
                statusList.add(new ListSelectDialogFragment.DialogListSelectBean(statusIcon[i], statusStr[i], false));
            } else if (i == type) {
                statusList.add(new ListSelectDialogFragment.DialogListSelectBean(statusIcon[i], statusStr[i], true));
            } else {
                statusList.add(new ListSelectDialogFragment.DialogListSelectBean(statusIcon[i], statusStr[i], false));
            }
        }
    }

    /**
     * Each listed id is routed by the switch below; an id with no matching case does nothing.
     */
    @OnClick({R.id.settingBdsjh, R.id.settingZhgl, R.id.settingGrxxpb, R.id.settingHmd, R.id.settingSfqh, R.id.settingXgmm, R.id.settingAuth, R.id.settingTcdl, R.id.settingDqzt, R.id.settingYsxy, R.id.settingYhxy, R.id.deleteAccount, R.id.settingYssz, 2131297422, 2131297423})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.settingBdsjh:
                //绑定手机号
                SetBindPhoneActivity.froward(mContext);
                break;
            case R.id.settingZhgl:
                //账号管理
                AccountManageActivity.froward(mContext);
                break;
            case R.id.settingGrxxpb:
                //个人信息屏蔽
                new ListSelectDialogFragment().setList(peopleList).setSelectPosition(privateType).setClikItem((fragment, bean, i) -> {
                    if (i != privateType) {
                        privateType = i;
                        HttpUtils.postUpdateInfoShield(String.valueOf(i + 1)).observe(this, response -> {
                            checkApi(response, new HttpCallBack<Object>() {
                                @Override
                                public void onSuccess(Object data, String msg) {
                                    fragment.dismiss();
                                }
                            });
                        });
                    }
                }).show(getSupportFragmentManager());
                break;
            case R.id.settingHmd:
                //黑名单
                SetBackListActivity.froward(mContext);
                break;
            case R.id.settingSfqh:
                //切换身份
                ListSelectDialogFragment fragment = new ListSelectDialogFragment();
                fragment.setList(changeList).setSelectPosition(AppConfig.isWorker() ? 0 : 1).setClikItem((fragment1, bean, i) -> {
                    if (i != AppConfig.USER_TYPE - 1) {
                        //切换身份之前要登出我的账号
                        showLoading();
                        LoginUtil.logout(new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                //更新用户角色接口
                                changeUser(i, fragment);
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                // A failed IM logout still goes on with the switch.
                                changeUser(i, fragment);
                            }
                        });
                    }
                }).show(getSupportFragmentManager());
                break;
            case R.id.settingDqzt:
                //设置在线状态
                if (AppConfig.getUserInfo().getStatus() == 3) {
                    statusType = 0;
                } else if (AppConfig.getUserInfo().getStatus() == 1) {
                    statusType = 1;
                }
                ListSelectDialogFragment fragment1 = new ListSelectDialogFragment();
                fragment1.setList(statusList).setSelectPosition(statusType).setClikItem((fragment2, bean, i) -> {
                    if (i != statusType) {
                        statusType = i;
                        // Inverse of the mapping above: index 0 sends 3 and index 1 sends 1.
                        int s = i == 0 ? 3 : 1;
                        HttpUtils.postUpdateState(String.valueOf(s)).observe(this, stateResponse -> {
                            checkApi(stateResponse, new HttpCallBack<Object>() {
                                @Override
                                public void onSuccess(Object data, String msg) {
                                    showToast("设置成功");
                                    // The cached user info is changed only after the server
                                    // accepts the new state.
                                    UserInfoBean userInfoBean = AppConfig.getUserInfo();
                                    userInfoBean.setStatus(s);
                                    AppConfig.setUserInfo(userInfoBean);
                                    AppConfig.isWorker();
                                    fragment1.dismiss();
                                }
                            });
                        });
                    }
                }).show(getSupportFragmentManager());
                break;
            case R.id.settingYhxy:
                //用户协议
                WebActivity.froward(mContext, "用户协议", "2");
                break;
            case R.id.settingYssz:
                //隐私设置
                SetPrivateActivity.froward(mContext);
                break;
            case R.id.settingYsxy:
                //隐私协议
                WebActivity.froward(mContext, "隐私协议", "3");
                break;
            case R.id.settingAuth:
                //企业认证
                queryAuthentication();
                break;
            case R.id.settingXgmm:
                //修改密码
                SetUpdatePassword1Activity.froward(mContext);
                break;
            case R.id.deleteAccount:
                //注销账号
                new HintDialog(this, R.style.dialog, "账号一旦注销，无法登录，所有产品数据将无法找回。", (dialog, isClickOk) -> {
                    dialog.dismiss();
                    if (!isClickOk) {
                        return;
                    }
                    // Whether IM logout succeeds or fails, the account is cancelled and then the
                    // state is set to "2".
                    LoginUtil.logout(new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            cancelAccount();
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            cancelAccount();
                        }
                    });
                }).setNegativeButton("取消").setPositiveButton("确定注销").setTitle("").show();
                break;
            case R.id.settingTcdl:
                //退出登录
                new HintDialog(this, R.style.dialog, "您确定退出登录吗?", (dialog, isClickOk) -> {
                    dialog.dismiss();
                    if (!isClickOk) {
                        return;
                    }

                    // Both IM outcomes run the same steps: state "2", then every activity
                    // finished, preferences cleared, user info reset and the login screen opened.
                    LoginUtil.logout(new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            HttpUtils.postUpdateState("2").observe(MineSettingActivity.this, stateResponse -> {
                                checkApi(stateResponse, new HttpCallBack<Object>() {
                                    @Override
                                    public void onSuccess(Object data, String msg) {
                                        AppManager.getAppManager().finishAllActivity();
                                        SPUtil.clearSP();
                                        // After the clear, the new user info carries only the
                                        // agree-dialog flag, so the flag survives logout.
                                        UserInfoBean userInfoBean = new UserInfoBean();
                                        userInfoBean.setAgreeDialog(true);
                                        AppConfig.setUserInfo(userInfoBean);
                                        LogUtil.d("退出登录成功");
                                        NewLoginActivtiy.froward(mContext);
                                        finish();
                                    }
                                });
                            });
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            HttpUtils.postUpdateState("2").observe(MineSettingActivity.this, stateResponse -> {
                                checkApi(stateResponse, new HttpCallBack<Object>() {
                                    @Override
                                    public void onSuccess(Object data, String msg) {
                                        AppManager.getAppManager().finishAllActivity();
                                        SPUtil.clearSP();
                                        UserInfoBean userInfoBean = new UserInfoBean();
                                        userInfoBean.setAgreeDialog(true);
                                        AppConfig.setUserInfo(userInfoBean);
                                        LogUtil.d("退出登录成功");
                                        NewLoginActivtiy.froward(mContext);
                                        finish();
                                    }
                                });
                            });
                        }
                    });
                }).setNegativeButton("取消").setPositiveButton("确定").setTitle("").show();
                break;
        }
    }

    /**
     * 切换身份更换接口
     *
     * @param i
     * @param fragment
     */
    final void changeUser(int i, ListSelectDialogFragment fragment) {
        //更改用户状态为2
        HttpUtils.postUpdateState("2").observe(this, stateResponse -> checkApi(stateResponse, new HttpCallBack<Object>() {
            // Runs once state "2" is accepted, then chains the role update, the IM credential
            // fetch, IM login, the token store and state "1". Each step starts only when the one
            // before succeeds, and any failure before the token is stored runs restore.
            @Override
            public void onSuccess(Object data, String msg) {
                // The old role's type, user info and number, put back when the switch fails before
                // the new token is stored, so the session stays the old role's as a whole.
                final int oldType = AppConfig.USER_TYPE;
                final UserInfoBean oldUserInfo = AppConfig.getUserInfo();
                final String oldDmh = AppConfig.dmh;
                Runnable restore = () -> {
                    AppConfig.USER_TYPE = oldType;
                    AppConfig.setUserInfo(oldUserInfo);
                    AppConfig.dmh = oldDmh;
                };
                // Pick 0 becomes worker and 1 becomes recruiter; any other index leaves USER_TYPE
                // unchanged. The role request sends the new USER_TYPE.
                if (i == 0) {
                    AppConfig.USER_TYPE = AppConfig.USER_TYPE_WORKER;
                } else if (i == 1) {
                    AppConfig.USER_TYPE = AppConfig.USER_TYPE_RECRUITER;
                }

                //更换用户角色接口
                HttpUtils.postSetUserRole(AppConfig.getUserInfo().getId(), String.valueOf(AppConfig.USER_TYPE), "2").observe(MineSettingActivity.this, roleResponse -> checkApi(roleResponse, new HttpCallBack<LoginBean>() {
                    @Override
                    public void onError(int code, String msg) {
                        restore.run();
                        super.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(LoginBean bean, String msg) {
                        //更新用户角色成功后再登录IM
                        String userId = bean.getUserInfo().getId() + "-" + bean.getUserInfo().getIdentityId();
                        String iconUrl = bean.getUserInfo().getHeadImgUrl();
                        String name = bean.getUserInfo().getNickname();
                        // The new role's user info is cached now, before IM login. The user id
                        // built as id, dash and identityId, the icon and the name are captured for
                        // that login.
                        bean.getUserInfo().setAgreeDialog(true);
                        AppConfig.setUserInfo(bean.getUserInfo());

                        // The number shown on the label comes from this response, and restore
                        // undoes it if a later step fails.
                        AppConfig.dmh = bean.getUserInfo().getOppositeNum();
                        // IM credentials are requested for the new role, so this must run after
                        // USER_TYPE is changed.
                        HttpUtils.getCommunication(bean.getUserInfo().getId(), String.valueOf(AppConfig.USER_TYPE)).observe(MineSettingActivity.this, communicationResponse -> checkApi(communicationResponse, new HttpCallBack<LoginBean>() {
                            @Override
                            public void onError(int code, String msg) {
                                restore.run();
                                super.onError(code, msg);
                            }

                            @Override
                            public void onSuccess(LoginBean data, String msg) {
                                //获取IM信息成功再登录IM
                                LoginUtil.initLogin(data.getUserSig(), userId, iconUrl, name, new IUIKitCallBack() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        //成功之后保存用户信息和token
                                        bean.getUserInfo().setAgreeDialog(true);
                                        // The user info is stored again together with the token,
                                        // because this is the point where the switch is committed.
                                        AppConfig.setUserInfo(bean.getUserInfo());
                                        // The token from the role response is stored only after IM
                                        // login succeeds; an IM failure keeps the previous token
                                        // and puts the old role back with it.
                                        AppConfig.setToken(bean.getToken());

                                        //更新用户状态为1，完成整个切换流程
                                        HttpUtils.postUpdateState("1").observe(MineSettingActivity.this, loginResponse -> checkApi(loginResponse, new HttpCallBack<Object>() {
                                            // Only when the final state "1" is accepted is the
                                            // loading hidden and the seat info loaded, which
                                            // dismisses the dialog.
                                            @Override
                                            public void onSuccess(Object data, String msg) {
                                                dissLoading();
                                                getSeatInfo(fragment);
                                            }
                                        }));
                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {
                                        // Restore puts back the type, user info and number; the
                                        // token is not touched because it has not been replaced
                                        // yet.
                                        LogUtil.d("再次登录失败  userId=" + userId);
                                        restore.run();
                                        dissLoading();
                                        showToast("切换身份失败");
                                    }
                                });
                            }
                        }));
                    }
                }));
            }
        }));
    }

    /**
     * 获取最新场地
     */
    final void getSeatInfo(ListSelectDialogFragment fragment) {
        // A null body means no seat is on record, so a default is uploaded. Otherwise the seat is
        // cached, the rows are refreshed, the dialog is closed and MainActivity is opened.
        HttpUtils.getSeatInfo().observe(this, response -> {
            checkApi(response, new HttpCallBack<UserAddressInfoBean>() {
                @Override
                public void onSuccess(UserAddressInfoBean data, String msg) {
                    if (data == null) {
                        //上传默认的值
                        postSetSeatInfo();
                    } else {
                        showToast("切换身份成功");
                        AppConfig.setVideoSelectChange(true);
                        AppConfig.setUserAddressInfoBean(data);
                        //检测一下当前用户的身份并且保存
                        checkUserType();
                        settingDmh.setText(AppConfig.dmh);
                        fragment.dismiss();
                        Intent intent = new Intent(MineSettingActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                }
            });
        });
    }

    /**
     * 上传默认的场地地址
     */
    final void postSetSeatInfo() {
        // The default seat carries only type 1, and it is cached locally only after the upload is
        // accepted.
        UserAddressInfoBean bean = new UserAddressInfoBean();
        bean.setType(1);
        HttpUtils.postSetSeatInfo(bean).observe(this, response -> checkApi(response, new HttpCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String msg) {
                showToast("切换身份成功");
                AppConfig.setVideoSelectChange(true);
                AppConfig.setUserAddressInfoBean(bean);
                //检测一下当前用户的身份并且保存
                checkUserType();
            }
        }));
    }

    /**
     * 企业认证
     */
    private void queryAuthentication() {
        // The enterprise id is sent as its string form.
        HttpUtils.getQueryAuthentication(String.valueOf(AppConfig.getUserInfo().getEnterpriseId())).observe(this, response -> {
            checkApi(response, new HttpCallBack<AuthenticationInfoBean>() {
                @Override
                public void onSuccess(AuthenticationInfoBean data, String msg) {
                    // authState must be a numeric string for parseInt. State 1 opens the form with
                    // a blank name and image, state 2 only shows a toast, and any other state
                    // opens the form prefilled.
                    switch (Integer.parseInt(data.getAuthState())) {
                        case 1:
                            PostAuthActivity.froward(mContext, Integer.parseInt(data.getAuthState()), "", "", data.getWriteAgentCode());
                            break;
                        case 2:
                            showToast("认证中");
                            break;
                        default:
                            PostAuthActivity.froward(mContext, Integer.parseInt(data.getAuthState()), data.getEnterpriseName(), StringCheckUtils.checkString(data.getEnterpriseImg()), data.getWriteAgentCode());
                            break;
                    }
                }
            });
        });
    }

    /**
     * 修改面对面账号信息
     */
    private void getUpdateDMH() {
        // The server is checked before the edit screen opens; that screen is reached only on
        // success and is given the current number.
        HttpUtils.getUpdateDMH().observe(this, response -> {
            checkApi(response, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String data, String msg) {
                    SetFaceAccountActivity.froward(mContext, AppConfig.getUserInfo().getOppositeNum());
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                }
            });
        });
    }


    @Override
    public void initWorkerView() {
        // Workers get neither the authentication row nor the account management row, and the
        // mobile is shown masked.
        settingAuth.setVisibility(View.GONE);
        settingZhgl.setVisibility(View.GONE);
        settingBdsjh.setText(changeMobile(AppConfig.getUserInfo().getMobile()));
        settingDmh.setOnClickListener(v -> {
            getUpdateDMH();
        });
    }

    @Override
    public void initRecruiterView() {
        // Recruiters always see the authentication row; whether account management shows is
        // decided by checkPower.
        settingAuth.setVisibility(View.VISIBLE);
        checkPower();
        settingBdsjh.setText(changeMobile(AppConfig.getUserInfo().getMobile()));
        settingDmh.setOnClickListener(v -> {
            // isMain == 2 marks the main account, so only the main account may change the number.
            if (AppConfig.getUserInfo().getIsMain() == 2) {
                getUpdateDMH();
            } else {
                showToast("子账号没有修改权限");
            }
        });
    }

    /**
     * Replaces the characters at indexes 3 to 6 with '*', so "13812345678" becomes "138****5678".
     * An empty number, or one of six or fewer characters, gives "", and a seven-character one
     * keeps only its first three characters.
     */
    private String changeMobile(String mobile) {
        StringBuilder tempStr = new StringBuilder();
        if (!TextUtils.isEmpty(mobile) && mobile.length() > 6) {
            for (int i = 0; i < mobile.length(); i++) {
                char temp = mobile.charAt(i);
                if (i >= 3 && i <= 6) {
                    tempStr.append('*');
                } else {
                    tempStr.append(temp);
                }
            }
        }
        return tempStr.toString();
    }

    /**
     * The main account always sees account management. A sub-account sees it only if its authority
     * list contains 1.
     */
    public void checkPower() {
        if (AppConfig.getUserInfo().getIsMain() == 2) {//主账号
            settingZhgl.setVisibility(View.VISIBLE);
        } else {
            boolean isShow = false;
            for (Integer authority : AppConfig.getUserInfo().getAuthority()) {
                // The Integer is unboxed for the comparison.
                if (authority == 1) {
                    isShow = true;
                    break;
                }
            }
            if (isShow) {
                settingZhgl.setVisibility(View.VISIBLE);
            } else {
                settingZhgl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Used by the base class as the screen title.
     */
    @Override
    public String setTitleText() {
        return "设置";
    }

    final void updateStatus() {
        // Called only after the cancel request succeeds. The session teardown runs only once state
        // "2" is accepted.
        HttpUtils.postUpdateState("2").observe(this, stateResponse -> checkApi(stateResponse, new HttpCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String msg) {
                LogUtil.d("onSuccess");
                AppManager.getAppManager().finishAllActivity();
                SPUtil.clearSP();
                AppConfig.setUserInfo(new UserInfoBean());
                LogUtil.d("账号注销成功");
                // The user info is reset twice; the second reset keeps only the agree-dialog flag,
                // like logout does.
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setAgreeDialog(true);
                AppConfig.setUserInfo(userInfoBean);
                NewLoginActivtiy.froward(mContext);
                finish();
            }
        }));
    }

    final void cancelAccount() {
        // Sends the cached user id; updateStatus runs only if the server accepts the cancel.
        HttpUtils.cancelAcount(AppConfig.getUserInfo().getId()).observe(this, response -> checkApi(response, new HttpCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String msg) {
                updateStatus();
            }
        }));
    }

    /**
     * 获取个人信息
     */
    private void getPersonlInfo() {
        // The progress is hidden on both success and error. The returned info is not kept by this
        // screen.
        LoadingUtils.showLoadProgress(this);
        HttpUtils.getPersonalInffId(AppConfig.getUserInfo().getId(), AppConfig.getUserInfo().getIdentityId() + "").observe(this, response -> checkApi(response, new HttpCallBack<CompanyInfoBean>() {
            @Override
            public void onSuccess(CompanyInfoBean data, String msg) {
                LoadingUtils.hideProgress();
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                LoadingUtils.hideProgress();
            }

        }));
    }

}
