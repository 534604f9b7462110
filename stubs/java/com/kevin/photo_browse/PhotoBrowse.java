// Stand-in for PhotoBrowse (com.kevin.photo_browse, JitPack-only): shows a picture full screen in
// a dialog over the activity; a tap closes it.
package com.kevin.photo_browse;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.ImageView;

public final class PhotoBrowse {
    private PhotoBrowse() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        private ShowType showType = ShowType.SINGLE_RES;
        private int resId;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder showType(ShowType showType) {
            this.showType = showType;
            return this;
        }

        public Builder res(int resId) {
            this.resId = resId;
            return this;
        }

        /**
         * Only SINGLE_RES with a non-zero res shows a picture. Every other case opens an empty
         * black full-screen dialog, and the library's other show types are not available.
         */
        public Dialog show() {
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView image = new ImageView(activity);
            image.setBackgroundColor(Color.BLACK);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (showType == ShowType.SINGLE_RES && resId != 0) image.setImageResource(resId);
            image.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(image);
            dialog.show();
            return dialog;
        }
    }
}
