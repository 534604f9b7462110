/*
 * Describes one enterprise staff member (userId, name, position, head image and description)
 * together with a select flag that is set and read only through this bean, with no link to the
 * other fields.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

public class EnterprisePersonalInfoBean implements Serializable {
    private int userId;
    private String userName;
    private String position;
    private String headImg;
    private String description;
    /**
     * Starts false and can be flipped per instance without touching the other fields; its getter
     * is named isSelect, following the boolean naming rule, rather than getSelect.
     */
    private boolean select;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
