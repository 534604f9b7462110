/*
 * A lazily created singleton over a private preferences file that holds the history as one JSON
 * array string. putNewSearch reads the list, moves the trimmed text to the front, cuts the list to
 * MAX_SIZE and writes the whole array back. queryHistorySearchList parses the stored string on
 * every call.
 */
package talnebex.net.facetofacejobprojrct.video.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history kept in its own preferences file: newest first, no duplicates, at most
 * MAX_SIZE entries.
 */
public class HistorySearchUtil {
    static final int MAX_SIZE = 10;
    private static final String KEY = "history";
    private static HistorySearchUtil instance;
    private final SharedPreferences sp;

    private HistorySearchUtil(Context context) {
        // Keeps only the application context, so the singleton does not hold on to the caller's
        // activity.
        sp = context.getApplicationContext().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public static synchronized HistorySearchUtil getInstance(Context context) {
        if (instance == null) {
            instance = new HistorySearchUtil(context);
        }
        return instance;
    }

    /**
     * Moves the text to the front; blank text is not stored.
     */
    public void putNewSearch(String content) {
        if (TextUtils.isEmpty(content) || content.trim().isEmpty()) return;
        String text = content.trim();
        List<String> list = queryHistorySearchList();
        // Removes the earlier equal entry, so searching for java again moves it to the front
        // instead of storing it twice.
        list.remove(text);
        list.add(0, text);
        while (list.size() > MAX_SIZE) {
            list.remove(list.size() - 1);
        }
        sp.edit().putString(KEY, JSON.toJSONString(list)).apply();
    }

    public List<String> queryHistorySearchList() {
        String json = sp.getString(KEY, "");
        // A missing or empty value gives a new empty list instead of null.
        List<String> list = TextUtils.isEmpty(json) ? null : JSON.parseArray(json, String.class);
        return list == null ? new ArrayList<>() : list;
    }
}
