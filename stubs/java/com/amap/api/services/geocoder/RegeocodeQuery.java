// Stand-in for AMap's com.amap.api.services.geocoder.RegeocodeQuery: the point to describe (the stand-in
// describes the point itself, so radius and coordinate type do not change the answer).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
