/*
 * Lets the user switch a password-guarded time lock on and off, with the password stored through
 * AppConfig. main() reads the stored password once: an empty value means off (green button with
 * the enable label), any other value means on (red button with the disable label), and isOpen
 * mirrors that. Turning the lock on takes two clicks. The first, while the time label still shows
 * its placeholder, asks for a password and then opens the time picker; the second saves that
 * password. Turning it off asks for the password and clears the stored value only when it matches.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.dialog.PickerDialogUtils;
import talnebex.net.facetofacejobprojrct.dialog.SetPasswordDialogFragment;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_mine_time_lock)
public class MineTimeLockActivity extends BaseActivity {


    @BindView(R.id.timeLockOpen)
    TextView timeLockOpen;
    @BindView(R.id.selectTime)
    TextView selectTime;

    /**
     * Password in effect: loaded from AppConfig in main() and replaced by the dialog result while
     * enabling. The selectTime handler treats a length of 4 as "password already set".
     */
    private String pwd = "";
    /**
     * True while the lock is on; decides whether a click on timeLockOpen checks the password or
     * sets a new one.
     */
    private boolean isOpen = false;

    /**
     * Passes no extras, so the screen's whole state comes from AppConfig.
     */
    public static void froward(Context mContext) {
        mContext.startActivity(new Intent(mContext, MineTimeLockActivity.class));
    }

    @Override
    protected void main() {

        // An empty stored value is what marks the lock as off, so clearing it when disabling is
        // how "off" is persisted.
        pwd = AppConfig.getTimeLockPwd();
        if (TextUtils.isEmpty(pwd)) {
            isOpen = false;
            timeLockOpen.setText("开启时间锁");
            timeLockOpen.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_green_bg));
        } else {
            isOpen = true;
            timeLockOpen.setText("关闭时间锁");
            timeLockOpen.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_red));

        }


    }

    @OnClick({R.id.timeLockOpen, R.id.selectTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.timeLockOpen: {

                if (isOpen) {
                    new SetPasswordDialogFragment()
                            .setNext(pwd -> {
                                // The lambda parameter shadows the field, hence this.pwd for the
                                // stored password; a mismatch only shows a toast and leaves the
                                // lock on.
                                if (this.pwd.equals(pwd)) {
                                    isOpen = false;
                                    timeLockOpen.setText("开启时间锁");
                                    timeLockOpen.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_green_bg));

                                    // Writing an empty string makes the next main() start in the
                                    // off state.
                                    AppConfig.setTimeLockPwd("");

                                } else {
                                    showToast("密码错误");
                                }

                            })
                            .show(getSupportFragmentManager());
                } else {
                    //如果还没设置密码，先去设置密码
                    if (selectTime.getText().toString().equals("选择时间")) {


                        // The label still shows its placeholder, so no time has been picked yet. A
                        // password is collected first and kept only in the field, then the picker
                        // puts its first selected value into the label; nothing is stored at this
                        // point.
                        new SetPasswordDialogFragment()
                                .setNext(pwd -> {
                                    this.pwd = pwd;
                                    PickerDialogUtils
                                            .pickerTimeLockDialog(mContext, s -> selectTime.setText(s[0]))
                                            .show();
                                })
                                .show(getSupportFragmentManager());


                    } else {
                        // A time has been chosen, so this click completes enabling: the button
                        // flips to the disable state and the in-memory password is persisted for
                        // the next main().
                        setTimePassword();
                        isOpen = true;
                        timeLockOpen.setText("关闭时间锁");
                        timeLockOpen.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_red));
                        AppConfig.setTimeLockPwd(pwd);

                    }

                }
                break;
            }
            case R.id.selectTime: {
                //已设置密码才能选择时间
                if (pwd.length() == 4) {
                    // Only runs when pwd has exactly 4 characters. For example, "1234" opens the
                    // picker and returns, while the initial empty string falls through to the "set
                    // a password first" toast.
                    PickerDialogUtils
                            .pickerTimeLockDialog(mContext, s -> selectTime.setText(s[0]))
                            .show();
                    return;
                }
                showToast("请先设置密码");
                break;
            }
        }
    }

    @Override
    public String setTitleText() {
        return "时间锁";
    }

    /**
     * Only shows the success toast; the password itself is saved by the caller afterwards.
     */
    private void setTimePassword() {

        showToast("设置成功");

    }


}
