/*
 * Static helpers over one SharedPreferences file reached through AppContext.instance, so the
 * Application must have run onCreate before any call. putValue and getValue pick the typed setter
 * or getter by runtime type. Every write goes through apply.
 */
package com.melvinix.baselibs.mcl;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.melvinix.baselibs.application.AppContext;

/**
 * Key/value store over the application's default SharedPreferences
 * ("&lt;package&gt;_preferences"); the same file PreferencesRepository.getDefaultInstance() reads.
 */
public class SPUtil {

    public static SharedPreferences getSP() {
        return getSP(AppContext.instance);
    }

    public static SharedPreferences getSP(Context context) {
        // Using the application context keeps the preferences from holding an activity.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Stored by runtime type; other objects are stored as their JSON text.
     */
    public static void putValue(String key, Object value) {
        SharedPreferences.Editor editor = getSP().edit();
        // A null value deletes the key rather than storing a null.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Double and any other object fall here, so a Double comes back as a String, not a
            // number.
            editor.putString(key, JSON.toJSONString(value));
        }
        // apply writes to disk in the background, but the in-memory values change at once, so a
        // getValue right after sees them.
        editor.apply();
    }

    /**
     * The default value's type picks the getter; a null default reads a String.
     */
    public static Object getValue(String key, Object defaultValue) {
        SharedPreferences sp = getSP();
        // Reading a key with a default of another type than it was stored as throws
        // ClassCastException, for example an int read back with a String default.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // toString turns any other default, such as a Double, into a string default.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /**
     * Wipes every stored value (logout).
     */
    public static void clearSP() {
        getSP().edit().clear().apply();
    }
}
