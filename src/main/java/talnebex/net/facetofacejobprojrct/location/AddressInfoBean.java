/*
 * Holds one place the user picked: its title and snippet text, the province, city and adName
 * parts, and its coordinates. Being Serializable, a picked place can travel as an Intent extra or
 * Bundle value between screens.
 */
package talnebex.net.facetofacejobprojrct.location;

import java.io.Serializable;

/**
 * Picked place.
 */
public class AddressInfoBean implements Serializable {
    private String title;
    private String snippet;
    private String provinceName;
    private String cityName;
    private String adName;
    /**
     * Latitude and longitude are kept as strings. A caller that needs numbers must parse them and
     * handle null or empty text.
     */
    private String latitude;
    private String longitude;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
