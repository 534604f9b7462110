/*
 * Sets up the app process and follows which activities are visible, to drive IM sign-in, offline
 * push state and session expiry. onCreate replaces the StrictMode VM policy, registers an activity
 * lifecycle callback and configures the video cache library. The callback counts started
 * activities. When the count moves from 0 to 1, it starts the IM SDK for a user who has accepted
 * the agreement dialog, reports foreground to the offline push manager and attaches an IM event
 * listener. When the count falls to 0, it reports background along with the unread total. The
 * listener posts an unread event, records the sender and shows a notification. On an expired
 * signature or a forced logout it returns the user to login.
 */
package talnebex.net.facetofacejobprojrct.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.danikula.videocache.HttpProxyCacheServer;
import com.melvinix.baselibs.application.AppContext;
import com.melvinix.baselibs.application.AppManager;
import com.melvinix.baselibs.mcl.SPUtil;
import com.melvinix.baselibs.mcl.ToastUtil;
import com.melvinix.baselibs.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yc.videosqllite.manager.CacheConfig;
import com.yc.videosqllite.manager.LocationManager;

import talnebex.net.facetofacejobprojrct.im.MessageNotification;
import talnebex.net.facetofacejobprojrct.im.TXIMUtils;
import talnebex.net.facetofacejobprojrct.login.NewLoginActivtiy;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.TUIKit;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.IMEventListener;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.config.TUIKitConfigs;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.utils.SharedPreferenceUtils;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;
import talnebex.net.mypublic.PublicLiveDataBus;

/**
 * Application subclass that also owns a lazily created video proxy server, shared through
 * getProxy.
 */
public class AppAplication extends AppContext {
    /**
     * Set to true when the last visible activity stops outside a configuration change, and back to
     * false on every activity start.
     */
    private boolean is_onActivityStopped = false;
    /**
     * Stays null until the first getProxy call, then holds the same instance for later calls.
     */
    private HttpProxyCacheServer proxy;
    public static IWXAPI api;//微信开放平台api
    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces the process VM policy with one built from a new builder.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Registered in onCreate so the callback sees every activity from the first one on.
        StatisticActivityLifecycleCallback a = new StatisticActivityLifecycleCallback();
        registerActivityLifecycleCallbacks(a);

        initVideoCache();
    }

    /**
     * Hands its settings to the video cache library's LocationManager singleton; type 2 and the
     * cache maximum of 5000 are passed through unchanged.
     */
    private void initVideoCache() {
        CacheConfig config = new CacheConfig();
        config.setIsEffective(true);
        config.setType(2);
        config.setContext(this);
        config.setCacheMax(5000);
        config.setLog(false);
        LocationManager.getInstance().init(config);
    }

    public static void initIMsdk(Context c) {
        TXIMUtils.initTxIMSDK(c);
    }

    /**
     * The cast requires a context from this app, since getApplicationContext must return an
     * AppAplication.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        AppAplication app = (AppAplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    class StatisticActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
        /**
         * Count of activities that are started but not yet stopped; a step from 0 to 1 means
         * foreground, and a step from 1 to 0 means background.
         */
        private int foregroundActivities = 0;
        /**
         * Copied from the last stopped activity, so the stop and start pair of a rotation is not
         * treated as background then foreground.
         */
        private boolean isChangingConfiguration;
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            LogUtil.d("onActivityCreated bundle: "+ bundle);
            // A non-null bundle means the activity is being recreated from saved state; only the
            // three picture screens may restore, and any other screen sends the user to login.
            if (null !=  bundle) {
                if (activity.getClass().getSimpleName().equals("PicturePreviewActivity")) {
                } else if (activity.getClass().getSimpleName().equals("PictureSelectorActivity")) {
                } else if (activity.getClass().getSimpleName().equals("PictureSelectorCameraEmptyActivity")) {
                } else {
                    LogUtil.d(activity.getClass().getSimpleName() + " 这里出现问题");
                    Intent intent = new Intent(activity, NewLoginActivtiy.class);
                    // NEW_TASK is needed because the start is made from the Application context,
                    // not from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
            }
        }
        @Override
        public void onActivityStarted(Activity activity) {
            is_onActivityStopped = false;
            ++foregroundActivities;
            // Rotation example: the stop moves the count from 1 to 0 but the activity is changing
            // configuration, so no background report is made and the flag becomes true; the start
            // then moves 0 to 1, the block is skipped, and the flag resets below.
            if (foregroundActivities == 1 && !isChangingConfiguration) {
                // The IM SDK is started only once user info exists and the agreement dialog has
                // been accepted.
                if (AppConfig.getUserInfo() != null && AppConfig.getUserInfo().isAgreeDialog()) {
                    initIMsdk(AppAplication.getMainAppContext());
                }
                /**
                 * App切换到前台时调用doForeground
                 */
                V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
                // Registers the shared listener on each real foreground transition.
                TUIKit.addIMEventListener(mIMEventListener);
                MessageNotification.getInstance().cancelTimeout();
            }
            isChangingConfiguration = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            LogUtil.d(activity.getClass().getSimpleName());
        }
        @Override
        public void onActivityPaused(Activity activity) {
            LogUtil.d(activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityStopped(Activity activity) {
            --foregroundActivities;
            // Uses the stopping activity's own flag, because the stored flag describes the
            // previous stop.
            if (foregroundActivities == 0 && !activity.isChangingConfigurations()) {
                is_onActivityStopped = true;
                // The unread total is read here and handed to doBackground for the push service.
                int unreadCount = ConversationManagerKit.getInstance().getUnreadTotal();
                /**
                 * App切换到后台时调用doBackground，传入未读总数
                 */
                V2TIMManager.getOfflinePushManager().doBackground(unreadCount, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {}

                    @Override
                    public void onError(int code, String desc) {}
                });
                // Registers the same listener instance as onActivityStarted.
                TUIKit.addIMEventListener(mIMEventListener);
            }
            // Kept for the next onActivityStarted, which resets it after its check.
            isChangingConfiguration = activity.isChangingConfigurations();
        }
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        /**
         * One listener instance per callback object, which is why repeated registrations pass the
         * same object.
         */
        private IMEventListener mIMEventListener = new IMEventListener(){
            @Override
            public void onNewMessage(V2TIMMessage msg) {
                LogUtil.d("有新的消息");
                // Posts an empty string on the "getUnRedMessage" channel of the bus.
                PublicLiveDataBus.getInstance().with("getUnRedMessage").postValue("");
                LogUtil.d(JSON.toJSONString(msg));
                V2TIMOfflinePushInfo info = msg.getOfflinePushInfo();
                String title = "";
                if (info != null) {
                    title = title.isEmpty() ? info.getDesc() : null;
                }
                if (TextUtils.isEmpty(title)) {
                    String str = MessageInfoUtil.createMessageInfo(msg).getExtra().toString();
                }
                // The preferences file name is "<SDKAppId>-<login user>userId", so each app and
                // user pair gets its own file, and each new message overwrites the stored sender
                // under "userId".
                SharedPreferences shareperSet = TUIKit.getAppContext().getSharedPreferences(TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId()
                        + "-" + V2TIMManager.getInstance().getLoginUser() + "userId", Context.MODE_PRIVATE);
                SharedPreferenceUtils.putData(shareperSet, "userId", msg.getUserID());
                // The notification is shown after the sender has been stored.
                MessageNotification.getInstance().notify(msg);
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                LogUtil.d("您的登录信息已失效!");
                ToastUtil.show("您的登录信息已失效!");
                // After 2000 ms on this thread's looper, clears stored preferences, finishes every
                // activity the manager tracks and opens login in a new task.
                new Handler().postDelayed(() -> {
                    SPUtil.clearSP();
                    AppManager.getAppManager().finishAllActivity();
                    Intent intent = new Intent(mContext, NewLoginActivtiy.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }, 2000);

            }

            @Override
            public void onForceOffline() {
                super.onForceOffline();
                LogUtil.d("账号在别处登录");
                ToastUtil.show("账号在别处登录");
                // The same 2000 ms delay follows the toast before preferences are cleared and
                // login opens.
                new Handler().postDelayed(() -> {
                    SPUtil.clearSP();
                    AppManager.getAppManager().finishAllActivity();
                    Intent intent = new Intent(mContext, NewLoginActivtiy.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }, 2000);
            }
        };
    }
}
