// Stand-in for PhotoBrowse (com.kevin.photo_browse, JitPack-only): what PhotoBrowse shows.
package com.kevin.photo_browse;

public enum ShowType {
    /** One drawable resource, given with PhotoBrowse.Builder.res(int). */
    SINGLE_RES
}
