/*
 * Holds one item of a video feed as plain properties without logic: media URLs, author and
 * enterprise ids, location, counters and flags. Counters and the yes/no flags are ints that read 0
 * when unset, and the booleans evaluate, zf and ad default to false. playTime is the only String
 * with a default, "0"; the other Strings stay null until set.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

/**
 * Feed item. genre "1" person / "2" enterprise; isFabulous, isFollow 1 = yes; zf = forwarded (client-only).
 */
public class VideoContentBean implements Serializable {
    /**
     * id is a String while videoId, userId and enterpriseId are ints. They are separate
     * properties, and nothing here keeps them in step.
     */
    private String id;
    private int videoId;
    private String videoUrl;
    private String videoCover;
    private String title;
    private String content;
    private String userImg;
    private int userId;
    private int enterpriseId;
    /**
     * genre is a String code, so comparisons must use equals with "1" or "2"; comparing as ints or
     * using == on Strings would not match reliably.
     */
    private String genre;
    private int videoType;
    /**
     * latitude, longitude and distance are kept as Strings, so any maths on them needs parsing
     * first, and null values would fail to parse.
     */
    private String latitude;
    private String longitude;
    private String distance;
    private String metar;
    private int interviewTimes;
    /**
     * likeNum and evaluateNum are plain counts. Setting isFabulous does not adjust likeNum, so
     * callers updating one must update the other themselves.
     */
    private int likeNum;
    private int evaluateNum;
    /**
     * isFabulous and isFollow use 1 for yes, so the default 0 reads as not liked and not followed.
     */
    private int isFabulous;
    private int isFollow;
    /**
     * playTime defaults to "0", so a fresh item reports zero rather than null before any value is
     * set.
     */
    private String playTime = "0";
    private boolean evaluate;
    /**
     * zf and ad are booleans, exposed through isZf() and isAd() per the JavaBean naming for
     * boolean properties.
     */
    private boolean zf;
    private boolean ad;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMetar() {
        return metar;
    }

    public void setMetar(String metar) {
        this.metar = metar;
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

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public boolean isEvaluate() {
        return evaluate;
    }

    public void setEvaluate(boolean evaluate) {
        this.evaluate = evaluate;
    }

    public boolean isZf() {
        return zf;
    }

    public void setZf(boolean zf) {
        this.zf = zf;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }
}
