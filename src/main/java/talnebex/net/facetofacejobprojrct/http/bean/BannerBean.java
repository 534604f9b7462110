/*
 * Holds one banner's image URL; the getter returns null until setImgUrl is called.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
