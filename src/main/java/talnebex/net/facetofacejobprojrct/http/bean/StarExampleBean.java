/*
 * Holds one featured example: a String id, an int userId and an int enterpriseId, plus the
 * person's name, the enterprise name and a head image.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

public class StarExampleBean implements Serializable {
    /**
     * id is a String while userId and enterpriseId are ints; the three are separate fields, and
     * nothing here enforces a link between them.
     */
    private String id;
    private int userId;
    private int enterpriseId;
    private String name;
    private String enterpriseName;
    /**
     * The string fields read null until set, unlike NewPosition's, which start empty.
     */
    private String headImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
