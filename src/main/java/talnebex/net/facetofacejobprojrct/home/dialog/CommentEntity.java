/*
 * Holds one comment on a video in a Serializable form. The comment is identified by evaluateId and
 * tied to its video by videoId, and its replies are modelled separately by CommentReplyEntity.
 */
package talnebex.net.facetofacejobprojrct.home.dialog;

import java.io.Serializable;

/**
 * Video comment; comments is the reply count, expand is client-only.
 */
public class CommentEntity implements Serializable {
    /**
     * All ids here are int, unlike CommentReplyEntity's String id, and an unset id reads 0.
     */
    private int evaluateId;
    private int videoId;
    private int userId;
    private int userIdentity;
    private int comments;
    private String content;
    /**
     * The avatar field is headerImg here but userImg in CommentReplyEntity, so mapping code has to
     * use a different getter for each type.
     */
    private String headerImg;
    private String userName;
    /**
     * Defaults to false when the object is constructed.
     */
    private boolean expand;

    public int getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(int evaluateId) {
        this.evaluateId = evaluateId;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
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

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
