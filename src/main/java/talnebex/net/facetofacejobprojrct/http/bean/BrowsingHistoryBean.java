/*
 * Records one browsing-history entry: who browsed, as browsingId with its identity code, their
 * name and image, and when, as createDate.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

/**
 * browsingIdentity: 1 person, 2 enterprise.
 */
public class BrowsingHistoryBean implements Serializable {
    private int browsingId;
    /**
     * Defaults to 0 when unset, which is neither of the two identity codes listed above.
     */
    private int browsingIdentity;
    private String userName;
    private String userImg;
    /**
     * Kept as the raw string received; no date parsing or format check happens here.
     */
    private String createDate;

    public int getBrowsingId() {
        return browsingId;
    }

    public void setBrowsingId(int browsingId) {
        this.browsingId = browsingId;
    }

    public int getBrowsingIdentity() {
        return browsingIdentity;
    }

    public void setBrowsingIdentity(int browsingIdentity) {
        this.browsingIdentity = browsingIdentity;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
