/*
 * Base activity that, in onCreate, keeps itself as activity and context, makes the status bar
 * transparent, builds one loading dialog held in loading and registers itself with AppManager. It
 * never calls main itself; BaseActivity calls main(Bundle), which forwards to the abstract main().
 * The dialog is shown and hidden through showLoading and dissLoading, and onDestroy dismisses and
 * drops it. onKeyDown adds a two-press back exit, but only for the class whose simple name is
 * MainActivity.
 */
package talnebex.net.facetofacejobprojrct.pagebase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.melvinix.baselibs.application.AppManager;
import com.melvinix.baselibs.mcl.StatusBarUtils;
import com.melvinix.baselibs.mcl.ToastUtil;
import com.melvinix.baselibs.view.DialogUtil;

/**
 * 抽象类 的 Activity
 * 这里做了沉浸式  快速封装式  * toast封装
 */

public abstract class AbsActivity extends AppCompatActivity {
    /**
     * Uses the runtime subclass name, so each subclass logs under its own tag.
     */
    protected String TAG = getClass().getSimpleName();


    public Activity mActivity;
    public Context mContext;
    protected LayoutInflater inflater;

    public static final int REQUEST_CALL_PERMISSION = 10111;
    /**
     * Time in milliseconds of the last first back press; 0 means none yet, so the first press
     * always falls outside the window.
     */
    private long lastTime = 0;
    /**
     * Window in milliseconds within which a second back press exits the app.
     */
    private final long intervalTime = 2000;
    public Dialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        inflater = getLayoutInflater();
        // Status bar styling is applied before any subclass sets its content view.
        StatusBarUtils.getIntance().setStatusBarTransparent(mActivity);
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,false);
        loading = DialogUtil.loadingDialog(mContext);
        // Registration lets AppManager later finish this activity through finishAllActivity or
        // AppExit.
        AppManager.getAppManager().addActivity(this);
    }
    protected void main(Bundle savedInstanceState) {
        main();
    }

    protected abstract void main();

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Resetting a fresh Configuration to defaults on every call sets fontScale back to 1, so
        // the system font-size setting does not scale this app's text.
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }


    /**
     * 获取InputMethodManager
     */
    private InputMethodManager getInputMethod(){
        return  (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
    }

    /**
     * 显示输入法
     */
    protected void openInputMethod(IBinder iBinder){
        InputMethodManager inputMethodManager=getInputMethod();
        if(inputMethodManager != null){
            // The keyboard is requested for the currently focused view, so nothing is shown when
            // no view has focus.
            View focus = getCurrentFocus();
            if (focus != null) {
                inputMethodManager.showSoftInput(focus, 0);
            }
        }
    }

    /**
     * 隐藏输入法
     */
    protected  void closeInputMethod(IBinder iBinder){
        InputMethodManager inputMethodManager=getInputMethod();
        if(inputMethodManager != null){
            inputMethodManager.hideSoftInputFromWindow(iBinder,0);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The check compares the simple class name as a string, so renaming that subclass silently
        // drops the double-press exit.
        if ("MainActivity".equals(this.getClass().getSimpleName())) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    long nowTime = System.currentTimeMillis();
                    // Example: lastTime 0 and a press at 10000 gives 10000 >= 2000, so the toast
                    // shows and lastTime becomes 10000; a press at 11500 gives 1500 < 2000, so the
                    // app exits.
                    if (nowTime - lastTime >= intervalTime) {
                        lastTime = nowTime;
                        showToast("再按一次退出程序");
                        return false;
                    } else {
                        //退出整个程序
                        AppManager.getAppManager().AppExit(this, false);
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to a window
        // that is being torn down.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        super.onDestroy();
        loading=null;
    }
    /**
     * 加载控件
     */
    public void showLoading() {
        // Valid only between onCreate, which builds the dialog, and onDestroy, which sets it to
        // null.
        loading.show();
    }

    /**
     * 结束加载dialog
     */
    public void dissLoading() {
        loading.dismiss();
    }


    /**
     * 吐司
     */
    public void showToast(String s) {
        ToastUtil.show(s);
    }

    public void showToast(int resId) {
        ToastUtil.show(resId);
    }

}
