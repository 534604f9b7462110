// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeSearch (the real one asks AMap's servers).
// getFromLocationAsyn answers from the query's point: the formatted address is "lat,lng" and the one POI
// lies on that point; an invalid point gives error 1901.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        SearchThread.post(() -> {
            if (listener == null) return;
            LatLonPoint p = query == null ? null : query.getPoint();
            if (!SearchThread.valid(p)) {
                listener.onRegeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                return;
            }
            String text = String.format(Locale.US, "%.6f,%.6f", p.getLatitude(), p.getLongitude());
            List<PoiItem> pois = new ArrayList<>();
            pois.add(new PoiItem(text, new LatLonPoint(p.getLatitude(), p.getLongitude()), text, text));
            listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(text, pois)),
                    AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
