package com.melvinix.baselibs.repository;

import android.content.SharedPreferences;

import com.melvinix.baselibs.mcl.SPUtil;

/**
 * Read access to the app's default preferences, the store SPUtil and the login token live in.
 */
public class PreferencesRepository {
    private final SharedPreferences preferences;

    private PreferencesRepository(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PreferencesRepository getDefaultInstance() {
        return new PreferencesRepository(SPUtil.getSP());
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
