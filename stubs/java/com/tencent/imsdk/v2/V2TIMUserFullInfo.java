// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMUserFullInfo: a profile. Fields left unset
// (null) are kept as they are when the profile is merged by setSelfInfo.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    public static final int V2TIM_GENDER_UNKNOWN = 0;
    public static final int V2TIM_GENDER_MALE = 1;
    public static final int V2TIM_GENDER_FEMALE = 2;

    private String selfSignature;
    private Integer gender;
    private Integer role;

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getSelfSignature() {
        return selfSignature;
    }

    public void setSelfSignature(String selfSignature) {
        this.selfSignature = selfSignature;
    }

    public int getGender() {
        return gender == null ? V2TIM_GENDER_UNKNOWN : gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getRole() {
        return role == null ? 0 : role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /** Copies the fields that are set in other into this profile. */
    void merge(V2TIMUserFullInfo other) {
        if (other.nickName != null) nickName = other.nickName;
        if (other.faceUrl != null) faceUrl = other.faceUrl;
        if (other.selfSignature != null) selfSignature = other.selfSignature;
        if (other.gender != null) gender = other.gender;
        if (other.role != null) role = other.role;
    }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo c = new V2TIMUserFullInfo();
        c.userID = userID;
        c.merge(this);
        return c;
    }

    @Override
    public String toString() {
        return "V2TIMUserFullInfo{userID=" + userID + ", nickName=" + nickName + ", faceUrl=" + faceUrl
                + ", selfSignature=" + selfSignature + ", gender=" + getGender() + ", role=" + getRole() + "}";
    }
}
