/*
 * Holds a company's enterpriseId and the userId linked to it, plus its head image and name; both
 * ids are ints and read 0 until set, while the strings read null.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

public class CompanyInfoBean implements Serializable {
    /**
     * enterpriseId and userId are distinct values, and nothing here checks that they belong
     * together.
     */
    private int enterpriseId;
    private int userId;
    private String headImg;
    private String name;

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
