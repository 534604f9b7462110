/*
 * Splash screen that gives the status bar a white background with dark icons, shows a centre image
 * and later opens one of two activities. A subclass calls setSplash and toActivity after
 * super.onCreate, because the image view is looked up there. toActivity posts a task that runs 1.5
 * s later and picks the target by whether a non-empty "token" preference exists. onDestroy removes
 * that pending task so it cannot start an activity after this one is gone.
 */
package com.melvinix.baselibs.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;
import com.melvinix.baselibs.R;
import com.melvinix.baselibs.repository.PreferencesRepository;

/**
 * 启动页
 */
public  class BaseSplashActivity extends AppCompatActivity {
   ImageView splash;
    /**
     * Created on the thread running field initialisation (the main thread for an activity), so the
     * delayed task runs on the UI thread.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.activity_splash_base);
        splash = findViewById(R.id.centre_ico);

    }

    protected  void setSplash(int icoId){
        splash.setImageResource(icoId);
    }

    protected void toActivity(Class<?> ifNoToken,Class<?> ifToken){
        // 延时1.5秒后，根据是否保存了 token 跳转到对应的 Activity

        handler.postDelayed(()->{
            PreferencesRepository preferences = PreferencesRepository.getDefaultInstance();
            // A missing key reads as the empty default, so a user with no saved token goes to
            // ifNoToken.
            if (preferences.getString("token", "").isEmpty()) {
                startActivity(new Intent(this, ifNoToken));
            } else {
                startActivity(new Intent(this, ifToken));
            }

            // Finishing removes the splash from the back stack, so Back does not return to it.
            finish();
        },1500);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including the delayed
        // navigation task.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // 设置状态栏为 白色底和黑字
    protected  void setStatusBar(){
        StatusBarUtil.setColorNoTranslucent(this,getResources().getColor(R.color.white));
        changeStatusBarTextColor(true);
    }

    // 改变状态栏字体颜色（字体颜色不与背景颜色一样，否则会看不到状态栏的信息）
    protected void changeStatusBarTextColor(boolean isBlack){
        // The comparison is strictly greater than M (23), so on API 23 itself the status bar flags
        // stay unchanged.
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.M){
            if(isBlack){
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
            }else{
                // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every system UI flag, not just the
                // light status bar flag.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);//恢复状态栏白色字体
            }
        }
    }


}
