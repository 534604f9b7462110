/*
 * Collects the fields of a paid-exposure order as strings, one setter per field, for the caller to
 * fill before passing the object on.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

/**
 * Order for paid exposure ("big face") of a video.
 */
public class BigFacePay implements Serializable {
    /**
     * Every field starts as the empty string rather than null, so a getter on an unset field
     * returns "" and the order never holds a null unless a setter is given one.
     */
    private String distance = "";
    private String enterpriseNum = "";
    private String personNum = "";
    /**
     * Counts, money and ids are all kept as strings, so no parsing, format or range check happens
     * in this class.
     */
    private String faceMoney = "";
    private String userId = "";
    private String userIdentity = "";
    private String videoId = "";

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEnterpriseNum() {
        return enterpriseNum;
    }

    public void setEnterpriseNum(String enterpriseNum) {
        this.enterpriseNum = enterpriseNum;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public String getFaceMoney() {
        return faceMoney;
    }

    public void setFaceMoney(String faceMoney) {
        this.faceMoney = faceMoney;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(String userIdentity) {
        this.userIdentity = userIdentity;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
