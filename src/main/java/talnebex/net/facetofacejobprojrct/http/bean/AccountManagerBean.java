/*
 * Holds an enterprise's account tree in a Serializable form: parent is the main account and
 * childrenList holds the sub-accounts. Each account bean is made of strings plus a list of
 * authority codes. Sub-accounts also carry a description, numeric ids for the person, enterprise
 * and user, and an identity code.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Main account and sub-accounts of an enterprise.
 */
public class AccountManagerBean implements Serializable {
    /**
     * Unlike the fields of the inner beans, parent and childrenList start null and stay null until
     * set.
     */
    private ParentBean parent;
    private List<ChildrenListBean> childrenList;

    public ParentBean getParent() {
        return parent;
    }

    public void setParent(ParentBean parent) {
        this.parent = parent;
    }

    public List<ChildrenListBean> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<ChildrenListBean> childrenList) {
        this.childrenList = childrenList;
    }

    /**
     * Main account. authority codes: 1 accounts, 2 wallet, 3 shooting, 4 positions.
     */
    public static class ParentBean implements Serializable {
        /**
         * Every string starts empty and authority starts as an empty list, so a fresh bean reads
         * no nulls; calling a setter with null brings a null back.
         */
        private String userName = "";
        private String position = "";
        private String mobile = "";
        private String headImg = "";
        private String oppositeNum = "";
        /**
         * These are Integer codes: authority.remove(2) removes the element at index 2, not the
         * code 2, so use remove(Integer.valueOf(2)); contains(2) boxes its argument and compares
         * by value.
         */
        private List<Integer> authority = new ArrayList<>();

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getOppositeNum() {
            return oppositeNum;
        }

        public void setOppositeNum(String oppositeNum) {
            this.oppositeNum = oppositeNum;
        }

        /**
         * Returns the held list itself, so changes made through it change this bean.
         */
        public List<Integer> getAuthority() {
            return authority;
        }

        /**
         * Stores the given reference without copying, so later changes to the caller's list show
         * up here.
         */
        public void setAuthority(List<Integer> authority) {
            this.authority = authority;
        }
    }

    /**
     * Sub-account.
     */
    public static class ChildrenListBean implements Serializable {
        /**
         * Shares ParentBean's first six fields and their defaults but not a common type, so code
         * that handles both beans must read each one separately.
         */
        private String userName = "";
        private String position = "";
        private String mobile = "";
        private String headImg = "";
        private String oppositeNum = "";
        private List<Integer> authority = new ArrayList<>();
        private String description = "";
        /**
         * The numeric ids default to 0, which cannot be told apart from a real 0 sent for them.
         */
        private int personInfoId;
        private int enterpriseId;
        private int userId;
        private int userIdentity;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getPersonInfoId() {
            return personInfoId;
        }

        public void setPersonInfoId(int personInfoId) {
            this.personInfoId = personInfoId;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserIdentity() {
            return userIdentity;
        }

        public void setUserIdentity(int userIdentity) {
            this.userIdentity = userIdentity;
        }
    }
}
