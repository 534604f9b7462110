/*
 * Holds a wallet: a balance kept as text and a list of consume records, each record a nested
 * ConsumeRecordsBean with its own plain accessors. The outer bean hands out and stores the list
 * reference directly, so the caller and the bean share one list. The nested type is static and
 * does not extend BaseEntity, unlike the outer class.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import com.melvinix.baselibs.entity.BaseEntity;

import java.util.List;

public class UserWalletBean extends BaseEntity {

    /**
     * Kept as a String, so arithmetic on the balance needs parsing first.
     */
    private String balance;
    private List<ConsumeRecordsBean> consumeRecords;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Returns the stored list itself, not a copy, and null if setConsumeRecords was never called;
     * callers should null-check before iterating.
     */
    public List<ConsumeRecordsBean> getConsumeRecords() {
        return consumeRecords;
    }

    /**
     * Keeps the passed reference, so later changes the caller makes to that list show up through
     * getConsumeRecords.
     */
    public void setConsumeRecords(List<ConsumeRecordsBean> consumeRecords) {
        this.consumeRecords = consumeRecords;
    }

    public static class ConsumeRecordsBean {

        private String sn;
        private int userId;
        private int category;
        private int mode;
        /**
         * money, name, phoneNumber and oppositeNum are typed Object, so readers must check the
         * runtime type before casting; each is null until set.
         */
        private Object money;
        private String createDate;
        private int source;
        private int userIdentity;
        /**
         * faceCoin is an int starting at 0, whereas money has no fixed type.
         */
        private int faceCoin;
        private int enterpriseId;
        private Object name;
        private Object phoneNumber;
        private Object oppositeNum;
        private String userImg;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        /**
         * Returns whatever object was stored, possibly null; no conversion to a number is done
         * here.
         */
        public Object getMoney() {
            return money;
        }

        public void setMoney(Object money) {
            this.money = money;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public int getUserIdentity() {
            return userIdentity;
        }

        public void setUserIdentity(int userIdentity) {
            this.userIdentity = userIdentity;
        }

        public int getFaceCoin() {
            return faceCoin;
        }

        public void setFaceCoin(int faceCoin) {
            this.faceCoin = faceCoin;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(Object phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public Object getOppositeNum() {
            return oppositeNum;
        }

        public void setOppositeNum(Object oppositeNum) {
            this.oppositeNum = oppositeNum;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }
    }
}
