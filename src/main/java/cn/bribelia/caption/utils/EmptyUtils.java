package cn.bribelia.caption.utils;

import android.text.TextUtils;

/**
 * 功能：类型判断
 */

public class EmptyUtils {

    /**
     * Null, empty text, and zero Integer, Double or Float count as empty; other types, such as
     * Long 0, never do.
     */
    public static boolean isEmpty(Object str) {
        if (str instanceof Integer) {
            if ((Integer) str == 0) {
                return true;
            }
        } else if (str instanceof Double) {
            if ((Double) str == 0) {
                return true;
            }
        } else if (str instanceof Float) {
            if ((Float) str == 0) {
                return true;
            }
        } else if (str instanceof String) {
            return TextUtils.isEmpty((String) str);
        } else if (str instanceof CharSequence) {
            return TextUtils.isEmpty((CharSequence) str);
        } else if (str == null) {
            return true;
        }

        return false;
    }

}
