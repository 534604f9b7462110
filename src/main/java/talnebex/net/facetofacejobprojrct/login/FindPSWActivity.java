/*
 * Starts password recovery. A phone number is validated and an SMS code is requested, with a
 * sixty-second resend countdown. The server then checks the phone and the typed code, and on
 * success SetNewPswActivity opens for that phone. The isclock flag and the TimeCount timer are
 * shared between the send path and the countdown callbacks.
 */
package talnebex.net.facetofacejobprojrct.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.utils.Validator;
import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindLayout(layoutId = R.layout.activity_find_p_s_w)
@BindButterKnife
public class FindPSWActivity extends BaseActivity {
	@BindView(R.id.et_phone)
	ClearEditText etPhone;
	@BindView(R.id.et_password)
	ClearEditText etPassword;
	@BindView(R.id.verification_code)
	TextView verificationCode;
	/**
	 * Created in main() and started only when a code request succeeds.
	 */
	TimeCount time;
	/**
	 * True while the resend countdown is idle; it is cleared on a successful send and restored in
	 * onFinish.
	 */
	boolean isclock=true;
	
	public static void froward(Context context){
		Intent intent = new Intent(context, FindPSWActivity.class);
		context.startActivity(intent);
	}
	
	@Override
	protected void main() {
		time = new TimeCount(60000, 1000);
	}
	
	@Override
	protected void onDestroy() {
		// Stops ticks once the activity is destroyed, so no view is touched afterwards.
		if (time != null) {
			time.cancel();
		}
		super.onDestroy();
	}
	
	@OnClick({R.id.verification_code,R.id.next_step})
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
				// While the countdown runs, the click is ignored without a message.
				if(!isclock){
					return;
				}
				senSMSCode(phone);
				break;
			case R.id.next_step:
			// The phone checks run first, so an empty code is reported only once the phone is
			// valid.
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
			checkPhoneCode(phone,pass);
				break;
		}
	}
	
	
	private void senSMSCode(String phone) {
		// "check" is the purpose sent here, unlike "login" in BindPhoneActivity.
		HttpUtils.postSendCode(phone,"check").observe(this, response -> {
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
	
	private void checkPhoneCode(String phone,String psw) {
		HttpUtils.postCheckPhoneCode(phone,psw).observe(this, response -> {
			checkApi(response, new HttpCallBack<Object>() {
				@Override
				public void onSuccess(Object o, String msg) {
					// Only the phone is passed on; the verified code is not forwarded.
					SetNewPswActivity.froward(mContext,phone);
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
			// For example, 30000 ms left shows "30 s"; 29999 ms shows "29 s".
			verificationCode.setText((millisUntilFinished / 1000) + " s");
		}
		
		@Override
		public void onFinish() {
			verificationCode.setText(getResources().getString(R.string.login_tv_code));
			verificationCode.setBackgroundResource(R.drawable.bg_verification_code);
			verificationCode.setClickable(true);
			isclock=true;
		}
	}
	
	
}
