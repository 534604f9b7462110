/*
 * Holds an enterprise profile as shown to a viewer: a String id and an int userId, display text
 * and images, the certification state, whether the viewer follows it, and a set of int counters.
 * Each getter returns exactly what its setter last stored and nothing is derived, so a counter
 * such as fansNum is not kept in step with isAttention when the follow state changes; code that
 * changes one must update the other itself.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

/**
 * Enterprise profile. isAttention 1 = followed by the viewer.
 */
public class EnterpriseInfoBean implements Serializable {
    /**
     * The String id and the int userId are separate values, and nothing here links them.
     */
    private String id;
    private int userId;
    private String enterpriseName;
    private String nickName;
    private String headImg;
    private String background;
    private String address;
    private String synopsis;
    /**
     * Held as a String, unlike the int counters below, so it is neither parsed nor summed here.
     */
    private String oppositeNum;
    /**
     * A String like AuthenticationInfoBean's authState, so comparisons must use string values, not
     * ints.
     */
    private String authState;
    /**
     * Defaults to 0, so a profile whose follow state was never filled reads as not followed.
     */
    private int isAttention;
    /**
     * The counters default to 0 and are stored as given; no check rejects negative values.
     */
    private int fansNum;
    private int likeNum;
    private int videoNum;
    private int jobNum;
    private int interviewerNum;
    private int interviewAssessmentNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getOppositeNum() {
        return oppositeNum;
    }

    public void setOppositeNum(String oppositeNum) {
        this.oppositeNum = oppositeNum;
    }

    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public int getJobNum() {
        return jobNum;
    }

    public void setJobNum(int jobNum) {
        this.jobNum = jobNum;
    }

    public int getInterviewerNum() {
        return interviewerNum;
    }

    public void setInterviewerNum(int interviewerNum) {
        this.interviewerNum = interviewerNum;
    }

    public int getInterviewAssessmentNum() {
        return interviewAssessmentNum;
    }

    public void setInterviewAssessmentNum(int interviewAssessmentNum) {
        this.interviewAssessmentNum = interviewAssessmentNum;
    }
}
