// Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle. The stand-in map draws no location dot,
// so the style is only handed to AMap.setMyLocationStyle and kept there.
package com.amap.api.maps.model;

public class MyLocationStyle {
}
