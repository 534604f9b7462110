package talnebex.net.facetofacejobprojrct.im;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import talnebex.net.facetofacejobprojrct.info.ChatActivity;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.TUIKit;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.IUIKitCallBack;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * IM session helpers. IM user ids are "<userId>-<identity>" (identity 1 worker, 2 enterprise).
 */
public class LoginUtil {
    private static final String MODULE = "LoginUtil";

    /**
     * Logs in to IM, then publishes the user's avatar and nickname as the IM profile.
     */
    public static void initLogin(String userSig, String imUserId, String faceUrl, String nickname, IUIKitCallBack callBack) {
        TUIKit.login(imUserId, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                initUserInfo(faceUrl, nickname, callBack);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                callBack.onError(module, errCode, errMsg);
            }
        });
    }

    public static void initUserInfo(String faceUrl, String nickname, IUIKitCallBack callBack) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setFaceUrl(faceUrl);
        info.setNickname(nickname);
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The profile now in use (MineFragment logs it).
                callBack.onSuccess(info);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(MODULE, code, desc);
            }
        });
    }

    public static void logout(IUIKitCallBack callBack) {
        TUIKit.logout(callBack);
    }

    /**
     * Opens the one-to-one chat with chatId ("<userId>-<identity>"); isVideo asks the chat screen
     * to offer the video interview at once.
     */
    public static void startChat(Activity activity, String chatId, String chatName, String avatar, String enterpriseId, boolean isVideo) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(chatId);
        chatInfo.setChatName(chatName);
        ChatActivity.froward(activity, JSON.toJSONString(chatInfo), avatar, enterpriseId, isVideo);
    }
}
