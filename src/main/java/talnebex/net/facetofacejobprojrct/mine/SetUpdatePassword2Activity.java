/*
 * Lets a user set a new password for the phone number passed in by the caller. A submit click
 * reads both fields, rejects empty or mismatched input, and then posts the phone and password to
 * the server. Once checkApi reports success, a toast is shown and the user is logged out after a
 * 1.5 second delay via LoginUtil. Whether that logout succeeds or fails, all activities are
 * finished, stored preferences are cleared and the login screen is opened.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.application.AppManager;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.SPUtil;
import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.im.LoginUtil;
import talnebex.net.facetofacejobprojrct.login.NewLoginActivtiy;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * 描述：修改密码
 */

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_set_update_password2)
public class SetUpdatePassword2Activity extends BaseActivity {

    /**
     * Stores the phone under the "phone" extra, which main reads back before any submit can
     * happen.
     */
    public static void froward(Context mContext, String phone) {
        Intent intent = new Intent(mContext, SetUpdatePassword2Activity.class);
        intent.putExtra("phone", phone);
        mContext.startActivity(intent);
    }

    @BindView(R.id.setPwd2Pwd)
    ClearEditText setPwd2Pwd;
    @BindView(R.id.setPwd2Pwd2)
    ClearEditText setPwd2Pwd2;

    private String phone;

    @Override
    protected void main() {
        // Null when the starting intent carried no "phone" extra; it is passed unchanged into the
        // update request.
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public String setTitleText() {
        return "修改密码";
    }

    @OnClick({R.id.setPwd2Submit})
    public void onViewClicked() {
        String pwd1 = setPwd2Pwd.getText().toString();
        String pwd2 = setPwd2Pwd2.getText().toString();
        if (pwd1.isEmpty()) {
            showToast(R.string.hint_password_empty);
            return;
        }
        // Both fields are checked for emptiness before the comparison, so an empty second field
        // gets the empty-password hint rather than the mismatch hint.
        if (pwd2.isEmpty()) {
            showToast(R.string.hint_password_empty);
            return;
        }
        if (!TextUtils.equals(pwd1, pwd2)) {
            showToast(R.string.hint_password_equals);
            return;
        }
        // After the equality check pwd1 and pwd2 are identical, so sending either one gives the
        // same request.
        updateLoginPassword(phone, pwd1);
    }

    private void updateLoginPassword(String phone, String password) {
        // The response is delivered through an observer tied to this activity's lifecycle, and
        // only the onSuccess branch given to checkApi leads on to the logout.
        HttpUtils.postUpdatePhonePassword(phone, password).observe(this, response -> {
            checkApi(response, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String msg) {
                    doLoginActivity();
                }

            });
        });
    }

    final void doLoginActivity() {
        showToast("密码修改成功");
        // Waits 1500 ms after the success toast before starting the logout.
        new Handler().postDelayed(() -> {

            LoginUtil.logout(new IUIKitCallBack() {

                @Override
                public void onSuccess(Object data) {
                    // 清理 activity
                    AppManager.getAppManager().finishAllActivity();
                    SPUtil.clearSP();
                    NewLoginActivtiy.froward(mContext);
                    onBackPressed();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // The error branch repeats the success branch step for step, so a failed
                    // logout still clears preferences and ends on the login screen.
                    AppManager.getAppManager().finishAllActivity();
                    SPUtil.clearSP();
                    NewLoginActivtiy.froward(mContext);
                    onBackPressed();
                }
            });
        }, 1500);
    }
}
