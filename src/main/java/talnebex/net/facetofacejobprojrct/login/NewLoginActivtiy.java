/*
 * Signs a user in on the login screen by SMS code, account password or WeChat, and holds back
 * third-party SDK startup until the user has agreed to the terms. main() decides whether to show
 * the agreement dialog or start the SDKs at once, then wires the WeChat result bus, the
 * phone-length button colour and the checkbox. Clicks in oncick validate input and route each
 * login through initSdksThen, which may first show a one-time notice before SDK startup. Server
 * answers go to login(), which checks account status and role, fetches an IM signature and logs
 * into IM before storing user data and opening the main screen. The flags isswitch, iscode,
 * isclock and isAgree carry mode, code and checkbox state between the handlers.
 */
package talnebex.net.facetofacejobprojrct.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.danikula.videocache.HttpProxyCacheServer;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.melvinix.baselibs.application.AppContext;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.LiveDataBus;
import com.melvinix.baselibs.mcl.SPUtil;
import com.melvinix.baselibs.mcl.ToastUtil;
import com.melvinix.baselibs.mcl.pay.WXEntryUser;
import com.melvinix.baselibs.mcl.pay.WXUtil;
import com.melvinix.baselibs.utils.LogUtil;
import com.melvinix.baselibs.utils.Validator;
import com.melvinix.baselibs.view.ClearEditText;
import com.melvinix.baselibs.widget.RadiusTextView;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.yc.kernel.factory.PlayerFactory;
import com.yc.kernel.utils.PlayerFactoryUtils;
import com.yc.video.config.VideoPlayerConfig;
import com.yc.video.player.VideoViewManager;
import com.yc.video.surface.SurfaceViewFactory;
import com.yc.videosqllite.manager.CacheConfig;
import com.yc.videosqllite.manager.LocationManager;

import talnebex.net.facetofacejobprojrct.Push.OPPOPushImpl;
import talnebex.net.facetofacejobprojrct.Push.PrivateConstants;
import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.application.AppAplication;
import talnebex.net.facetofacejobprojrct.application.Constants;
import talnebex.net.facetofacejobprojrct.common.WebActivity;
import talnebex.net.facetofacejobprojrct.dialog.RemindDialog;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.LoginBean;
import talnebex.net.facetofacejobprojrct.http.bean.UserInfoBean;
import talnebex.net.facetofacejobprojrct.im.BrandUtil;
import talnebex.net.facetofacejobprojrct.im.LoginUtil;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.IUIKitCallBack;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;
import talnebex.net.facetofacejobprojrct.video.utils.ScreenUtil;

/**
 * The layout and view bindings come from the two base-library annotations; main(), mContext, TAG,
 * showToast, checkApi and the loading calls used below are inherited from BaseActivity.
 */
@BindButterKnife
@BindLayout(layoutId = R.layout.activity_login_new)
public class NewLoginActivtiy extends BaseActivity {

    @BindView(R.id.btn_logo)
    RadiusTextView btnLogo;
    @BindView(R.id.login_switch)
    TextView login_switch;
    @BindView(R.id.verification_code)
    TextView verificationCode;

    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.wx_login)
    ImageView wxLogin;
    @BindView(R.id.tv_forget_psw)
    TextView tv_forget_psw;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * True while the send-code button may send; set false when the countdown starts and back to
     * true in TimeCount.onFinish.
     */
    boolean isclock = true;
    /**
     * Set true after any successful send-code answer and never reset here; code login refuses to
     * go on while it is false.
     */
    boolean iscode = false;
    /**
     * True means SMS code mode, false means account password mode; login_switch flips it and
     * btn_logo reads it to pick the login path.
     */
    boolean isswitch = true;
    /**
     * State of the agreement checkbox under the form; starts false and is not saved, so each new
     * screen starts unticked.
     */
    boolean isAgree = false;
    /**
     * Built in main() and started by senSMSCode; onDestroy cancels it.
     */
    TimeCount time;
    /**
     * Static, and assigned again by initOther each time the SDKs are started.
     */
    public static IWXAPI api;
    /**
     * 底部选择
     */
    Drawable mSelectDrawable, mDefaultDrawable;
    private String mFirstContent;
    private String mSecondContent;

    private HttpProxyCacheServer proxy;
    /**
     * Holds the agreement dialog so onDestroy can dismiss it; stays null when main() skips the
     * dialog.
     */
    private AlertDialog dialog;
    /**
     * 是否点击了同意
     */
    boolean isAgreeDialog = false;

    /**
     * Starts the screen from any Context with a plain Intent and no extra flags.
     */
    public static void froward(Context context) {
        Intent intent = new Intent(context, NewLoginActivtiy.class);
        context.startActivity(intent);
    }

    /**
     * Three cases at startup: no stored user info or a stored refusal shows the agreement dialog;
     * a stored agreement with remind6 equal to "1" starts the SDKs at once; a stored agreement
     * without it leaves SDK startup to the first login click.
     */
    @Override
    protected void main() {
        if (AppConfig.getUserInfo() != null) {
            isAgreeDialog = AppConfig.getUserInfo().isAgreeDialog();
            if (!isAgreeDialog) {
                dialogAgreement(this);
            } else {
                // initSdksThen stores "1" once the install-list notice is confirmed, so an earlier
                // confirmation is what lets the SDKs start here without a click.
                if (AppConfig.getRemind6() != null) {
                    if (AppConfig.getRemind6().equalsIgnoreCase("1")) {
                        initSdks();
                    }
                }
            }
        } else {
            dialogAgreement(this);
        }

        //勾选提选图片的大小
        mSelectDrawable = getResources().getDrawable(R.mipmap.checkbox_ico_select);
        mDefaultDrawable = getResources().getDrawable(R.mipmap.icon_check_default);
        // setCompoundDrawables draws a drawable at its own bounds, so both icons need bounds
        // before the checkbox uses them; without this they would not appear.
        mSelectDrawable.setBounds(0, 0, mSelectDrawable.getMinimumWidth(), mSelectDrawable.getMinimumHeight());
        mDefaultDrawable.setBounds(0, 0, mDefaultDrawable.getMinimumWidth(), mDefaultDrawable.getMinimumHeight());
        // 60000 ms in 1000 ms steps; a tick with 45,600 ms left shows "45 s" because the division
        // truncates.
        time = new TimeCount(60000, 1000);
        setuserAgreement();
        // The observer is tied to this activity's lifecycle, so a WeChat result only arrives while
        // the screen is active.
        LiveDataBus.getInstance().with("wxLoginSuccess", WXEntryUser.class).observe(this, user -> {
            LogUtil.d("微信用户登录成功=" + JSON.toJSONString(user));
            // A WeChat answer is used once: the bus keeps its last value for later login screens.
            if (user != null) {
                LiveDataBus.getInstance().with("wxLoginSuccess", WXEntryUser.class).setValue(null);
            }
            // loginWX returns at once on null, so a cleared value delivered back to this observer
            // does nothing.
            loginWX(user);
        });

        // Only the colour changes; the button stays clickable and the real checks run in oncick.
        etPhone.setAddTextChange(new ClearEditText.AddTextChange() {
            @Override
            public void TextChange(String key) {
                // Exactly 11 characters turn it green, e.g. "13800138000"; 10 or 12 characters
                // show the default colour.
                if (key.length() == 11) {
                    btnLogo.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_green_bg));
                } else {
                    btnLogo.getDelegate().setBackgroundColor(getResources().getColor(R.color.login_btn_gb_def));
                }
            }
        });

        tvAgreement.setCompoundDrawables(isAgree ? mSelectDrawable : mDefaultDrawable, null, null, null);
        
    }

    /**
     * Both fields are read and trimmed once per click; in code mode etPassword holds the SMS code.
     */
    @OnClick({R.id.tv_forget_psw,R.id.btn_logo, R.id.login_switch, R.id.wx_login, R.id.verification_code,R.id.tv_agreement})
    public void oncick(View view) {
        String phone = etPhone.getText().toString().trim();
        String psw = etPassword.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_logo:
                // Checks run in order: phone empty, phone format, code empty, code sent; the first
                // failure shows a toast and returns before initSdksThen, so no notice appears.
                if (isswitch) {
                    /*验证码登录*/
                    if (phone.isEmpty()) {
                        showToast(R.string.hint_phone_empty);
                        etPhone.requestFocus();
                        return;
                    }
                    if (!Validator.isMobile(phone)) {
                        showToast(R.string.hint_phone_fail);
                        return;
                    }
                    if (psw.isEmpty()) {
                        showToast(R.string.hint_code_empty);
                        etPassword.requestFocus();
                        return;
                    }
                    // iscode only records that some send succeeded while this screen was open; the
                    // phone checks above run on the number now in the field.
                    if (!iscode) {
                        showToast(R.string.code_note);
                        return;
                    }

                    // The agreement tick is checked inside loginCode, which runs after the SDKs
                    // have started.
                    initSdksThen(() -> loginCode(phone, psw), "对面面试需要申请应用安装列表权限，用于应用内消息推送、IM SDK初始化，实现当前用户的IM账号注册并且与当前登录用户进行绑定");
                } else {
                    /*账号密码登录*/
                    String password = etPassword.getText().toString().trim();

                    initSdksThen(() -> loginAccount(phone, password), "对面面试需要申请应用安装列表权限，用于应用内消息推送、IM SDK初始化并且与当前登录用户进行绑定，实现当前用户的IM账号注册");
                }

                break;


            // Each switch empties the second field so a code does not carry over as a password or
            // the other way round. Password mode takes up to 20 masked characters; code mode takes
            // 6 digits shown in plain text.
            case R.id.login_switch:
                if (isswitch) {
                    login_switch.setText(getResources().getString(R.string.tv_auth_code));
                    etPhone.setLeftDrawable(R.mipmap.user_circle);
                    etPassword.setLeftDrawable(R.mipmap.psw_lock);
                    etPassword.setHint(getResources().getString(R.string.login_hint_password));
                    etPassword.setText("");
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    verificationCode.setVisibility(View.GONE);
                    // INVISIBLE keeps the text's space in the layout, while the send-code button
                    // is removed with GONE.
                    describe.setVisibility(View.INVISIBLE);
                    tv_forget_psw.setVisibility(View.VISIBLE);
                    isswitch = false;


                } else {
                    login_switch.setText(getResources().getString(R.string.login_account_psw));
                    etPhone.setLeftDrawable(R.mipmap.mobile);
                    etPassword.setLeftDrawable(R.mipmap.happy);
                    etPassword.setHint(getResources().getString(R.string.login_hint_code));
                    etPassword.setText("");
                    etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                    etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    verificationCode.setVisibility(View.VISIBLE);
                    describe.setVisibility(View.VISIBLE);
                    tv_forget_psw.setVisibility(View.GONE);
                    isswitch = true;

                }
                break;


            case R.id.verification_code:
                if (phone.isEmpty()) {
                    showToast(R.string.hint_phone_empty);
                    etPhone.requestFocus();
                    return;
                }
                if (!Validator.isMobile(phone)) {
                    showToast(R.string.hint_phone_fail);
                    return;
                }

                // While the countdown runs the button reads like "42 s", so the toast shows "42
                // s后再重新发送验证码".
                if (!isclock) {
                    showToast(verificationCode.getText().toString() + "后再重新发送验证码");
                } else {
                    senSMSCode(phone);
                }
                break;

            case R.id.wx_login:
                // WeChat login needs the agreement box ticked and, like 登录, the SDKs started. The
                // result arrives through the "wxLoginSuccess" bus observed in main().
                if(!isAgree){
                    ToastUtil.show("请阅读并同意《用户协议》及《隐私协议》");
                    return;
                }
                initSdksThen(() -> WXUtil.getInstance().loginWX(), "对面面试需要申请应用安装列表权限，用于应用内消息推送、IM SDK初始化，实现当前用户的IM账号注册并且与当前登录用户进行绑定");
                break;

            case R.id.tv_agreement:
                // Flips the tick and redraws the icon from the bounded drawables set up in main().
                isAgree = !isAgree;
                tvAgreement.setCompoundDrawables(isAgree ? mSelectDrawable : mDefaultDrawable, null, null, null);
                break;


            case R.id.tv_forget_psw:
                // doFindPSWActivity also finishes this screen.
                doFindPSWActivity();
                break;

        }
    }

    /**
     * 协议弹窗的返回键处理，短时间内连按返回键关闭页面
     */
    private DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // Every back event shows the toast and is consumed. An event within 1000 ms of the
            // previous one raises backPressNum, and the second such quick event finishes the
            // activity; e.g. events at 0, 400 and 800 ms record the time, make the count 1, then
            // make it 2 and close. A slow event only records its time and leaves the count as it
            // was. Key-down and key-up events both pass, since only the repeat count is tested.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                showToast("请阅读服务协议和隐私正常并同意");
                long now = System.currentTimeMillis();
                if (now - lastBackPressTime < 1000) {
                    lastBackPressTime = 0L;
                    backPressNum++;
                    if (backPressNum == 2) {
                        backPressNum = 0;
                        finish();
                        return true;
                    } else {
                        lastBackPressTime = now;
                        return true;
                    }
                } else {
                    lastBackPressTime = now;
                    return true;
                }
            } else {
                return false;
            }
        }
    };

    /**
     * 用户协议
     *
     * @param activity
     */
    private void dialogAgreement(final Activity activity) {

        // Each call builds a new dialog and keeps it in the field, so onDestroy can dismiss it.
        dialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
        View views = View.inflate(this, R.layout.dialog_login_tip, null);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing both flags lets the dialog window take focus and key input, so the back key
        // reaches keyListener.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(views);
        dialog.setOnKeyListener(keyListener);
        // With cancel and outside touch both off, only the two buttons or keyListener's finish()
        // can close the dialog.
        dialog.setCancelable(false);


        // 获取自定义View文件中的控件
        TextView textView1 = views.findViewById(R.id.first_content);
        TextView textView2 = views.findViewById(R.id.second_content);
        TextView textView3 = views.findViewById(R.id.btn_confirm);
        TextView textView4 = views.findViewById(R.id.btn_cancel);

        mFirstContent = "请你务必审慎阅读，充分理解“用户协议”和“隐私协议”各条款，包括但不限于：为了更好的想你提供服务，我们需要你的手机设备标识、" +
                "操作日志等信息用于分析、优化应用性能。";
        textView1.setText("请你务必审慎阅读，充分理解“用户协议”和“隐私协议”各条款，包括但不限于：为了更好的想你提供服务，我们需要你的手机设备标识、" +
                "操作日志等信息用于分析、优化应用性能。");
        mSecondContent = "你可以阅读《用户协议》和《隐私协议》了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务。";

        // The span offsets in Constants must fall inside mSecondContent; if the wording changes
        // without them, the coloured and clickable ranges land on the wrong words, or setSpan
        // throws IndexOutOfBoundsException when an end passes the text length.
        SpannableString spannableString = new SpannableString(mSecondContent);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.05f);
        RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(1.05f);
        ForegroundColorSpan serviceColorSpan = new ForegroundColorSpan(Color.parseColor("#25E2AB"));
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#25E2AB"));
        // Each span picks its page by comparing its id with Constants.SERVICE_ID.
        ServicePrivacyClickableSpan serviceSpan = new ServicePrivacyClickableSpan(Constants.SERVICE_ID);
        ServicePrivacyClickableSpan privacySpan = new ServicePrivacyClickableSpan(Constants.PRIVACY_ID);

        //用户协议
        spannableString.setSpan(serviceColorSpan, Constants.SERVICE_SPANNABLE_STRING_START, Constants.SERVICE_SPANNABLE_STRING_END, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan, Constants.SERVICE_SPANNABLE_STRING_START, Constants.SERVICE_SPANNABLE_STRING_END, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(serviceSpan, Constants.SERVICE_SPANNABLE_STRING_START, Constants.SERVICE_SPANNABLE_STRING_END, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //隐私协议
        spannableString.setSpan(sizeSpan2, Constants.PRIVACY_SPANNABLE_STRING_START, Constants.PRIVACY_SPANNABLE_STRING_END, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyColorSpan, Constants.PRIVACY_SPANNABLE_STRING_START, Constants.PRIVACY_SPANNABLE_STRING_END, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, Constants.PRIVACY_SPANNABLE_STRING_START, Constants.PRIVACY_SPANNABLE_STRING_END, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //防止点击某些文字之后，会显示高亮颜色
        textView2.setHighlightColor(Color.parseColor("#ffffff"));
        //开始响应点击事件
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
        textView2.setText(spannableString);
        textView3.setText("同意并继续");
        textView4.setText("不同意");
        // Agreeing stores a new UserInfoBean with the agree flag set and closes the dialog; the
        // SDKs are not started here but wait for the notice on the first login click.
        textView3.setOnClickListener(v -> {
            UserInfoBean userInfoBean = new UserInfoBean();
            userInfoBean.setAgreeDialog(true);
            AppConfig.setUserInfo(userInfoBean);
            dialog.dismiss();
        });
        // Refusing stores the flag as false and closes the screen, so the next launch shows the
        // dialog again.
        textView4.setOnClickListener(v -> {
            UserInfoBean userInfoBean = new UserInfoBean();
            userInfoBean.setAgreeDialog(false);
            AppConfig.setUserInfo(userInfoBean);
            finish();
        });
        dialog.setTitle("");
        dialog.show();
        // Sized after show(): 85% of screen width by 50% of height, e.g. 1080×2340 gives 918×1170.
        dialog.getWindow().setLayout(ScreenUtil.getScreenWidth(activity) * 85 / 100, ScreenUtil.getScreenHeight(activity) * 50 / 100);
    }

    /**
     * Starts the SDKs, then runs the login. The first time, the 应用安装列表 notice is shown instead
     * and both run only when the user confirms it.
     */
    private void initSdksThen(Runnable login, String content) {
        // TextUtils.isEmpty also covers null; any non-empty value counts here, while main() needs
        // "1" to start the SDKs at launch.
        if (AppConfig.getRemind6() != null && !TextUtils.isEmpty(AppConfig.getRemind6())) {
            initSdks();
            login.run();
        } else {
            // If the notice is closed without confirming, nothing is stored or run, and the next
            // click asks again.
            new RemindDialog().setTitleAndContent(() -> {
                // Stored only when the user confirms. From then on the check above is true, and
                // later clicks initialise and log in without asking.
                AppConfig.setRemind6("1");
                initSdks();
                login.run();
            }, "应用安装列表申请说明", content).show(getSupportFragmentManager());
        }
    }

    /**
     * Has no guard of its own: when main() has already run it at launch, each login click runs it
     * again through initSdksThen. Order: other libraries, push, IM SDK, then app config and the
     * image loader.
     */
    private void initSdks() {
        initOther();
        initPush();
        AppAplication.initIMsdk(AppContext.getMainAppContext());
        AppAplication.getMainAppContext().configApp("https://api.example/app/", "talnebex.net.facetofacejobprojrct", 100, true);
        AppAplication.getMainAppContext().initImageLoader();
    }

    /**
     * Runs only after consent, since every caller of initSdks sits behind the agreement or the
     * notice; the AMap privacy calls must come before any location client is used.
     */
    private void initOther() {
        // 腾讯Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // 微信相关
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        //高德定位
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this,true);
        //播放器配置
        PlayerFactory factory = PlayerFactoryUtils.getPlayer(2);
        VideoViewManager.setConfig(VideoPlayerConfig.newBuilder()
                .setContext(this)
                .setLogEnabled(true)
                .setPlayerFactory(factory)
                .setRenderViewFactory(SurfaceViewFactory.create())
                .build());

        initVideoCache();

    }

    /**
     * 点击退出
     */
    private long lastBackPressTime = 0;
    /**
     * Counts quick back events in keyListener and returns to 0 when it reaches 2.
     */
    private int backPressNum = 0;


    /**
     * Set in login() as "<userId>-<identityId>", e.g. user "123" with identity 2 gives "123-2";
     * kept in a field so the nested IM callback can read it.
     */
    String imUserId = "";



    /***
     * 文本计时器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长，和计时的时间间隔
        }


        /**
         * Restores the button's text and background, and resets isclock so the next click sends a
         * code again.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            verificationCode.setText(getResources().getString(R.string.login_tv_code));
            verificationCode.setBackgroundResource(R.drawable.bg_verification_code);
            /*恢复获取验证码按钮可点击*/
            verificationCode.setClickable(true);

            //获取验证码按钮为true
            isclock = true;

        }

        /**
         * Switches to the counting background and shows whole seconds left, truncated.
         */
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            /*验证码的值为动态设置*/
            verificationCode.setBackgroundResource(R.drawable.bg_login);
            verificationCode.setText(millisUntilFinished / 1000 + " s");
        }
    }

    /**
     * The offsets 6–11 and 13–end are hard-coded against R.string.login_tv_text3; if the text is
     * shorter than 13 characters, setSpan throws. Taps inside a span open the web page; the
     * TextView itself is also bound in oncick to toggle the tick.
     */
    private void setuserAgreement() {


        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        //获取用户协议文字
        String serviceString = getResources().getString(R.string.login_tv_text3);

        SpannableStringBuilder spanStr = new SpannableStringBuilder(serviceString);

        ForegroundColorSpan custService = new ForegroundColorSpan(Color.WHITE);
        // Colours the characters at indices 6 to 10; the end index 11 is exclusive.
        spanStr.setSpan(custService, 6, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //用户协议点击
        ClickableSpan service = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.froward(mContext, "用户协议" ,"2");
            }

            // Left empty, so the ClickableSpan adds no link colour or underline; the white comes
            // from the ForegroundColorSpan on the same range.
            @Override
            public void updateDrawState(TextPaint ds) {
            }
        };
        spanStr.setSpan(service, 6, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan privacySpan = new ForegroundColorSpan(Color.WHITE);

        // Covers from index 13 to the end of the resource text.
        spanStr.setSpan(privacySpan, 13, serviceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.froward(mContext, "隐私协议" ,"3");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        };
        spanStr.setSpan(privacy, 13, serviceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spanStr);
    }

    /**
     * agreementId 1 opens the user agreement page ("2"); any other value opens the privacy page ("3").
     */
    class ServicePrivacyClickableSpan extends ClickableSpan {

        private int agreementId;

        public ServicePrivacyClickableSpan(int agreementId) {
            this.agreementId = agreementId;
        }

        /**
         * Does not call super, so no link colour is applied either; the green comes from the
         * ForegroundColorSpan set on the same range.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {

            if (agreementId == Constants.SERVICE_ID) {
                WebActivity.froward(mContext, "用户协议" ,"2");
            } else {
                WebActivity.froward(mContext, "隐私协议" ,"3");
            }
        }
    }

    /**
     * Dismissing avoids leaking the dialog window, and cancelling the timer stops onTick from
     * writing to the views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (time != null) {
            time.cancel();
        }

    }

    /**
     * Picks one branch by device brand in the order Xiaomi, Huawei, vivo, then OPPO push if
     * HeytapPushManager reports support; any other device registers nothing here.
     */
    public void initPush() {
        if (BrandUtil.isBrandXiaoMi()) {
            // 小米推送初始化
            MiPushClient.registerPush(this, PrivateConstants.xiaomiPushAppId, PrivateConstants.xiaomiPushAppKey);
        } else if (BrandUtil.isBrandHuawei()) {
            // 华为离线推送，调用turnOnPush接口注册离线推送。
            HmsMessaging.getInstance(this).turnOnPush().
                    addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                Log.i(TAG, "huawei turnOnPush Complete");
                            } else {
                                Log.e(TAG, "huawei turnOnPush failed: ret=" +
                                        task.getException().getMessage());
                            }
                        }
                    });

            // 获取华为推送 token
            new Thread() {
                public void run() {
                    try {
                        // 从agconnect-services.json文件中读取appId。
                        String appId = AGConnectServicesConfig.fromContext(NewLoginActivtiy.this).
                                getString("client/app_id");
                        // 输入token标识"HCM"。
                        String tokenScope = "HCM";
                        String token = HmsInstanceId.getInstance(NewLoginActivtiy.this).getToken(appId, tokenScope);
                        Log.i(TAG, "huawei get token login111:" + token);
                        if (!TextUtils.isEmpty(token)) {
                            SPUtil.putValue("HWPushtoken", token);
                            SPUtil.putValue("HWPushtoken", token);
                            setHwPush(PrivateConstants.huaweiPushBussinessId, token);
                        } else {
                            String readValue = String.valueOf(SPUtil.getValue("HWPushtoken", ""));
                            Log.e(TAG, "huawei get login22222:" + readValue);
                            setHwPush(PrivateConstants.huaweiPushBussinessId, readValue);
                        }
                    } catch (ApiException e) {
                        Log.e(TAG, "huawei get token failed, " + e);
                    }
                }
            }.start();

        } else if (BrandUtil.isBrandVivo()) {
            // VIVO Push
            PushClient.getInstance(getApplicationContext()).initialize();
            Log.i(TAG, "vivo support push: " + PushClient.getInstance(getApplicationContext()).isSupport());
            // 开启 push
            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // 状态码 0 表示开启成功
                    if (state == 0) {
                        String regId = PushClient.getInstance(getApplicationContext()).getRegId();
                        LogUtil.i(TAG, "vivopush open vivo push success regId = " + regId);
                        // A non-empty regId is saved under "VIVOPushtoken" and passed on;
                        // otherwise the last saved value is used, as in the Huawei path.
                        if (!TextUtils.isEmpty(regId)) {
                            SPUtil.putValue("VIVOPushtoken", regId);
                            setHwPush(PrivateConstants.vivoPushBussinessId, regId);
                        } else {
                            String readValue = String.valueOf(SPUtil.getValue("VIVOPushtoken", ""));
                            Log.e(TAG, "huawei get login22222:" + readValue);
                            setHwPush(PrivateConstants.vivoPushBussinessId, readValue);
                        }
                    } else {
                        Log.i(TAG, "vivopush open vivo push fail state = " + state);
                    }
                }
            });

        } else {
            // The notification channel is created before init and register; the OPPOPushImpl
            // instance receives the register callbacks.
            if (HeytapPushManager.isSupportPush(this)) {
                // oppo push
                OPPOPushImpl oppoPush = new OPPOPushImpl();
                // 创建通知渠道
                oppoPush.createNotificationChannel(this);
                HeytapPushManager.init(this, false);
                HeytapPushManager.register(this, PrivateConstants.oppoPushAppKey, PrivateConstants.oppoPushAppSecret, oppoPush);
            }
        }

    }

    /**
     * Configures the video cache singleton in LocationManager; it runs each time initOther runs.
     */
    private void initVideoCache() {
        // 设置缓存配置参数
        CacheConfig cacheConfig = new CacheConfig();
        // 是否开启缓存
        cacheConfig.setIsEffective(true);
        // 设置存储类型
        cacheConfig.setType(2);
        // 设置上下文
        cacheConfig.setContext(this);
        // 设置缓存上限
        cacheConfig.setCacheMax(5000);
        // 日志用于调试能否缓存成功
        cacheConfig.setLog(false);
        // 初始化缓存
        LocationManager.getInstance().init(cacheConfig);
    }


    /**
     * A null user ends here; the two extra request arguments are sent as empty strings.
     */
    private void loginWX(WXEntryUser user) {

        if (user == null) {
            return;
        }
        HttpUtils.postLoginWX(user, "", "").observe(this, apiResponse -> {
            checkApi(apiResponse, new HttpCallBack<LoginBean>() {
                @Override
                public void onSuccess(LoginBean bean, String msg) {
                    // This exact message opens BindPhoneActivity with the WeChat user instead of
                    // logging in, so it must match the server text byte for byte.
                    if (msg.equals("请先绑定电话号码")) {
                        BindPhoneActivity.froward(mContext, user);
                    } else {
                        login(bean);
                    }
                }
            });
        });
    }



    /**
     * Only onSuccess is overridden below; other outcomes are left to checkApi and HttpCallBack's
     * defaults. The loading indicator is hidden as soon as any answer arrives, before checkApi
     * runs.
     */
    private void loginAccount(String phone, String password) {
        if (phone.isEmpty()) {
            showToast(getString(R.string.hint_phone_empty));
            return;
        } else {
            if (!Validator.isMobile(phone)) {
                showToast(R.string.hint_phone_fail);
                return;
            }
        }
        if (password.isEmpty()) {
            showToast(getString(R.string.hint_password_empty));
            return;
        }

        // The agreement is checked last, after the field checks, so a bad phone number is reported
        // before a missing tick.
        if(!isAgree){
            ToastUtil.show("请阅读并同意《用户协议》及《隐私协议》");
            return;
        }
        showLoading();
        HttpUtils.postLoginAccount(phone, password).observe(this, apiResponse -> {
            dissLoading();
            checkApi(apiResponse, new HttpCallBack<LoginBean>() {
                @Override
                public void onSuccess(LoginBean bean, String msg) {
                    login(bean);
                }
            });
        });
    }

    /**
     * Finishing here means the find-password screen does not return to this screen on back.
     */
    private void doFindPSWActivity() {
        FindPSWActivity.froward(this);
        finish();
    }


    /*验证码登录*/
    private void loginCode(String phone, String code) {

        // Only the tick is checked here, since oncick has already validated the phone and code;
        // unlike loginAccount, no loading indicator is shown.
        if(!isAgree){
            ToastUtil.show("请阅读并同意《用户协议》及《隐私协议》");
            return;
        }
        HttpUtils.postLoginCode(phone, code).observe(this, apiResponse -> {
            checkApi(apiResponse, new HttpCallBack<LoginBean>() {
                @Override
                public void onSuccess(LoginBean bean, String msg) {
                    login(bean);
                }
            });
        });
    }


    private void senSMSCode(String phone) {
        // State changes only on a success answer; isclock stays true until then, and the toast
        // shows whatever message the server returns.
        HttpUtils.postSendCode(phone, "login").observe(this, apiResponse -> {
            checkApi(apiResponse, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object bean, String msg) {
                    showToast(msg);
                    // This exact server message means an earlier code is still valid. The
                    // countdown is not restarted, so the message text must match the server byte
                    // for byte. Either way a usable code exists.
                    iscode = true;
                    if (!msg.equals("上一条短信还未失效！")) {
                        // Starts the TimeCount built in main(); with isclock false, further clicks
                        // only show a toast until onFinish.
                        time.start();//开始计时
                        isclock = false;
                    }
                }
            });
        });
    }

    /**
     * Entry point for every login answer. Status 5 stops with a toast; identity 0 goes to role
     * selection with the whole bean; otherwise the token is saved, an IM signature is fetched, and
     * on IM success the role, user info and token are stored before MainActivity opens.
     */
    final void login(LoginBean bean) {

        if (bean.getUserInfo().getStatus() == 5) {
            showToast("账号已经被注销，无法登录");
            return;
        }
        /**当前用户的唯一标识*/
        String userId = bean.getUserInfo().getId();
        // Identity 0 means no role has been chosen yet; no token or IM login happens on this path.
        if (bean.getUserInfo().getIdentityId() == 0) {
            //未选择身份
            SelectLoginRoleActivity.froward(mContext, bean.getUserInfo().getIdentityId() == 0 ? "1" : "2", bean);
        } else {
            imUserId = userId + "-" + bean.getUserInfo().getIdentityId();

            if (bean.getUserInfo().getIdentityId() == AppConfig.USER_TYPE_RECRUITER) {
                imUserId = userId + "-" + bean.getUserInfo().getIdentityId();
            }
            // Saved before the signature request and again after IM login; if IM login fails, this
            // token stays stored and only a toast is shown.
            AppConfig.setToken(bean.getToken());
            HttpUtils.getCommunication(userId, String.valueOf(bean.getUserInfo().getIdentityId())).observe(this, aBean -> checkApi(aBean, new HttpCallBack<LoginBean>() {
                @Override
                public void onSuccess(LoginBean signBean, String msg) {
                    LogUtil.d("获取用户签名成功");
                    // 登录腾讯IM
                    LoginUtil.initLogin(signBean.getUserSig(), imUserId,
                            bean.getUserInfo().getHeadImgUrl(), bean.getUserInfo().getNickname(), new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    LogUtil.d("腾讯IM 登录成功");
                                    AppConfig.USER_TYPE = bean.getUserInfo().getIdentityId();
                                    // Marking the agreement on the stored user lets main() skip
                                    // the dialog on the next launch.
                                    bean.getUserInfo().setAgreeDialog(true);
                                    AppConfig.setUserInfo(bean.getUserInfo());
                                    AppConfig.setToken(bean.getToken());
                                    MainActivity.froward(NewLoginActivtiy.this);
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    showToast(R.string.tx_login_error);
                                }
                            });
                }
            }));
        }
    }


    /**
     * Used by both the Huawei and vivo paths, each with its own business id; both callbacks only
     * log.
     */
    private void setHwPush(long bussinessID, String tokem) {
        V2TIMOfflinePushConfig config2 = new V2TIMOfflinePushConfig(bussinessID, tokem);
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config2, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "huawei setOfflinePushToken err code = " + code);
            }

            @Override
            public void onSuccess() {
                LogUtil.e(TAG, "huawei setOfflinePushToken success");
            }
        });
    }


}
