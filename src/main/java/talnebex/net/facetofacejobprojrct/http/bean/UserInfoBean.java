/*
 * Holds the signed-in user's profile and account flags as plain properties with getter/setter
 * pairs and no validation. The ids and codes that are ints read 0 when unset, while String fields
 * stay null until assigned.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Signed-in user. identityId 0 none, 1 worker, 2 recruiter; isMain 2 main account, 1 sub-account; agreeDialog is client-only.
 */
public class UserInfoBean implements Serializable {
    /**
     * id is textual while enterpriseId is numeric, so callers pairing the two must convert one
     * side.
     */
    private String id;
    private int enterpriseId;
    /**
     * identityId starts at 0, which matches the none code, so a fresh instance counts as having no
     * identity.
     */
    private int identityId;
    /**
     * isMain also starts at 0, which is neither the main (2) nor the sub-account (1) code.
     */
    private int isMain;
    private int status;
    private String nickname;
    private String userName;
    private String headImgUrl;
    private String mobile;
    private String oppositeNum;
    /**
     * authority is a list of Integer codes and is null until set. The getter hands back this same
     * list, so changes made through it alter the bean.
     */
    private List<Integer> authority;
    private boolean agreeDialog;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public int getIdentityId() {
        return identityId;
    }

    public void setIdentityId(int identityId) {
        this.identityId = identityId;
    }

    public int getIsMain() {
        return isMain;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOppositeNum() {
        return oppositeNum;
    }

    public void setOppositeNum(String oppositeNum) {
        this.oppositeNum = oppositeNum;
    }

    public List<Integer> getAuthority() {
        return authority;
    }

    public void setAuthority(List<Integer> authority) {
        this.authority = authority;
    }

    public boolean isAgreeDialog() {
        return agreeDialog;
    }

    public void setAgreeDialog(boolean agreeDialog) {
        this.agreeDialog = agreeDialog;
    }
}
