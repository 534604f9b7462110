/*
 * Compound view that inflates lib_title_bar into itself and exposes its four child views. Screens
 * set the title with setTitleCenter and reach the icons and right text through the getters to set
 * clicks, text and visibility.
 */
package com.melvinix.baselibs.mcl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvinix.baselibs.R;

/**
 * Title bar: back arrow on the left, centred title, and a right text button and right menu icon
 * that stay hidden until a screen shows them.
 */
public class TitleBar extends RelativeLayout {
    private ImageView imgTitleLeft;
    private TextView tvTitleCenter;
    private TextView tvTitleRight;
    private ImageView imgTitleRight;

    public TitleBar(Context context) {
        // Both short constructors chain to the three-argument one, so the inflation runs however
        // the view is created, from code or XML.
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true makes this RelativeLayout the parent of the layout's views, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.lib_title_bar, this, true);
        imgTitleLeft = findViewById(R.id.lib_title_left);
        tvTitleCenter = findViewById(R.id.lib_title_center);
        tvTitleRight = findViewById(R.id.lib_title_right_text);
        imgTitleRight = findViewById(R.id.lib_title_right_img);
    }

    public void setTitleCenter(String title) {
        tvTitleCenter.setText(title);
    }

    public ImageView getImgTitleLeft() {
        return imgTitleLeft;
    }

    public TextView getTvTitleCenter() {
        return tvTitleCenter;
    }

    public TextView getTvTitleRight() {
        return tvTitleRight;
    }

    public ImageView getImgTitleRight() {
        return imgTitleRight;
    }
}
