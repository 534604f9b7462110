// Stand-in for AMap's com.amap.api.maps.model.Circle: a circle placed on the stand-in map.
package com.amap.api.maps.model;

public class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public CircleOptions getOptions() {
        return options;
    }
}
