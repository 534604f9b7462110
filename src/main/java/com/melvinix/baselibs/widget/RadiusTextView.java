/*
 * Gives a TextView a rounded GradientDrawable background built from four XML attributes. The
 * constructor reads them into a Delegate and applies the drawable only when a background colour or
 * stroke width was set. Later, Delegate.setBackgroundColor rebuilds and applies the background at
 * any time.
 */
package com.melvinix.baselibs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvinix.baselibs.R;

/**
 * TextView on a rounded background. XML: rv_backgroundColor, rv_cornerRadius (default 4dp),
 * rv_strokeWidth, rv_strokeColor. Without a background colour or stroke it keeps its own
 * android:background.
 */
public class RadiusTextView extends AppCompatTextView {
    private final Delegate delegate;

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        // Two-argument inflation falls back to the platform text view style, as a plain TextView
        // does.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RadiusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusTextView);
        // The default corner radius is 4dp converted to pixels: density 3 gives 12px.
        float density = getResources().getDisplayMetrics().density;
        delegate = new Delegate(
                a.getColor(R.styleable.RadiusTextView_rv_backgroundColor, Color.TRANSPARENT),
                a.getDimension(R.styleable.RadiusTextView_rv_cornerRadius, 4 * density),
                a.getDimensionPixelSize(R.styleable.RadiusTextView_rv_strokeWidth, 0),
                a.getColor(R.styleable.RadiusTextView_rv_strokeColor, Color.TRANSPARENT));
        // A corner radius or stroke colour set on its own does not trigger styling, so such a view
        // keeps its XML background.
        boolean styled = a.hasValue(R.styleable.RadiusTextView_rv_backgroundColor)
                || a.hasValue(R.styleable.RadiusTextView_rv_strokeWidth);
        // Every value is already copied into the Delegate, so the array can be recycled before
        // apply runs.
        a.recycle();
        if (styled) delegate.apply();
    }

    public Delegate getDelegate() {
        return delegate;
    }

    /**
     * Holds the background settings and redraws the rounded background when one changes.
     */
    public class Delegate {
        /**
         * The only mutable setting; corner radius and stroke are fixed at construction.
         */
        private int backgroundColor;
        private final float cornerRadius;
        private final int strokeWidth;
        private final int strokeColor;

        Delegate(int backgroundColor, float cornerRadius, int strokeWidth, int strokeColor) {
            this.backgroundColor = backgroundColor;
            this.cornerRadius = cornerRadius;
            this.strokeWidth = strokeWidth;
            this.strokeColor = strokeColor;
        }

        public void setBackgroundColor(int color) {
            backgroundColor = color;
            apply();
        }

        /**
         * Builds a fresh drawable on each call and sets it on the enclosing view. The stroke is
         * drawn only for a positive width, so a stroke colour with width 0 has no effect.
         */
        void apply() {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(backgroundColor);
            bg.setCornerRadius(cornerRadius);
            if (strokeWidth > 0) bg.setStroke(strokeWidth, strokeColor);
            setBackground(bg);
        }
    }
}
