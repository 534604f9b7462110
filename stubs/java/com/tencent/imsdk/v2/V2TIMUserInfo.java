// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMUserInfo (an account's id, nickname, avatar).
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    String userID;
    String nickName;
    String faceUrl;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    protected void setUserID(String userID) {
        this.userID = userID;
    }
}
