/*
 * Wraps label TextViews left to right into lines and tracks which ones are selected. setLabels
 * rebuilds every child and fixes each label's position in its click listener. Taps go to
 * onLabelClick, which applies the select-type rules and calls change; change updates both the
 * child's selected state and mSelects and notifies the listener. onMeasure and onLayout use the
 * same wrapping rule, so the measured height matches the lines that are laid out.
 */
package com.melvinix.baselibs.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvinix.baselibs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow layout of label TextViews that the user can select. XML: lv_selectType (none, single,
 * single_irrevocably, multi; default multi), lv_maxSelect (0 = no limit), lv_labelTextColor,
 * lv_labelTextSize, lv_labelBackground, lv_wordMargin, lv_lineMargin.
 * Only taps notify the OnLabelSelectChangeListener; setSelects and clearAllSelect do not.
 */
public class LabelsView extends ViewGroup {
    /**
     * selectType is read with getInt and compared with these constants, so the XML enum must map
     * to these numbers.
     */
    public static final int SELECT_NONE = 1;
    public static final int SELECT_SINGLE = 2;
    public static final int SELECT_SINGLE_IRREVOCABLY = 3;
    public static final int SELECT_MULTI = 4;

    private final int selectType;
    private final int maxSelect;
    private final ColorStateList textColor;
    private final float textSize;
    private final int backgroundRes;
    private final int wordMargin;
    private final int lineMargin;
    private final int paddingH;
    private final int paddingV;

    /**
     * Holds data in child order, so index i here belongs to child i.
     */
    private final List<Object> mDatas = new ArrayList<>();
    /**
     * Positions in the order they were selected; getSelectLabelDatas reads the children's selected
     * state instead and so returns label order.
     */
    private final List<Integer> mSelects = new ArrayList<>();
    private OnLabelSelectChangeListener mListener;

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelsView);
        selectType = a.getInt(R.styleable.LabelsView_lv_selectType, SELECT_MULTI);
        maxSelect = a.getInt(R.styleable.LabelsView_lv_maxSelect, 0);
        ColorStateList colors = a.getColorStateList(R.styleable.LabelsView_lv_labelTextColor);
        // The selected entry must come first, because the empty state set matches every label.
        textColor = colors != null ? colors : new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.WHITE, Color.parseColor("#999999")});
        // The default is 13sp turned into pixels, since labels apply the size in px.
        textSize = a.getDimension(R.styleable.LabelsView_lv_labelTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        backgroundRes = a.getResourceId(R.styleable.LabelsView_lv_labelBackground, 0);
        wordMargin = a.getDimensionPixelSize(R.styleable.LabelsView_lv_wordMargin, (int) (10 * dp));
        lineMargin = a.getDimensionPixelSize(R.styleable.LabelsView_lv_lineMargin, (int) (10 * dp));
        a.recycle();
        // Label padding is fixed at 12dp by 5dp and is not set from XML.
        paddingH = (int) (12 * dp);
        paddingV = (int) (5 * dp);
    }

    public void setLabels(List<String> labels) {
        // Each string is its own label text.
        setLabels(labels, (label, position, data) -> data);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Replaces all labels and drops the selection without telling the listener.
        removeAllViews();
        mDatas.clear();
        mSelects.clear();
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                T data = labels.get(i);
                // The position is captured by the click listener, which holds because setLabels
                // always rebuilds every label.
                TextView label = newLabel(i);
                mDatas.add(data);
                // The provider gets the label view too, so it can style it before the text is set.
                label.setText(provider.getLabelText(label, i, data));
                addView(label);
            }
        }
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Data of the selected labels, in label order.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            // Unchecked: a T that does not match the stored data fails with ClassCastException
            // where the caller reads the list.
            if (getChildAt(i).isSelected()) list.add((T) mDatas.get(i));
        }
        return list;
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        // No listener calls are made for these deselections.
        mSelects.clear();
    }

    public void setSelects(List<Integer> positions) {
        // Has no effect in SELECT_NONE mode.
        if (selectType == SELECT_NONE || positions == null) return;
        for (Integer p : positions) {
            if (p == null || p < 0 || p >= getChildCount()) continue;
            // In the single modes each valid position clears the previous one, so the last wins:
            // [0, 2] selects only 2.
            if (selectType != SELECT_MULTI) clearAllSelect();
            // In multi mode with a limit, the loop stops once it is reached: limit 2 with [0, 1,
            // 3] selects 0 and 1.
            if (selectType == SELECT_MULTI && maxSelect > 0 && mSelects.size() >= maxSelect) break;
            select(p, true);
        }
    }

    private void select(int position, boolean selected) {
        getChildAt(position).setSelected(selected);
        if (selected) {
            // Guards against listing a position twice when it is selected again.
            if (!mSelects.contains(position)) mSelects.add(position);
        } else {
            // The Integer box makes this remove by value; remove(int) would remove by index.
            mSelects.remove(Integer.valueOf(position));
        }
    }

    private void onLabelClick(TextView label, int position) {
        boolean selected = label.isSelected();
        switch (selectType) {
            case SELECT_NONE:
                return;
            case SELECT_SINGLE:
            case SELECT_SINGLE_IRREVOCABLY:
                // Tapping the selected label clears it in SELECT_SINGLE but leaves it in
                // SELECT_SINGLE_IRREVOCABLY.
                if (selected) {
                    if (selectType == SELECT_SINGLE) change(position, false);
                    return;
                }
                // Iterates a copy because change removes from mSelects; the listener hears each
                // deselection before the new selection.
                for (Integer p : new ArrayList<>(mSelects)) {
                    change(p, false);
                }
                change(position, true);
                return;
            default:
                // At the limit, taps on unselected labels are ignored without a callback, while
                // deselecting still works; any unknown selectType also takes this multi path.
                if (!selected && maxSelect > 0 && mSelects.size() >= maxSelect) return;
                change(position, !selected);
        }
    }

    private void change(int position, boolean selected) {
        select(position, selected);
        if (mListener != null) {
            // The listener receives the new state, after mSelects has already been updated.
            mListener.onLabelSelectChange((TextView) getChildAt(position), mDatas.get(position), selected, position);
        }
    }

    private TextView newLabel(int position) {
        TextView label = new TextView(getContext());
        label.setPadding(paddingH, paddingV, paddingH, paddingV);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        label.setTextColor(textColor);
        if (backgroundRes != 0) {
            label.setBackgroundResource(backgroundRes);
        } else {
            StateListDrawable bg = new StateListDrawable();
            // Default look without lv_labelBackground: green when selected, translucent white
            // otherwise, with 4dp corners.
            bg.addState(new int[]{android.R.attr.state_selected}, rounded(Color.parseColor("#1FC67F")));
            bg.addState(new int[]{}, rounded(Color.parseColor("#33FFFFFF")));
            label.setBackground(bg);
        }
        label.setOnClickListener(v -> onLabelClick((TextView) v, position));
        return label;
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        return d;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content width that lines must fit inside.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit every label stays on one line.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (lineWidth > 0 && !unbounded && lineWidth + wordMargin + w > maxWidth) {
                height += lineHeight + lineMargin;
                lineWidth = 0;
                lineHeight = 0;
            }
            // The word margin goes only between labels, never before the first one on a line.
            lineWidth += (lineWidth > 0 ? wordMargin : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            widest = Math.max(widest, lineWidth);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize caps the wanted size at an AT_MOST limit and uses an EXACTLY size as given.
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Inner right edge in the view's own coordinates.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // x already includes the previous word margin, so this is the same test as onMeasure's
            // lineWidth + wordMargin + w > maxWidth when the laid-out width equals the measured
            // spec.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
