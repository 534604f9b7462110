// Stand-in for the YCVideoPlayer VideoSqlLite module (com.yc.videosqllite, JitPack-only): keeps
// the last play position ("location") of each video URL, at most cacheMax entries, the least
// recently used dropped first. Disk type keeps them in SharedPreferences as well.
package com.yc.videosqllite.manager;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LocationManager {
    private static final String PREFS = "yc_video_location";
    private static final LocationManager INSTANCE = new LocationManager();

    private final LinkedHashMap<String, Long> mPositions = new LinkedHashMap<>(16, 0.75f, true);
    private CacheConfig mConfig;
    private SharedPreferences mPrefs;

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(CacheConfig config) {
        mConfig = config;
        mPositions.clear();
        mPrefs = null;
        if (config.isEffective() && config.getType() != 1 && config.getContext() != null) {
            mPrefs = config.getContext().getSharedPreferences(PREFS, 0);
            for (Map.Entry<String, ?> e : mPrefs.getAll().entrySet()) {
                if (e.getValue() instanceof Long) mPositions.put(e.getKey(), (Long) e.getValue());
            }
            trim();
        }
    }

    public synchronized void put(String url, long position) {
        if (mConfig == null || !mConfig.isEffective() || url == null) return;
        mPositions.put(url, position);
        if (mPrefs != null) mPrefs.edit().putLong(url, position).apply();
        trim();
        if (mConfig.isLog()) Log.d("LocationManager", "put " + url + " = " + position);
    }

    public synchronized long get(String url) {
        if (mConfig == null || !mConfig.isEffective() || url == null) return 0;
        Long position = mPositions.get(url);
        return position == null ? 0 : position;
    }

    private void trim() {
        Iterator<String> it = mPositions.keySet().iterator();
        while (mPositions.size() > Math.max(mConfig.getCacheMax(), 0) && it.hasNext()) {
            String url = it.next();
            it.remove();
            if (mPrefs != null) mPrefs.edit().remove(url).apply();
        }
    }
}
