/*
 * First step of a password change: the user enters a phone number, requests an SMS code, then
 * submits the code for checking. Sending is gated by isclock and a 60-second TimeCount that
 * relabels the send button each second. A successful check passes the phone to
 * SetUpdatePassword2Activity and closes this screen.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.utils.Validator;
import com.melvinix.baselibs.view.ClearEditText;
import com.melvinix.baselibs.widget.RadiusTextView;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

/**
 * 设置界面-修改登录密码
 */
@BindLayout(layoutId = R.layout.activity_set_update_password1)
@BindButterKnife
public class SetUpdatePassword1Activity extends BaseActivity {
    /**
     * Countdown for the send button; created in main, started only after a send succeeds.
     */
    TimeCount time;
    @BindView(R.id.setPwd1Phone)
    ClearEditText setPwd1Phone;
    @BindView(R.id.setPwd1Code)
    ClearEditText setPwd1Code;
    @BindView(R.id.setPwd1Getcode)
    RadiusTextView setPwd1Getcode;

    public static void froward(Context context) {
        Intent intent = new Intent(context, SetUpdatePassword1Activity.class);
        context.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        return "修改密码";
    }

    @Override
    protected void main() {
        //初始化验证码计时器
        time = new TimeCount(60000, 1000);

    }

    /**
     * Cancelling stops pending ticks from touching the button after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * 发送验证码 / 校验验证码并进入下一步
     */
    @OnClick({R.id.setPwd1Getcode, R.id.setPwd1Next})
    public void onViewClicked(View view) {
        // Both fields are read and trimmed for either button, so whitespace-only input counts as
        // empty.
        String phone = setPwd1Phone.getText().toString().trim();
        String code = setPwd1Code.getText().toString().trim();
        switch (view.getId()) {
            case R.id.setPwd1Getcode:
                if (phone.isEmpty()) {
                    showToast(R.string.hint_phone_empty);
                    setPwd1Phone.requestFocus();
                    return;
                }
                if (!Validator.isMobile(phone)) {
                    showToast(R.string.hint_phone_fail);
                    return;
                }
                // isclock is false while a countdown runs, so taps during those 60 seconds send
                // nothing.
                if (!isclock) {//请耐心等待
                    return;
                }
                senSMSCode(phone);
                break;
            // Next needs a valid phone and a non-empty code; the code is not checked locally
            // beyond that.
            case R.id.setPwd1Next:
                if (phone.isEmpty()) {
                    showToast(R.string.hint_phone_empty);
                    setPwd1Phone.requestFocus();
                    return;
                }
                if (!Validator.isMobile(phone)) {
                    showToast(R.string.hint_phone_fail);
                    return;
                }
                if (code.isEmpty()) {
                    showToast(R.string.hint_code_empty);
                    setPwd1Code.requestFocus();
                    return;
                }
                checkPhoneCode(phone, code);
                break;
        }
    }

    private void checkPhoneCode(String phone, String code) {
        // On success the phone goes on to the next step and this screen finishes, so back does not
        // return here.
        HttpUtils.postCheckPhoneCode(phone, code).observe(this, (response) -> checkApi(response, new HttpCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message) {
                SetUpdatePassword2Activity.froward(mContext, phone);
                finish();
            }
        }));

    }

    private void senSMSCode(String phone) {
        // Sends with type "check"; every success shows the server message.
        HttpUtils.postSendCode(phone, "check").observe(this, (response) -> checkApi(response, new HttpCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message) {
                showToast(message);
                // If the message equals the fixed text saying the previous SMS has not expired, no
                // countdown starts and isclock stays true, so the user may tap again.
                if (!message.equals("上一条短信还未失效！")) {
                    time.start();
                    isclock = false;
                }
            }
        }));
    }

    /**
     * True when a new code may be requested; cleared when a countdown starts and set back in
     * onFinish.
     */
    boolean isclock = true;

    /**
     * Inner class so its callbacks can reach the activity's button, resources and isclock.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            setPwd1Getcode.setBackgroundResource(R.drawable.bg_login);
            // Integer division turns e.g. 59400 ms into "59 s".
            setPwd1Getcode.setText(millisUntilFinished / 1000 + " s");
        }

        @Override
        public void onFinish() {
            // Restores the original label and background and reopens sending by setting isclock.
            setPwd1Getcode.setText(getResources().getString(R.string.login_tv_code));
            setPwd1Getcode.setBackgroundResource(R.drawable.bg_verification_code);
            setPwd1Getcode.setClickable(true);
            isclock = true;
        }
    }
}
