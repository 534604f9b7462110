// Stand-in for AMap's com.amap.api.maps.model.Marker: a marker placed on the stand-in map.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private boolean clickable = true;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }
}
