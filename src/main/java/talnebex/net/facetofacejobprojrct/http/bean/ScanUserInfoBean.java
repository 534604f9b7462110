/*
 * Holds the profile shown for another user: name, images, address, counters, follow and
 * certification state, and the allow and shielding settings. Each field has a plain getter and
 * setter that store and return values without checks. Numeric fields start at 0 and String fields
 * at null, so an object with nothing set reads as not followed and not certified under the codes
 * noted on the fields.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import com.melvinix.baselibs.entity.BaseEntity;

public class ScanUserInfoBean extends BaseEntity {

    /**
     * The allow settings are int here, unlike the String fields of the same names in OnlineStatus.
     */
    private int allowEvaluate;
    private int allowInterviewer;
    private int allowPost;
    private int allowWork;
    private String name;
    private String description;
    private int isFollow;//0未关注1已关注
    private String background;
    private int personalId;
    //用户收到的邀约数量
    private int interviewNumber;
    //0未认证 1个人实名 2工商认证 3个人风采
    private int isAttestation;
    private String attestationName;
    private int userIdentity;
    /**
     * oppositeNum is kept as a String, unlike the int counters beside it, so it must be parsed
     * before any arithmetic.
     */
    private String oppositeNum;
    private String address;
    private int fansNumber;
    private int followNumber;
    private int likesNumber;
    private int shieldingType;
    private String headImg;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAllowEvaluate() {
        return allowEvaluate;
    }

    public void setAllowEvaluate(int allowEvaluate) {
        this.allowEvaluate = allowEvaluate;
    }

    public int getAllowInterviewer() {
        return allowInterviewer;
    }

    public void setAllowInterviewer(int allowInterviewer) {
        this.allowInterviewer = allowInterviewer;
    }

    public int getAllowPost() {
        return allowPost;
    }

    public void setAllowPost(int allowPost) {
        this.allowPost = allowPost;
    }

    public int getAllowWork() {
        return allowWork;
    }

    public void setAllowWork(int allowWork) {
        this.allowWork = allowWork;
    }

    public String getAttestationName() {
        return attestationName;
    }

    public void setAttestationName(String attestationName) {
        this.attestationName = attestationName;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Counters are returned as stored; nothing here keeps fansNumber, followNumber or likesNumber
     * in step when isFollow changes.
     */
    public int getFansNumber() {
        return fansNumber;
    }

    public void setFansNumber(int fansNumber) {
        this.fansNumber = fansNumber;
    }

    public int getFollowNumber() {
        return followNumber;
    }

    public void setFollowNumber(int followNumber) {
        this.followNumber = followNumber;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getInterviewNumber() {
        return interviewNumber;
    }

    public void setInterviewNumber(int interviewNumber) {
        this.interviewNumber = interviewNumber;
    }

    /**
     * Returns 0 on a fresh object, which the field's coding reads as not certified; values 1 to 3
     * only appear if set.
     */
    public int getIsAttestation() {
        return isAttestation;
    }

    /**
     * Stores any int; nothing limits it to the 0 to 3 codes, so an out-of-range value passes
     * through unchanged.
     */
    public void setIsAttestation(int isAttestation) {
        this.isAttestation = isAttestation;
    }

    public int getIsFollow() {
        return isFollow;
    }

    /**
     * Accepts any int, though the field codes only 0 and 1; for example setIsFollow(2) is kept as
     * 2.
     */
    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getLikesNumber() {
        return likesNumber;
    }

    public void setLikesNumber(int likesNumber) {
        this.likesNumber = likesNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOppositeNum() {
        return oppositeNum;
    }

    public void setOppositeNum(String oppositeNum) {
        this.oppositeNum = oppositeNum;
    }

    public int getPersonalId() {
        return personalId;
    }

    public void setPersonalId(int personalId) {
        this.personalId = personalId;
    }

    public int getShieldingType() {
        return shieldingType;
    }

    public void setShieldingType(int shieldingType) {
        this.shieldingType = shieldingType;
    }

    /**
     * Plain int accessor; no link to AppConfig is made here, unlike PrivacySettingsBean whose
     * userIdentity is seeded from AppConfig.USER_TYPE.
     */
    public int getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(int userIdentity) {
        this.userIdentity = userIdentity;
    }
}
