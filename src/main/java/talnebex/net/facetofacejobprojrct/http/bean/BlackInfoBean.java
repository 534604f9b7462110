/*
 * Describes one blocked entry: a String id, display fields (head image, name and introduce text)
 * and two int fields, blacklistId and blacklistIdentity; BlackListBean holds a list of these.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

public class BlackInfoBean implements Serializable {
    /**
     * id is a String while blacklistId is an int; they are separate fields and nothing here ties
     * one to the other.
     */
    private String id;
    private String headImg;
    private String name;
    private String introduce;
    /**
     * The int fields read 0 when never set, so a stored 0 cannot be told apart from a missing
     * value.
     */
    private int blacklistId;
    private int blacklistIdentity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getBlacklistId() {
        return blacklistId;
    }

    public void setBlacklistId(int blacklistId) {
        this.blacklistId = blacklistId;
    }

    public int getBlacklistIdentity() {
        return blacklistIdentity;
    }

    public void setBlacklistIdentity(int blacklistIdentity) {
        this.blacklistIdentity = blacklistIdentity;
    }
}
