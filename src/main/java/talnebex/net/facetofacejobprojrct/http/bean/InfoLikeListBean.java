/*
 * Holds one like entry as three strings: the liker's name, header image and creation date, each
 * null until set.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

public class InfoLikeListBean implements Serializable {
    private String name;
    private String headerImg;
    /**
     * createDate is kept as the raw string, with no parsing.
     */
    private String createDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
