// Stand-in for AMap's com.amap.api.location.AMapLocationListener (receives each fix or failure).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
