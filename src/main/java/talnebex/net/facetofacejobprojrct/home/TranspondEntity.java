/*
 * Models one row of TranspondActivity's friend list. filter fills name and headimg from a
 * FriendBean with ischeak false, and a row click sets ischeak true on the clicked row only.
 */
package talnebex.net.facetofacejobprojrct.home;

import java.io.Serializable;

public class TranspondEntity implements Serializable {
    private String name;
    private String headimg;
    private boolean ischeak;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public boolean isIscheak() {
        return ischeak;
    }

    public void setIscheak(boolean ischeak) {
        this.ischeak = ischeak;
    }
}
