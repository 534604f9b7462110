// Stand-in for the YCVideoPlayer VideoCache module (com.yc.videocache, JitPack-only). The library
// downloads the head of upcoming videos through a local caching proxy; here there is no proxy, so
// the manager only keeps the preload tasks (URL, list position, paused while the list scrolls) and
// the play URL is the original URL.
package com.yc.videocache.cache;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PreloadManager {
    /** How many pages ahead of the current one are preloaded. */
    public static final int PRELOAD_LENGTH = 2;
    private static PreloadManager sInstance;

    private final Map<String, Task> mTasks = new LinkedHashMap<>();

    private PreloadManager() {
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) sInstance = new PreloadManager();
        return sInstance;
    }

    public synchronized void addPreloadTask(String url, int position) {
        if (url == null || url.isEmpty()) return;
        mTasks.put(url, new Task(position));
    }

    public synchronized void removePreloadTask(String url) {
        mTasks.remove(url);
    }

    public synchronized void removeAllPreloadTask() {
        mTasks.clear();
    }

    /** Pauses the tasks ahead of the current position in the scroll direction. */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        for (Task task : mTasks.values()) {
            if (isAhead(task.position, position, isReverseScroll)) task.paused = true;
        }
    }

    /** Resumes the tasks up to PRELOAD_LENGTH pages ahead of the current position. */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        for (Task task : mTasks.values()) {
            if (isAhead(task.position, position, isReverseScroll)
                    && Math.abs(task.position - position) <= PRELOAD_LENGTH) {
                task.paused = false;
            }
        }
    }

    public synchronized boolean isPreloading(String url) {
        Task task = mTasks.get(url);
        return task != null && !task.paused;
    }

    public String getPlayUrl(String url) {
        return url;
    }

    private static boolean isAhead(int taskPosition, int position, boolean reverse) {
        return reverse ? taskPosition < position : taskPosition > position;
    }

    private static final class Task {
        final int position;
        boolean paused;

        Task(int position) {
            this.position = position;
        }
    }
}
