/*
 * Writes one value into the given preferences, choosing the typed putter from the value's runtime
 * class, and saves asynchronously with apply.
 */
package talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.utils;

import android.content.SharedPreferences;

/**
 * Stores a value of any of the preference types under a key.
 */
public class SharedPreferenceUtils {

    public static void putData(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }
}
