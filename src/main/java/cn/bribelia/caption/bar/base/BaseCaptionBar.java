/*
 * Provides a do-nothing caption bar and click listener: both view methods return null and clicks
 * are ignored.
 */
package cn.bribelia.caption.bar.base;

import android.view.View;

public class BaseCaptionBar implements ICaptionBar, View.OnClickListener {

    @Override
    public View createView() {
        return null;
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }
}
