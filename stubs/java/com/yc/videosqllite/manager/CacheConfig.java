// Stand-in for the YCVideoPlayer VideoSqlLite module (com.yc.videosqllite, JitPack-only): settings
// of the play-position store. Type 1 keeps positions in memory only, any other type also on disk.
package com.yc.videosqllite.manager;

import android.content.Context;

public class CacheConfig {
    private boolean isEffective;
    private int type = 1;
    private Context context;
    private int cacheMax = 1000;
    private boolean log;

    public boolean isEffective() {
        return isEffective;
    }

    public void setIsEffective(boolean effective) {
        isEffective = effective;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getCacheMax() {
        return cacheMax;
    }

    public void setCacheMax(int cacheMax) {
        this.cacheMax = cacheMax;
    }

    public boolean isLog() {
        return log;
    }

    public void setLog(boolean log) {
        this.log = log;
    }
}
