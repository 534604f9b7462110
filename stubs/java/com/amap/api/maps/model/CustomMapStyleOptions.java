// Stand-in for AMap's com.amap.api.maps.model.CustomMapStyleOptions: holds custom style data. The stand-in
// map draws no tiles, so there is nothing the style could change.
package com.amap.api.maps.model;

public class CustomMapStyleOptions {
    private byte[] styleData;

    public CustomMapStyleOptions setStyleData(byte[] styleData) {
        this.styleData = styleData;
        return this;
    }
}
