/*
 * Holds one reply in a comment thread in a Serializable form. It is keyed by a string id and
 * carries the author's id, identity code, name and avatar alongside the reply text.
 */
package talnebex.net.facetofacejobprojrct.home.dialog;

import java.io.Serializable;

public class CommentReplyEntity implements Serializable {
    /**
     * The id is a String, while CommentEntity keys comments by an int evaluateId, so compare reply
     * ids with equals rather than ==.
     */
    private String id;
    private String content;
    private String userImg;
    private String userName;
    /**
     * The int fields read 0 when never set.
     */
    private int userId;
    private int userIdentity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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
