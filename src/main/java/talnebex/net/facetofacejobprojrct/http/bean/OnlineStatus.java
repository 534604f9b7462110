/*
 * Holds one account's identity and status record as thirteen String fields, each with a plain
 * getter and setter and no checks. Ids and flag-like values alike are kept as text, so callers
 * compare them with equals rather than == and parse them before any numeric use. Every field is
 * null until its setter runs.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import com.melvinix.baselibs.entity.BaseEntity;

public class OnlineStatus extends BaseEntity {

    private String userId;
    private String identityId;
    private String personalId;
    /**
     * Flag stored as a String, so any flag value must be compared by content; reading it as a
     * boolean means the caller has to parse it first.
     */
    private String isDefault;
    private String isMain;
    private String enterpriseId;
    private String superiorId;
    private String status;
    private String shieldingType;
    /**
     * The allow fields are Strings here while ScanUserInfoBean keeps fields of the same names as
     * int, so moving a value between the two needs Integer.parseInt or String.valueOf.
     */
    private String allowEvaluate;
    private String allowWork;
    private String allowPost;
    private String position;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getPersonalId() {
        return personalId;
    }

    public void setPersonalId(String personalId) {
        this.personalId = personalId;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getSuperiorId() {
        return superiorId;
    }

    public void setSuperiorId(String superiorId) {
        this.superiorId = superiorId;
    }

    /**
     * Returns the raw status text without interpreting it; null means the field was never set.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShieldingType() {
        return shieldingType;
    }

    public void setShieldingType(String shieldingType) {
        this.shieldingType = shieldingType;
    }

    public String getAllowEvaluate() {
        return allowEvaluate;
    }

    public void setAllowEvaluate(String allowEvaluate) {
        this.allowEvaluate = allowEvaluate;
    }

    public String getAllowWork() {
        return allowWork;
    }

    public void setAllowWork(String allowWork) {
        this.allowWork = allowWork;
    }

    public String getAllowPost() {
        return allowPost;
    }

    public void setAllowPost(String allowPost) {
        this.allowPost = allowPost;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
