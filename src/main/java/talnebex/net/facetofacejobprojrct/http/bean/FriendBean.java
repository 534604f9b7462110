/*
 * Holds one friend entry: an int userId with an int identity code, plus a display name and head
 * image.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

public class FriendBean implements Serializable {
    private int userId;
    /**
     * userId and userIdentity are both ints that read 0 until set, while the two strings read
     * null.
     */
    private int userIdentity;
    private String name;
    private String headImg;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
