/*
 * Names the two sides of a chat, user and target, each as an id plus an identity code, with no
 * status field; ChatStatusBean carries the same four fields together with a status.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

public class ChatStatusGetBean implements Serializable {
    /**
     * All four fields are ints and read 0 until set.
     */
    private int targetId;
    private int targetIdentity;
    private int userId;
    private int userIdentity;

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
