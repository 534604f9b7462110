// Stand-in for AMap's com.amap.api.maps.AMap (the real map needs AMap's native GL engine and a key): the
// controller of the stand-in MapView. It keeps the camera, markers and circles that the view draws and
// passes taps on to the marker and POI listeners.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings;
    final List<Marker> markers = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private float maxZoom = MAX_ZOOM;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private OnPOIClickListener poiClickListener;
    private OnMarkerClickListener markerClickListener;

    AMap(MapView view) {
        this.view = view;
        this.uiSettings = new UiSettings(view);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition p = update.apply(camera);
        float zoom = Math.max(MIN_ZOOM, Math.min(maxZoom, p.zoom));
        camera = new CameraPosition(p.target != null ? p.target : camera.target, zoom, p.tilt, p.bearing);
        view.invalidateMap();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void clear() {
        markers.clear();
        circles.clear();
        view.invalidateMap();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidateMap();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        view.invalidateMap();
        return circle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /**
     * Only stored: no location dot is drawn, unlike the real map, which shows the device position
     * when this is on.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public float getMaxZoomLevel() {
        return maxZoom;
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        if (camera.zoom > maxZoom) moveCamera(CameraUpdateFactory.zoomTo(maxZoom));
    }

    public void setOnPOIClickListener(OnPOIClickListener listener) {
        poiClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    void restoreCamera(CameraPosition position) {
        camera = position;
    }

    /** A tap at a map point: a clickable marker under it goes to the marker listener, else a POI there. */
    void onTap(Marker hit, LatLng point) {
        if (hit != null && hit.isClickable() && markerClickListener != null && markerClickListener.onMarkerClick(hit)) {
            return;
        }
        // Every tap that no marker listener takes becomes a POI named by its coordinates, e.g.
        // "39.909230,116.397428", with an empty id, whereas the real map reports only taps on
        // actual points of interest.
        if (poiClickListener != null) {
            String name = String.format(java.util.Locale.US, "%.6f,%.6f", point.latitude, point.longitude);
            poiClickListener.onPOIClick(new Poi(name, point, ""));
        }
    }
}
