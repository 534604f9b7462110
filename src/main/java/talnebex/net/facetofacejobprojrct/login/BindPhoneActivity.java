/*
 * Binds a WeChat sign-in user to a phone number. The user object arrives in the starting Intent,
 * and on each click the phone field and the SMS code field are checked. A code request or a
 * bind-and-login request is then posted through HttpUtils, and its result is observed on this
 * activity. A sixty-second TimeCount and the isclock flag are shared by the send-code path, so a
 * second request is blocked while the countdown runs, and the flag is reset when the countdown
 * ends. A successful login stores the user info and token in AppConfig before the role page opens.
 */
package talnebex.net.facetofacejobprojrct.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.pay.WXEntryUser;
import com.melvinix.baselibs.utils.Validator;
import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.LoginBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

@BindLayout(layoutId = R.layout.activity_bind_phone)
@BindButterKnife
public class BindPhoneActivity extends BaseActivity {
	@BindView(R.id.et_phone)
	ClearEditText etPhone;
	@BindView(R.id.et_password)
	ClearEditText etPassword;
	@BindView(R.id.verification_code)
	TextView verificationCode;
	/**
	 * Read from the extras in main(); loginWX does nothing while it is null.
	 */
	WXEntryUser user;
	/**
	 * True while no countdown is running; it is cleared when a code request succeeds and set again
	 * by onFinish.
	 */
	boolean isclock=true;
	TimeCount time;
	/**
	 * Starts this screen with the user stored under the "user" key, which is the same key main()
	 * reads back.
	 */
	public static void froward(Context context,WXEntryUser user){
		Intent intent = new Intent(context, BindPhoneActivity.class);
		Bundle bundle=new Bundle();
		bundle.putSerializable("user",user);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	@Override
	protected void main() {
		user= (WXEntryUser) getIntent().getExtras().getSerializable("user");
		// Sixty seconds in one-second ticks; the timer is created here but started only after a
		// code request succeeds.
		time = new TimeCount(60000, 1000);
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks, so the timer no longer updates views of a destroyed
		// activity.
		if (time != null) {
			time.cancel();
		}
		super.onDestroy();
	}
	
	@OnClick({R.id.verification_code,R.id.login})
	public void oncick(View view) {
		String phone = etPhone.getText().toString().trim();
		String pass = etPassword.getText().toString().trim();
		switch (view.getId()) {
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
				// While a countdown is running the request is dropped without a message, even when
				// the phone input is valid.
				if(!isclock){
					return;
				}
				senSMSCode(phone);
				break;
			case R.id.login:
				if (phone.isEmpty()) {
					showToast(R.string.hint_phone_empty);
					etPhone.requestFocus();
					return;
				}
				if (!Validator.isMobile(phone)) {
					showToast(R.string.hint_phone_fail);
					return;
				}
				if (pass.isEmpty()) {
					showToast(R.string.hint_code_empty);
					etPassword.requestFocus();
					return;
				}
				
				// The code typed into etPassword is sent as the third argument.
				loginWX(user,phone,pass);
				
				break;
		}
	}
	
	
	private void senSMSCode(String phone) {
		// "login" is the purpose sent with the code request; FindPSWActivity sends "check"
		// instead.
		HttpUtils.postSendCode(phone,"login").observe(this, response -> {
			checkApi(response, new HttpCallBack<Object>() {
				@Override
				public void onSuccess(Object o, String msg) {
					showToast(msg);
					// the previous code is still valid: no new countdown
					if(!msg.equals("上一条短信还未失效！")){
						time.start();
						isclock=false;
					}
				}
			});
		});
	}
	
	
	private void loginWX(WXEntryUser user,String phone,String psw) {
		if (user==null) {
			return;
		}
		HttpUtils.postLoginWX(user,phone,psw).observe(this, response -> {
			checkApi(response, new HttpCallBack<LoginBean>() {
				@Override
				public void onSuccess(LoginBean bean, String msg) {
					// A server message equal to this fixed text starts this screen again for the
					// same user instead of finishing the login.
					if (msg.equals("请先绑定电话号码")) {
						BindPhoneActivity.froward(mContext,user);
					} else {
						AppConfig.setUserInfo(bean.getUserInfo());
						AppConfig.setToken(bean.getToken());
						// Identity 0 maps to role "1" and any other identity maps to "2"; for
						// example, identityId 3 gives "2".
						SelectLoginRoleActivity.froward(mContext, bean.getUserInfo().getIdentityId() == 0 ? "1" : "2", bean);
					}
				}
			});
		});
	}
	
	
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		
		@Override
		public void onTick(long millisUntilFinished) {
			verificationCode.setBackgroundResource(R.drawable.bg_login);
			// Integer division truncates, so 59500 ms left shows "59 s".
			verificationCode.setText((millisUntilFinished / 1000) + " s");
		}
		
		@Override
		public void onFinish() {
			// Restores the button's label and background, and onFinish sets isclock so a new code
			// can be requested.
			verificationCode.setText(getResources().getString(R.string.login_tv_code));
			verificationCode.setBackgroundResource(R.drawable.bg_verification_code);
			verificationCode.setClickable(true);
			isclock=true;
		}
	}
}
