/*
 * Holds one compact video entry for a list: id, videoType, cover and author images, author name,
 * text and like count, with getter/setter pairs and no logic.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

public class VideoListBean implements Serializable {
    /**
     * id is a String while videoType and likeNum are ints that read 0 until set.
     */
    private String id;
    private int videoType;
    /**
     * videoCover and userImg are kept as plain Strings. Nothing here loads or checks them, and
     * they are null until assigned.
     */
    private String videoCover;
    private String userImg;
    private String userName;
    private String content;
    private int likeNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }
}
