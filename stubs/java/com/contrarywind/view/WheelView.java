// Stand-in for the Android-PickerView wheelview module (com.contrarywind, not served): a vertical
// wheel of text items. The centre row is the current item; dragging turns the wheel and it snaps
// to the nearest item, a tap above or below the centre moves one item. The listener hears of each
// change the user makes.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the items flat in straight rows and moves them only while the finger drags. The library's
 * WheelView draws a curved, three-dimensional wheel, takes its items through an adapter rather
 * than setItems, and keeps turning after a fling; this stub does none of these.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private final List<Object> mItems = new ArrayList<>();
    private OnItemSelectedListener mListener;
    private String mLabel;
    private int mCurrentItem;
    /** Scroll position in pixels; item i sits at the centre when it equals i * itemHeight. */
    private float mOffset;
    private float mDownY;
    private float mDownOffset;
    private boolean mMoved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        mTextPaint.setTextSize(16 * density);
        mTextPaint.setColor(0xFFA8A8A8);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setTextSize(17 * density);
        mCenterPaint.setColor(0xFF2A2A2A);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(0xFFD5D5D5);
        mDividerPaint.setStrokeWidth(density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setItems(List<?> items) {
        mItems.clear();
        if (items != null) mItems.addAll(items);
        setCurrentItem(Math.min(mCurrentItem, Math.max(mItems.size() - 1, 0)));
        requestLayout();
    }

    private String getItemText(int index) {
        Object item = index >= 0 && index < mItems.size() ? mItems.get(index) : null;
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return item == null ? "" : String.valueOf(item);
    }

    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    public void setCurrentItem(int index) {
        mCurrentItem = Math.max(0, Math.min(index, mItems.size() - 1));
        mOffset = mCurrentItem * itemHeight();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        return mCenterPaint.getTextSize() * 2.4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0; i < mItems.size(); i++) {
            textWidth = Math.max(textWidth, mCenterPaint.measureText(getItemText(i)));
        }
        if (mLabel != null) textWidth += mCenterPaint.measureText(mLabel) * 2;
        int width = (int) (textWidth + mCenterPaint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mDividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mDividerPaint);
        int first = (int) Math.floor(mOffset / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        for (int i = Math.max(first, 0); i <= first + VISIBLE_ITEMS + 2 && i < mItems.size(); i++) {
            float y = centerY + i * itemHeight - mOffset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = center ? mCenterPaint : mTextPaint;
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(getItemText(i), centerX, baseline, paint);
        }
        if (mLabel != null && !mItems.isEmpty()) {
            float textWidth = mCenterPaint.measureText(getItemText(mCurrentItem));
            mCenterPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(mLabel, centerX + textWidth / 2 + 4,
                    centerY - (mCenterPaint.descent() + mCenterPaint.ascent()) / 2, mCenterPaint);
            mCenterPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) return false;
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownOffset = mOffset;
                mMoved = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop) mMoved = true;
                if (mMoved) {
                    mOffset = Math.max(0, Math.min(mDownOffset - dy, (mItems.size() - 1) * itemHeight));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                if (mMoved) {
                    target = Math.round(mOffset / itemHeight);
                } else {
                    float fromCenter = event.getY() - getHeight() / 2f;
                    target = mCurrentItem + Math.round(fromCenter / itemHeight);
                }
                // Jumps straight to the target and calls the listener at once, inside the touch
                // event. The library instead scrolls smoothly to the item and reports it only
                // after the wheel has settled.
                select(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setCurrentItem(mCurrentItem);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(int index) {
        int old = mCurrentItem;
        setCurrentItem(index);
        if (mCurrentItem != old && mListener != null) mListener.onItemSelected(mCurrentItem);
    }
}
