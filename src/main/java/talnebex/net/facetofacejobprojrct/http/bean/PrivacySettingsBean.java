/*
 * Builds a privacy-settings record whose user id and identity are filled in from AppConfig when
 * the object is created, while the four allow flags start at 0 until set.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

/**
 * Construction reads AppConfig's user info, so it must already be loaded; for workers
 * Integer.parseInt on the id throws NumberFormatException if the id is not numeric.
 */
public class PrivacySettingsBean {

    // worker accounts use their own id, others the enterprise id
    private int userId= AppConfig.isWorker()?Integer.parseInt(AppConfig.getUserInfo().getId()) : AppConfig.getUserInfo().getEnterpriseId();
    /**
     * Copies AppConfig.USER_TYPE once at construction; a later change there is not seen unless
     * setUserIdentity is called.
     */
    private int userIdentity= AppConfig.USER_TYPE;
    private int allowPosition;
    private int allowInterviewer;
    private int allowWork;
    private int allowEvaluate;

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

    public int getAllowPosition() {
        return allowPosition;
    }

    public void setAllowPosition(int allowPosition) {
        this.allowPosition = allowPosition;
    }

    public int getAllowWork() {
        return allowWork;
    }

    public void setAllowWork(int allowWork) {
        this.allowWork = allowWork;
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
}
