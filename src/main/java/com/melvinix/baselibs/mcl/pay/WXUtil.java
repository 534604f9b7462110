package com.melvinix.baselibs.mcl.pay;

import com.alibaba.fastjson.JSON;
import com.melvinix.baselibs.application.AppContext;
import com.melvinix.baselibs.mcl.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login and pay through the WeChat OpenSDK. Results come back to the app's wxapi entry
 * activities; without the WeChat app nothing is sent and the user is told so.
 */
public class WXUtil {
    /**
     * The app's WeChat Open Platform id (the same placeholder the login screen registers).
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static WXUtil instance;
    private final IWXAPI api;

    private WXUtil() {
        api = WXAPIFactory.createWXAPI(AppContext.instance, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static synchronized WXUtil getInstance() {
        if (instance == null) instance = new WXUtil();
        return instance;
    }

    public void loginWX() {
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        api.sendReq(req);
    }

    /**
     * @param json WXResultBean as written by fastjson
     */
    public void payWX(String json) {
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("您还未安装微信客户端");
            return;
        }
        WXResultBean bean = JSON.parseObject(json, WXResultBean.class);
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }
}
