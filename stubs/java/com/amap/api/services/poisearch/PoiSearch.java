// Stand-in for AMap's com.amap.api.services.poisearch.PoiSearch (the real one asks AMap's servers).
// searchPOIAsyn answers from the query: the keyword is one place, lying on the bound's centre when a bound
// is set, else on the position the location setting gives (AMapLocationSetting); with neither, or an empty
// keyword, or a page after the first, nothing is found.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.location.AMapLocationSetting;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchThread;

import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * The category argument is dropped in this stub, so it never narrows the answer; AMap's
         * query uses it to filter the kinds of place returned.
         */
        public Query(String query, String category, String city) {
            this.query = query;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int num) {
            pageNum = num;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;

        /** The answer lies on the centre, so the radius does not narrow it further. */
        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
        }

        public LatLonPoint getCenter() {
            return center;
        }
    }

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null || query == null) {
            throw new AMapException("context and query are required", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        // The stub runs search() on the caller's thread and posts only the callback; AMap does the
        // search work off the calling thread.
        final ArrayList<PoiItem> pois = search();
        SearchThread.post(() -> {
            if (listener != null) listener.onPoiSearched(new PoiResult(pois), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private ArrayList<PoiItem> search() {
        ArrayList<PoiItem> pois = new ArrayList<>();
        String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim();
        if (keyword.isEmpty() || query.getPageNum() > 1 || query.getPageSize() <= 0) return pois;
        LatLonPoint at = null;
        if (bound != null && SearchThread.valid(bound.getCenter())) {
            at = bound.getCenter();
        } else {
            double[] p = AMapLocationSetting.read(context);
            if (p != null) at = new LatLonPoint(p[0], p[1]);
        }
        if (at == null) return pois;
        String city = query.getCity() == null ? "" : query.getCity();
        PoiItem item = new PoiItem(keyword + "@" + at, new LatLonPoint(at.getLatitude(), at.getLongitude()),
                keyword, city.isEmpty() ? keyword : city + " " + keyword);
        item.setCityName(city);
        // The stub fills the adcode with the city text; AMap gives a numeric administrative
        // district code here.
        item.setAdCode(city);
        pois.add(item);
        return pois;
    }
}
