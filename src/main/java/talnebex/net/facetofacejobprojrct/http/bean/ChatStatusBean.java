/*
 * Pairs a chat status int with the two parties, each given as an id plus an identity code; it has
 * the same four party fields as ChatStatusGetBean, plus status.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

public class ChatStatusBean implements Serializable {
    /**
     * Only stored and returned; no status values are defined or checked in this class, and it
     * reads 0 if never set.
     */
    private int status;
    private int targetId;
    private int targetIdentity;
    private int userId;
    private int userIdentity;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getTargetIdentity() {
        return targetIdentity;
    }

    public void setTargetIdentity(int targetIdentity) {
        this.targetIdentity = targetIdentity;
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
