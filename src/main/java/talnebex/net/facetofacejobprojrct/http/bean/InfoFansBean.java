/*
 * Holds one row of a follower or followee list: the user's id and identity code, a followerId,
 * display name, header image, personal description, a String type and the isFollow flag.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

/**
 * Follower / followee row; isFollow 1 shows the follow button.
 */
public class InfoFansBean implements Serializable {
    private int userId;
    private int userIdentity;
    /**
     * followerId is stored apart from userId, and nothing here relates the two.
     */
    private int followerId;
    private String name;
    private String headerImg;
    private String personalDesc;
    /**
     * type is a free String; no values for it are defined or checked in this class.
     */
    private String type;
    /**
     * Defaults to 0 until set, which is not the value 1 named in the class comment.
     */
    private int isFollow;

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

    public int getFollowerId() {
        return followerId;
    }

    public void setFollowerId(int followerId) {
        this.followerId = followerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
