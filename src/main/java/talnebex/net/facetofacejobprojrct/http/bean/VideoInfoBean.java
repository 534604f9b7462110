/*
 * Holds the detail of one video as plain properties: text fields, author and enterprise ids,
 * counters and a location. Unlike VideoContentBean, latitude and longitude are doubles here, and
 * there is no videoId, playTime or boolean flags. Moving data between the two types therefore
 * needs conversion and drops some fields.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

/**
 * Single video detail.
 */
public class VideoInfoBean implements Serializable {
    /**
     * All String fields, including createTime and genre, stay null until set; none has a default.
     */
    private String id;
    private String videoUrl;
    private String videoCover;
    private String userName;
    private String userImg;
    private String content;
    private String createTime;
    /**
     * genre is text, matched by String equality rather than as a number.
     */
    private String genre;
    private String metar;
    /**
     * userId and enterpriseId are ints, separate from the String id; 0 is what an unset one reads.
     */
    private int userId;
    private int enterpriseId;
    /**
     * Counters are ints starting at 0; setters store any value, including negatives, without
     * checks.
     */
    private int interviewTimes;
    private int likeNum;
    private int evaluateNum;
    /**
     * isFabulous and isFollow are int flags, 0 on a fresh instance.
     */
    private int isFabulous;
    private int isFollow;
    /**
     * Coordinates are doubles defaulting to 0.0, so an unset location is indistinguishable from
     * the point 0,0. Copying VideoContentBean's String "30.5" here needs Double.parseDouble first.
     */
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getMetar() {
        return metar;
    }

    public void setMetar(String metar) {
        this.metar = metar;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public int getInterviewTimes() {
        return interviewTimes;
    }

    public void setInterviewTimes(int interviewTimes) {
        this.interviewTimes = interviewTimes;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(int evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    public int getIsFabulous() {
        return isFabulous;
    }

    public void setIsFabulous(int isFabulous) {
        this.isFabulous = isFabulous;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
