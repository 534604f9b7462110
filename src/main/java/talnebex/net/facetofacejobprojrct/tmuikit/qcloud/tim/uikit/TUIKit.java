/*
 * Starts the IM SDK and bridges its callbacks. Being kicked offline, an expired signature and new
 * messages fan out to every registered IMEventListener, while new or changed conversations go to
 * ConversationManagerKit. login and logout wrap the SDK calls, keep the conversation kit in step
 * (a load after login, destroy after logout) and report to an IUIKitCallBack. The listener list is
 * shared between SDK callbacks and registration calls, so all access to it goes through its lock.
 */
package talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.IMEventListener;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.IUIKitCallBack;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.config.TUIKitConfigs;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

/**
 * Entry of the chat kit: starts the IM SDK, logs in and out, and hands IM events on to the
 * registered IMEventListeners.
 */
public class TUIKit {
    private static final String MODULE = "TUIKit";
    /**
     * Null until init runs, so getAppContext returns null before that.
     */
    private static Context sAppContext;
    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        // Keeping the application context rather than the one passed in avoids holding an activity
        // for the life of the process.
        sAppContext = context.getApplicationContext();
        // The app id is also stored in the kit's general config before the SDK starts.
        configs.getGeneralConfig().setSDKAppId(sdkAppID);
        V2TIMManager.getInstance().initSDK(sAppContext, sdkAppID, new V2TIMSDKConfig(), new V2TIMSDKListener() {
            @Override
            public void onKickedOffline() {
                for (IMEventListener l : listeners()) {
                    l.onForceOffline();
                }
            }

            @Override
            public void onUserSigExpired() {
                for (IMEventListener l : listeners()) {
                    l.onUserSigExpired();
                }
            }
        });
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                for (IMEventListener l : listeners()) {
                    l.onNewMessage(msg);
                }
            }
        });
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                ConversationManagerKit.getInstance().onRefreshConversation(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                ConversationManagerKit.getInstance().onRefreshConversation(conversationList);
            }
        });
    }

    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ConversationManagerKit.getInstance().loadConversation(null);
                // A conversation load is started before the caller hears of success. The callback
                // is called directly on both paths, so it must not be null.
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Conversation state is cleared only after the SDK confirms logout. On error it is
                // left as it was.
                ConversationManagerKit.getInstance().destroyConversation();
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    /**
     * A listener already registered is not added again, so each event reaches it once.
     */
    public static void addIMEventListener(IMEventListener listener) {
        synchronized (sIMEventListeners) {
            // A null listener is ignored.
            if (listener != null && !sIMEventListeners.contains(listener)) {
                sIMEventListeners.add(listener);
            }
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        synchronized (sIMEventListeners) {
            // Removing a listener that was never added changes nothing.
            sIMEventListeners.remove(listener);
        }
    }

    private static List<IMEventListener> listeners() {
        synchronized (sIMEventListeners) {
            // Copying under the lock lets dispatch loop over the copy without holding it. So a
            // listener can register or unregister listeners while handling an event without a
            // ConcurrentModificationException.
            return new ArrayList<>(sIMEventListeners);
        }
    }
}
