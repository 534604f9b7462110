// Part of the stand-in for AMap's location SDK (the real one needs the device's radios/GPS and AMap's
// servers): the position a setting gives. System property "amap.location" as "lat,lng", else the
// SharedPreferences file "amap" key "location" in the same form; null when neither holds one.
package com.amap.api.location;

import android.content.Context;

public final class AMapLocationSetting {
    public static final String PROPERTY = "amap.location";
    public static final String PREFS = "amap";
    public static final String PREF_KEY = "location";

    private AMapLocationSetting() {
    }

    /** {latitude, longitude}, or null. */
    public static double[] read(Context context) {
        String value = System.getProperty(PROPERTY);
        if ((value == null || value.trim().isEmpty()) && context != null) {
            value = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(PREF_KEY, null);
        }
        if (value == null) return null;
        String[] parts = value.split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
