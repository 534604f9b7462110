/*
 * Splash screen that waits 1.5 seconds and then opens the main screen if a saved token and user
 * info exist, or the login screen if not, and finishes itself either way. Before that, if the
 * saved user has accepted the agreement dialog and the remind6 flag is "1", it starts the IM SDK,
 * configures the app and starts the image loader. As a PermissionInterface it supplies the
 * permission list and request code, and it repeats the app configuration when permissions are
 * granted.
 */
package talnebex.net.facetofacejobprojrct.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

import com.melvinix.baselibs.application.AppContext;
import com.melvinix.baselibs.application.PermissionHelper;
import com.melvinix.baselibs.application.PermissionInterface;
import com.melvinix.baselibs.mcl.BindLayout;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.application.AppAplication;
import talnebex.net.facetofacejobprojrct.login.NewLoginActivtiy;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

@BindLayout(layoutId = R.layout.activity_launcher)
public class LauncherActivity extends BaseActivity implements PermissionInterface {
    /**
     * Read only in onRequestPermissionsResult; while it is null, every result goes to the
     * superclass.
     */
    private PermissionHelper mPermissionHelper;
    public static void froward(Context context){ context.startActivity(new Intent(context,LauncherActivity.class));}
    ImageView splash;
    @Override
    protected void main() {
        // The null checks come before isAgreeDialog and equalsIgnoreCase, so a missing user or
        // flag skips setup instead of throwing. For example, remind6 "1" with the agreement
        // accepted runs the setup, while a null remind6 does not.
        if (!(AppConfig.getUserInfo()==null) && !(AppConfig.getRemind6()==null)&&AppConfig.getUserInfo().isAgreeDialog()
                &&AppConfig.getRemind6().equalsIgnoreCase("1")) {
            AppAplication.initIMsdk(AppContext.getMainAppContext());
            AppAplication.getMainAppContext().configApp("https://api.service.example/app/", "talnebex.net.facetofacejobprojrct", 100, true);
            AppAplication.getMainAppContext().initImageLoader();
        }
        splash=findViewById(R.id.centre_ico);
        checkUserTokenAndRole();
    }
    /**
     * Works only after main() has assigned splash; before that, splash is null.
     */
    protected void setSplash(int id){
        splash.setImageResource(id);
    }
    private void checkUserTokenAndRole() {
        // The no-argument Handler posts to the calling thread's looper, here the main thread,
        // which keeps the splash visible for 1500 ms before routing.
        new Handler().postDelayed(() -> {
            // The | operator evaluates both sides. The main screen is chosen only for a non-empty
            // token with user info; an empty token goes to login.
            if (!(AppConfig.getToken().isEmpty() | AppConfig.getUserInfo()==null)) {
                AppConfig.USER_TYPE=AppConfig.getUserInfo().getIdentityId();
                AppAplication.initIMsdk(AppContext.getMainAppContext());
                MainActivity.froward(this);
            }else{
                NewLoginActivtiy.froward(this);
            }
            // Finishing in both branches keeps the splash out of the back stack.
            finish();
        }, 1500);
    }

    @Override
    public String[] getPermissions() {
        return new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.FOREGROUND_SERVICE,
                Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        };
    }

    @Override
    public void requestPermissionsSuccess() {
        if (AppAplication.getMainAppContext() != null) {
            AppAplication.getMainAppContext().configApp("https://api.service.example/app/", "talnebex.net.facetofacejobprojrct", 100, true);
        }
    }

    @Override
    public void requestPermissionsFail() {
    }

    @Override
    public int getPermissionsRequestCode() {
        return 10000;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If the helper handles the request code, another delayed routing check is scheduled and
        // the superclass call is skipped.
        if (mPermissionHelper != null && mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            //权限请求结果，并已经处理了该回调
            checkUserTokenAndRole();
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
