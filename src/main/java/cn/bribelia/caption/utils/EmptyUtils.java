/*
 * Reports whether a value counts as empty: null, a zero Integer, Double or Float, or a
 * null-or-empty String or CharSequence.
 */
package cn.bribelia.caption.utils;

import android.text.TextUtils;

/**
 * 功能：类型判断
 */

public class EmptyUtils {

    public static boolean isEmpty(Object value) {
        if (value instanceof Integer) {
            if ((Integer) value == 0) {
                return true;
            }
        } else if (value instanceof Double) {
            if ((Double) value == 0) {
                return true;
            }
        } else if (value instanceof Float) {
            if ((Float) value == 0) {
                return true;
            }
        } else if (value instanceof String) {
            return TextUtils.isEmpty((String) value);
        } else if (value instanceof CharSequence) {
            return TextUtils.isEmpty((CharSequence) value);
        } else if (value == null) {
            return true;
        }

        // Other types, including a zero Long or Short, and nonzero numbers are reported as not
        // empty.
        return false;
    }

}
