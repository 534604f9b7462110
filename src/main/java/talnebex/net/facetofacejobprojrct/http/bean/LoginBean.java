/*
 * Holds the result of a login as a mutable bean: nested user and personal info objects, the system
 * token, its expiry countdown and the video SDK signature. Each of these is reached through a
 * plain getter and setter pair.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import com.melvinix.baselibs.entity.BaseEntity;

public class LoginBean extends BaseEntity {
    /**
     * 用户对象
     */
    private UserInfoBean userInfo;
    private PersonalInfoBean personalInfo;
    /**
     * 本系统获取到Token
     */
    private String token = "";
    /**
     * token过期倒计时
     */
    private int expire;
    /**
     * 视频sdk签名
     */
    private String userSig = "";

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public PersonalInfoBean getPersonalInfo() {
        return personalInfo;
    }

    public void setPersonalInfo(PersonalInfoBean personalInfo) {
        this.personalInfo = personalInfo;
    }

    /**
     * Returns an empty string rather than null until a token is set, because the field starts
     * empty; setToken(null) would still make it null.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
