/*
 * Holds a worker's profile: counters, flags, ids, location, media links and an empty params
 * object. Many fields are typed Object, so they hold whatever value was set and readers must check
 * the runtime type before casting. Int fields start at 0 and Object fields at null, and every
 * accessor just stores or returns its field.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import com.melvinix.baselibs.entity.BaseEntity;

public class WorkerUserInfoBean extends BaseEntity {

    /**
     * Object-typed fields such as name and personalDesc carry no type guarantee; a getter may
     * return a String, another type or null.
     */
    private Object name;
    private Object personalDesc;
    private int fansNum;
    private int likeNum;
    private int attentionNum;
    private int productionNum;
    private Object resumeUrl;
    private int evaluateNum;
    /**
     * oppositeNum is a String while isOpposite beside it is an int, so the two are read
     * differently.
     */
    private String oppositeNum;
    private int isOpposite;
    private Object background;
    private int userId;
    private int interviewTimes;
    private Object longitude;
    private Object latitude;
    private Object address;
    private int identityId;
    private Object position;
    /**
     * enterpriseId is an Object here, whereas OnlineStatus stores it as a String and
     * ConsumeRecordsBean as an int, so values moved between these beans need explicit conversion.
     */
    private Object enterpriseId;
    private Object balance;
    private String invitationCode;
    private Object qrcode;
    private int isLock;
    private Object metar;
    /**
     * params holds a ParamsBean, which declares no fields, so it carries no data of its own and is
     * null until set.
     */
    private ParamsBean params;
    /**
     * headImg is an Object here but a String in ScanUserInfoBean, so copying between them needs a
     * cast or toString.
     */
    private Object headImg;
    private Object videoUrl;
    private Object content;
    private int isAttention;

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public Object getPersonalDesc() {
        return personalDesc;
    }

    public void setPersonalDesc(Object personalDesc) {
        this.personalDesc = personalDesc;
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

    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public int getProductionNum() {
        return productionNum;
    }

    public void setProductionNum(int productionNum) {
        this.productionNum = productionNum;
    }

    public Object getResumeUrl() {
        return resumeUrl;
    }

    public void setResumeUrl(Object resumeUrl) {
        this.resumeUrl = resumeUrl;
    }

    public int getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(int evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    public String getOppositeNum() {
        return oppositeNum;
    }

    public void setOppositeNum(String oppositeNum) {
        this.oppositeNum = oppositeNum;
    }

    public int getIsOpposite() {
        return isOpposite;
    }

    public void setIsOpposite(int isOpposite) {
        this.isOpposite = isOpposite;
    }

    public Object getBackground() {
        return background;
    }

    public void setBackground(Object background) {
        this.background = background;
    }

    /**
     * userId is an int here, while OnlineStatus keeps its userId as a String.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getInterviewTimes() {
        return interviewTimes;
    }

    public void setInterviewTimes(int interviewTimes) {
        this.interviewTimes = interviewTimes;
    }

    /**
     * Returns the stored coordinate as an Object; turning it into a number is left to the caller,
     * who must handle null and non-numeric types.
     */
    public Object getLongitude() {
        return longitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public Object getLatitude() {
        return latitude;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public int getIdentityId() {
        return identityId;
    }

    public void setIdentityId(int identityId) {
        this.identityId = identityId;
    }

    public Object getPosition() {
        return position;
    }

    public void setPosition(Object position) {
        this.position = position;
    }

    public Object getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Object enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Object getBalance() {
        return balance;
    }

    public void setBalance(Object balance) {
        this.balance = balance;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public Object getQrcode() {
        return qrcode;
    }

    public void setQrcode(Object qrcode) {
        this.qrcode = qrcode;
    }

    /**
     * Returns 0 on a fresh object since isLock is an int with no initializer; any other value
     * comes from setIsLock.
     */
    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public Object getMetar() {
        return metar;
    }

    public void setMetar(Object metar) {
        this.metar = metar;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public Object getHeadImg() {
        return headImg;
    }

    public void setHeadImg(Object headImg) {
        this.headImg = headImg;
    }

    public Object getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(Object videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    /**
     * isAttention reads 0 until set; the setter accepts any int.
     */
    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    /**
     * Declares no members, so an instance holds nothing beyond its identity.
     */
    public static class ParamsBean {
    }
}
