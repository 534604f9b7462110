/*
 * Inflates the tuikit_title_bar layout into a horizontal bar and keeps references to its left
 * group, right group, icons and three titles. setTitle routes text to the left, right or middle
 * title by POSITION, and the icon setters swap images. The left group starts with a click handler
 * that finishes the host activity; setOnLeftClickListener replaces it.
 */
package talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.ITitleBarLayout;

/**
 * Title bar of the chat: back icon and title (with the enterprise name under it, hidden until set)
 * on the left, a middle title, and a right icon and title. The left side finishes the activity
 * unless another listener is set.
 */
public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private LinearLayout mLeftGroup;
    private LinearLayout mRightGroup;
    private ImageView mLeftIcon;
    private ImageView mRightIcon;
    private TextView mLeftTitle;
    private TextView mEnterpriseName;
    private TextView mCenterTitle;
    private TextView mRightTitle;

    public TitleBarLayout(Context context) {
        super(context);
        init(context);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors run this. The inflated layout must contain every id looked up below,
     * because the left group's click handler is set at once.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.tuikit_title_bar, this);
        mLeftGroup = findViewById(R.id.tuikit_title_left_group);
        mRightGroup = findViewById(R.id.tuikit_title_right_group);
        mLeftIcon = findViewById(R.id.tuikit_title_left_icon);
        mRightIcon = findViewById(R.id.tuikit_title_right_icon);
        mLeftTitle = findViewById(R.id.tuikit_title_left_title);
        mEnterpriseName = findViewById(R.id.tuikit_title_enterprise_name);
        mCenterTitle = findViewById(R.id.tuikit_title_middle_title);
        mRightTitle = findViewById(R.id.tuikit_title_right_title);
        mLeftGroup.setOnClickListener(v -> {
            // When the view's context is not an Activity, a tap on the left group does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    @Override
    public void setOnLeftClickListener(View.OnClickListener listener) {
        // A view holds one click listener, so this replaces the default finish-on-tap handler.
        mLeftGroup.setOnClickListener(listener);
    }

    @Override
    public void setOnRightClickListener(View.OnClickListener listener) {
        mRightGroup.setOnClickListener(listener);
    }

    @Override
    public void setTitle(String title, POSITION position) {
        // Any POSITION other than LEFT and RIGHT, MIDDLE included, goes to the centre title.
        switch (position) {
            case LEFT:
                mLeftTitle.setText(title);
                break;
            case RIGHT:
                mRightTitle.setText(title);
                break;
            default:
                mCenterTitle.setText(title);
                break;
        }
    }

    @Override
    public TextView getLeftTitle() {
        return mLeftTitle;
    }

    /**
     * Second line under the left title; hidden until the app shows it.
     */
    public TextView getEnterpriseName() {
        return mEnterpriseName;
    }

    @Override
    public void setLeftIcon(int resId) {
        // Only the image changes here. Unlike setRightIcon, the left icon's visibility stays as
        // the layout sets it.
        mLeftIcon.setImageResource(resId);
    }

    @Override
    public void setRightIcon(int resId) {
        mRightIcon.setImageResource(resId);
        // The right icon is made visible here, so the layout can keep it hidden until an icon is
        // given.
        mRightIcon.setVisibility(VISIBLE);
    }
}
