/*
 * Carries the user's location settings as mutable properties: coordinates, a readable address and
 * three int codes. Serializable lets the whole object be passed as one value.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

/**
 * The user's seat: map point, radius scope (km, 0 = unlimited), viewType 1..3; type 1 create / 2 update.
 */
public class UserAddressInfoBean implements Serializable {
    /**
     * Coordinates are Strings defaulting to "0", so a fresh instance reads as 0,0 rather than null
     * until a point is set.
     */
    private String latitude = "0";
    private String longitude = "0";
    private String address;
    /**
     * These ints start at 0. That makes scope read as unlimited, while viewType and type sit
     * outside their documented codes until set.
     */
    private int scope;
    private int viewType;
    private int type;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
