// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor: a marker image, either a bitmap or a
// coloured default pin.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int color;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.color = Color.HSVToColor(new float[]{((hue % 360) + 360) % 360, 1f, 0.9f});
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Colour of the default pin (used when there is no bitmap). */
    public int getColor() {
        return color;
    }
}
