/*
 * A plain data holder for a video entry. Each field is a String with a getter and a setter that
 * store and return the value unchanged, with no parsing, defaults or checks, so a null stays null.
 * It extends BaseEntity and adds no behaviour of its own.
 */
package talnebex.net.facetofacejobprojrct.home;

import com.melvinix.baselibs.entity.BaseEntity;

public class VideoEntity extends BaseEntity {

    private String type;
    private String title;
    private String des;
    private String firm_distance;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFirm_distance() {
        return firm_distance;
    }

    public void setFirm_distance(String firm_distance) {
        this.firm_distance = firm_distance;
    }

    /**
     * These fields belong to the same object as those declared above, and where a field sits among
     * the accessors changes nothing. Any number carried here stays as text, so a caller that needs
     * arithmetic must parse it itself.
     */
    private String videoUrl;
    private String postsum;
    private String sum_pl;
    private String sun_gz;
    private String headUri;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getHeadUri() {
        return headUri;
    }

    public void setHeadUri(String headUri) {
        this.headUri = headUri;
    }

    public String getSun_gz() {
        return sun_gz;
    }

    public void setSun_gz(String sun_gz) {
        this.sun_gz = sun_gz;
    }



    public String getSum_pl() {
        return sum_pl;
    }

    public void setSum_pl(String sum_pl) {
        this.sum_pl = sum_pl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPostsum() {
        return postsum;
    }

    public void setPostsum(String postsum) {
        this.postsum = postsum;
    }
}
