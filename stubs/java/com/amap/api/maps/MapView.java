// Stand-in for AMap's com.amap.api.maps.MapView (the real one renders tiles with a native GL engine): a plain
// view that draws a blank map with the camera's markers and circles (Web Mercator around the camera
// centre). Dragging moves the camera when scroll gestures are on; a tap picks a marker or the point under
// the finger as a POI. Child 0 is a layer holding the drawing surface and, at index 1, the logo.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public class MapView extends FrameLayout {
    private static final String KEY = "com.amap.api.maps.MapView.camera";
    private final Surface surface;
    private final TextView logo;
    private final AMap map;
    private boolean resumed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout layer = new FrameLayout(context);
        surface = new Surface(context);
        logo = new TextView(context);
        logo.setText("AMap");
        logo.setTextColor(Color.DKGRAY);
        layer.addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layer.addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        addView(layer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY)) {
            double[] c = savedInstanceState.getDoubleArray(KEY);
            map.restoreCamera(new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4]));
        }
    }

    public void onResume() {
        resumed = true;
        invalidateMap();
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition p = map.getCameraPosition();
        outState.putDoubleArray(KEY, new double[]{p.target.latitude, p.target.longitude, p.zoom, p.tilt, p.bearing});
    }

    void setLogoPosition(int position) {
        int h = position == 1 ? Gravity.CENTER_HORIZONTAL : position == 2 ? Gravity.RIGHT : Gravity.LEFT;
        logo.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | h));
    }

    void invalidateMap() {
        surface.invalidate();
    }

    /**
     * Tilt and bearing play no part in drawing or hit-testing here, while the real map applies
     * them.
     */
    private double worldSize() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.getCameraPosition().zoom);
    }

    private double[] project(LatLng p) {
        double w = worldSize();
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, p.latitude))));
        return new double[]{(p.longitude + 180) / 360 * w, (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * w};
    }

    private LatLng unproject(double x, double y) {
        double w = worldSize();
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / w))));
        return new LatLng(lat, x / w * 360 - 180);
    }

    /** Screen point of a coordinate on the surface, the camera target being the surface centre. */
    private float[] toScreen(LatLng p) {
        double[] c = project(map.getCameraPosition().target);
        double[] q = project(p);
        return new float[]{(float) (q[0] - c[0] + surface.getWidth() / 2.0), (float) (q[1] - c[1] + surface.getHeight() / 2.0)};
    }

    private LatLng fromScreen(float x, float y) {
        double[] c = project(map.getCameraPosition().target);
        return unproject(c[0] + x - surface.getWidth() / 2.0, c[1] + y - surface.getHeight() / 2.0);
    }

    private class Surface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float downX, downY, lastX, lastY;
        private boolean dragging;

        Surface(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (!resumed) return;
            float density = getResources().getDisplayMetrics().density;
            for (Circle circle : map.circles) {
                CircleOptions o = circle.getOptions();
                if (o.getCenter() == null) continue;
                float[] c = toScreen(o.getCenter());
                double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(o.getCenter().latitude))
                        / Math.pow(2, map.getCameraPosition().zoom) / density;
                float r = (float) (o.getRadius() / metresPerPixel);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(o.getFillColor());
                canvas.drawCircle(c[0], c[1], r, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(o.getStrokeWidth());
                paint.setColor(o.getStrokeColor());
                canvas.drawCircle(c[0], c[1], r, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            for (Marker marker : map.markers) {
                MarkerOptions o = marker.getOptions();
                if (o.getPosition() == null) continue;
                float[] p = toScreen(o.getPosition());
                BitmapDescriptor icon = o.getIcon();
                Bitmap bitmap = icon != null ? icon.getBitmap() : null;
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, p[0] - o.getAnchorU() * bitmap.getWidth(), p[1] - o.getAnchorV() * bitmap.getHeight(), paint);
                } else {
                    paint.setColor(icon != null ? icon.getColor() : Color.RED);
                    canvas.drawCircle(p[0], p[1], 8 * density, paint);
                }
            }
        }

        /**
         * Only one-finger drag and tap are handled, so there is no pinch zoom, rotation or tilt
         * whatever UiSettings says, unlike the real view.
         */
        @Override
        public boolean onTouchEvent(MotionEvent e) {
            float slop = 8 * getResources().getDisplayMetrics().density;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = e.getX();
                    downY = lastY = e.getY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(e.getX() - downX) > slop || Math.abs(e.getY() - downY) > slop) dragging = true;
                    if (dragging && map.getUiSettings().scrollGestures) {
                        LatLng target = fromScreen(getWidth() / 2f - (e.getX() - lastX), getHeight() / 2f - (e.getY() - lastY));
                        map.moveCamera(CameraUpdateFactory.changeLatLng(target));
                    }
                    lastX = e.getX();
                    lastY = e.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragging) {
                        Marker hit = null;
                        for (Marker marker : map.markers) {
                            if (marker.getPosition() == null) continue;
                            float[] p = toScreen(marker.getPosition());
                            if (Math.hypot(p[0] - e.getX(), p[1] - e.getY()) < 3 * slop) hit = marker;
                        }
                        map.onTap(hit, fromScreen(e.getX(), e.getY()));
                    }
                    return true;
                default:
                    return super.onTouchEvent(e);
            }
        }
    }
}
