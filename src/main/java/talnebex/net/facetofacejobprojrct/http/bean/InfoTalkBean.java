/*
 * Holds one talk item: the interviewer's name and head image, a creation time, a video's cover and
 * description, a like count, and a target given as an int id plus an int type.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

public class InfoTalkBean implements Serializable {
    private String interviewName;
    private String interviewHead;
    /**
     * createTime is a plain string; no parsing or ordering is done here, so sorting items by time
     * needs the caller's own parsing.
     */
    private String createTime;
    private String videoCover;
    private String videoDesc;
    private int likeNum;
    private int targetId;
    /**
     * targetId and targetType are kept side by side; no type values are defined or checked here,
     * and both read 0 until set.
     */
    private int targetType;

    public String getInterviewName() {
        return interviewName;
    }

    public void setInterviewName(String interviewName) {
        this.interviewName = interviewName;
    }

    public String getInterviewHead() {
        return interviewHead;
    }

    public void setInterviewHead(String interviewHead) {
        this.interviewHead = interviewHead;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }
}
