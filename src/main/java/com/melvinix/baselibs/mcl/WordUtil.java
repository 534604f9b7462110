/*
 * Looks up a string resource through the application-wide context.
 */
package com.melvinix.baselibs.mcl;

import com.melvinix.baselibs.application.AppContext;

public class WordUtil {

    public static String getString(int resId) {
        return AppContext.instance.getString(resId);
    }
}
