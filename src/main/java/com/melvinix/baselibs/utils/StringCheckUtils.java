package com.melvinix.baselibs.utils;

/**
 * Null-safe conversions for values that come from the server.
 */
public class StringCheckUtils {

    public static String checkString(Object value) {
        return value == null ? "" : value.toString();
    }

    public static int checkInt(Integer value) {
        return value == null ? 0 : value;
    }
}
