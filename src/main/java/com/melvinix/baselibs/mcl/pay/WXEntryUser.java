/*
 * Serializable holder of a WeChat user's openid, nickname, numeric sex code, avatar URL and
 * unionid. It has getters only, with no setter or constructor that fills the fields.
 */
package com.melvinix.baselibs.mcl.pay;

import java.io.Serializable;

/**
 * WeChat user profile (sns/userinfo) handed to the app's WeChat login.
 */
public class WXEntryUser implements Serializable {
    private String openid;
    private String nickname;
    private int sex;
    private String headimgurl;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}
