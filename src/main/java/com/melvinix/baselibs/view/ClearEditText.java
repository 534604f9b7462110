/*
 * Text field that draws a clear icon in its right compound-drawable slot. A TextWatcher and
 * onFocusChanged both call updateClearIcon, which shows the icon only while the view has focus and
 * text. onTouchEvent treats an ACTION_UP over that icon as a tap that empties the text, and the
 * watcher then hides the icon and reports the new text to the listener.
 */
package com.melvinix.baselibs.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear icon on the right, shown while it has focus and text; tapping the icon
 * empties the field. Every text change is reported to the AddTextChange listener.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable mClearDrawable;
    private AddTextChange mAddTextChange;

    public interface AddTextChange {
        void TextChange(String text);
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right-hand drawable, so an icon set there in XML is used instead of the
        // default.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon is a square of 1.4 times the text size, e.g. 40px text gives 56px, and the same
        // bounds give the tap area in onTouchEvent.
        int size = (int) (getTextSize() * 1.4f);
        mClearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText("") done by the icon tap.
                updateClearIcon();
                if (mAddTextChange != null) {
                    mAddTextChange.TextChange(s.toString());
                }
            }
        });
        // Sets the icon for any text given in XML before the first focus change.
        updateClearIcon();
    }

    public void setAddTextChange(AddTextChange addTextChange) {
        this.mAddTextChange = addTextChange;
    }

    public void setLeftDrawable(int resId) {
        Drawable left = ContextCompat.getDrawable(getContext(), resId);
        if (left != null) {
            // setCompoundDrawables draws with the bounds as set, so the left icon needs them.
            left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
        }
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(left, d[1], d[2], d[3]);
    }

    private void updateClearIcon() {
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawables();
        // Only the right slot changes; the other three drawables are kept.
        setCompoundDrawables(d[0], d[1], visible ? mClearDrawable : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on release and only while the icon is showing, so taps elsewhere still move
        // the cursor normally.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit area runs from the icon's left edge to the view's right edge, e.g. width
            // 600, right padding 20, icon 56 gives x from 524 to 600.
            if (event.getX() >= right - mClearDrawable.getBounds().width() && event.getX() <= getWidth()) {
                // Returning true consumes the tap so the text view does not handle it as well.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
