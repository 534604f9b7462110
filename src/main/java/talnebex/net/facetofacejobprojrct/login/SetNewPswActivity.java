/*
 * Lets the user set a new password for the phone number received in the intent, then returns to
 * the login screen. The completion click checks that both inputs are filled and equal, posts the
 * phone and new password, and on success opens NewLoginActivtiy and finishes this screen. The
 * phone must arrive through froward before main runs, since the click handler sends it as is.
 */
package talnebex.net.facetofacejobprojrct.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.utils.LogUtil;
import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_set_new_psw)
public class SetNewPswActivity extends BaseActivity {
    @BindView(R.id.new_psw)
    ClearEditText newPsw;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.accomplish)
    TextView accomplish;

    /**
     * Set from the "phone" extra in main and sent unchanged with the new password.
     */
    private String phone;

    public static void froward(Context context, String phone){
        Intent intent = new Intent(context, SetNewPswActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void main() {
        phone = getIntent().getStringExtra("phone");
    }

    /**
     * 完成 设置新密码
     * */
    @OnClick(R.id.accomplish)
    public void Onclick(View view) {
        String psw_new;
        String psw_ok;
        psw_new = newPsw.getText().toString();
        psw_ok = etPassword.getText().toString();
        // Only an empty string is rejected; the text is not trimmed, so a password made of spaces
        // passes.
        if (psw_new.isEmpty()) {
            showToast(R.string.hint_password_empty);
            return;
        }
        if (psw_ok.isEmpty()) {
            showToast(R.string.hint_password_empty);
            return;
        }
        // TextUtils.equals compares content, so "abc" and "abc" pass while "abc" and "abd" show
        // the mismatch hint.
        if(!TextUtils.equals(psw_new, psw_ok)){
            showToast(R.string.hint_password_equals);
            return;
        }

        updateLoginPassword(phone, psw_new);
    }

    private void updateLoginPassword(String phone, String psw_new) {
        HttpUtils.postUpdatePhonePassword(phone, psw_new).observe(this, response ->
                checkApi(response, new HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(Object bean, String data) {
                        doLoginActivity();
                    }
                })
        );
    }

    /**
     * finish removes this screen from the back stack after the login screen is started.
     */
    final void doLoginActivity() {
        LogUtil.d("设置新密码");
        NewLoginActivtiy.froward(mContext);
        finish();
    }
}
