/*
 * Changes the account's bound phone number in two stages. In the first stage the user proves
 * ownership of the current number: the code is sent with type "check" and submitted with type "1".
 * Success flips sendType to "change" and isFirst to true, so the same fields then send a code for,
 * and submit, the new number with type "2". After the second success the IM session is logged out,
 * local state is cleared and the login screen opens. Each of the two code buttons has its own
 * countdown timer and click flag.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.application.AppManager;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.SPUtil;
import com.melvinix.baselibs.utils.LogUtil;
import com.melvinix.baselibs.utils.Validator;
import com.melvinix.baselibs.view.ClearEditText;
import com.melvinix.baselibs.widget.RadiusTextView;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.im.LoginUtil;
import talnebex.net.facetofacejobprojrct.login.NewLoginActivtiy;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.IUIKitCallBack;

@BindLayout(layoutId = R.layout.activity_set_bind_phone)
@BindButterKnife
public class SetBindPhoneActivity extends BaseActivity {


    public static void froward(Context mContext) {
        Intent intent = new Intent(mContext, SetBindPhoneActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        return "绑定手机号";
    }

    /**
     * time drives the countdown on bindGetCode, and time2 drives the countdown on bindGetCode2.
     */
    TimeCount time;
    TimeCount2 time2;

    @BindView(R.id.bindPhone)
    ClearEditText bindPhone;
    @BindView(R.id.bindCode)
    ClearEditText bindCode;
    @BindView(R.id.bindGetCode)
    RadiusTextView bindGetCode;
    @BindView(R.id.bindGetCode2)
    RadiusTextView bindGetCode2;
    @BindView(R.id.bindSubmit)
    RadiusTextView bindSubmit;
    /**
     * Stays false until the first-stage submit succeeds. It picks between submit type "1" and type
     * "2".
     */
    boolean isFirst = false;

    @Override
    protected void main() {
        // Both timers run for 60 s and tick once a second. They are created here and only started
        // after a code request succeeds.
        time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
        time2 = new TimeCount2(60000, 1000);// 构造CountDownTimer对象
    }

    @Override
    protected void onDestroy() {
        // Cancels both timers so their callbacks stop touching views once the activity is gone.
        if (time != null) {
            time.cancel();
        }
        if (time2 != null) {
            time2.cancel();
        }
        super.onDestroy();
    }

    /**
     * Sent with every code request. It is "check" during the first stage and becomes "change"
     * after that stage succeeds.
     */
    String sendType = "check";

    private void senSMSCode(String phone) {
        HttpUtils.postSendCode(phone, sendType).observe(this, httpResponse -> checkApi(httpResponse, new HttpCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message) {
                showToast(message);
                // When the server says the previous SMS is still valid, the message is shown but
                // no countdown starts. The buttons also stay as they are, so the user can ask
                // again.
                if (!message.equals("上一条短信还未失效！")) {
                    time.start();
                    // Swaps in the second button, so every later request goes through senSMSCode2
                    // and time2.
                    bindGetCode2.setVisibility(View.VISIBLE);
                    bindGetCode.setVisibility(View.GONE);
                }

            }
        }));
    }

    /**
     * Same request as senSMSCode, but it only starts time2 and leaves button visibility alone.
     */
    private void senSMSCode2(String phone) {
        HttpUtils.postSendCode(phone, sendType).observe(this, httpResponse -> checkApi(httpResponse, new HttpCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message) {
                showToast(message);
                if (!message.equals("上一条短信还未失效！")) {
                    time2.start();

                }

            }
        }));
    }

    /**
     * Each flag is false while its button's countdown is running. onViewClicked checks it and
     * skips the request rather than sending a second code.
     */
    private boolean isClick = true;
    private boolean isClick2 = true;

    class TimeCount2 extends CountDownTimer {
        public TimeCount2(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Re-enables the second button once its 60 s countdown ends.
            isClick2 = true;
            bindGetCode2.setText(getResources().getString(R.string.login_tv_code));
            bindGetCode2.setBackgroundResource(R.drawable.bg_verification_code);
            bindGetCode2.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            isClick2 = false;
            bindGetCode2.setBackgroundResource(R.drawable.bg_login);
            // Integer division truncates the remaining time, so 59400 ms shows "59 s".
            bindGetCode2.setText(millisUntilFinished / 1000 + " s");

        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the first button's label, background and clickability once its countdown
            // ends.
            isClick = true;
            bindGetCode.setText(getResources().getString(R.string.login_tv_code));
            bindGetCode.setBackgroundResource(R.drawable.bg_verification_code);
            bindGetCode.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            isClick = false;
            bindGetCode.setBackgroundResource(R.drawable.bg_login);
            bindGetCode.setText(millisUntilFinished / 1000 + " s");

        }

    }

    @OnClick({R.id.bindGetCode, R.id.bindSubmit, R.id.bindGetCode2})
    public void onViewClicked(View view) {
        // Both fields are read on every click, even by the code buttons that only need the phone.
        String phone = bindPhone.getText().toString().trim();
        String code = bindCode.getText().toString().trim();
        switch (view.getId()) {


            case R.id.bindGetCode:


                if (phone.isEmpty()) {
                    showToast(R.string.hint_phone_empty);
                    bindPhone.requestFocus();
                    return;
                }
                if (!Validator.isMobile(phone)) {
                    showToast(R.string.hint_phone_fail);
                    return;
                }
                // A click during the countdown passes validation but does nothing, and no toast is
                // shown.
                if (isClick) {
                    senSMSCode(phone);
                }

                break;


            case R.id.bindGetCode2:
                if (phone.isEmpty()) {
                    showToast(R.string.hint_phone_empty);
                    bindPhone.requestFocus();
                    return;
                }
                if (!Validator.isMobile(phone)) {
                    showToast(R.string.hint_phone_fail);
                    return;
                }

                if (isClick2) {
                    senSMSCode2(phone);
                }
                break;


            case R.id.bindSubmit:


                if (phone.isEmpty()) {
                    showToast(R.string.hint_phone_empty);
                    bindPhone.requestFocus();
                    return;
                }
                if (!Validator.isMobile(phone)) {
                    showToast(R.string.hint_phone_fail);
                    return;
                }
                // Only emptiness is checked here; the server decides whether the code is correct.
                if (code.isEmpty()) {
                    showToast(R.string.hint_code_empty);
                    bindCode.requestFocus();
                    return;
                }
                // Submits type "1" for the current-number check and type "2" once that stage has
                // passed.
                if (!isFirst) {
                    postUpdateBindMobile(phone, code, "1");
                } else {
                    postUpdateBindMobile(phone, code, "2");
                }


                break;
        }
    }


    private void postUpdateBindMobile(String phone, String code, String type) {
        HttpUtils.postUpdateBindMobile(phone, code, type).observe(this, httpResponse -> checkApi(httpResponse, new HttpCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message) {
                // After stage one the fields are cleared for the new number and the button reads
                // "完成". sendType and isFirst switch so the next code request and submit belong to
                // stage two.
                if (type.equals("1")) {

                    bindSubmit.setText("完成");
                    bindPhone.setText("");
                    bindCode.setText("");
                    bindPhone.requestFocus();
                    sendType = "change";
                    isFirst = true;
                } else if (type.equals("2")) {
                    showToast("手机号修改成功");
                    // Waits 1.5 s after the toast before logging out.
                    new Handler().postDelayed(() -> {
                        LoginUtil.logout(new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                // The success and error branches do the same cleanup. All
                                // activities are finished, SPUtil preferences are cleared, and the
                                // login screen is opened, so a failed IM logout still ends the
                                // session locally.
                                AppManager.getAppManager().finishAllActivity();
                                SPUtil.clearSP();
                                NewLoginActivtiy.froward(mContext);
                                finish();
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                showToast("腾讯IM 退出登录失败");
                                AppManager.getAppManager().finishAllActivity();
                                SPUtil.clearSP();
                                LogUtil.d("腾讯IM 退出登录失败");
                                NewLoginActivtiy.froward(mContext);
                                finish();
                            }
                        });
                    }, 1500);
                }


            }
        }));
    }

}
