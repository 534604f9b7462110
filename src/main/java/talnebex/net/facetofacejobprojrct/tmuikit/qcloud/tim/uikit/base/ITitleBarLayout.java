package talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base;

import android.view.View;
import android.widget.TextView;

/**
 * A title bar with a back area on the left, a title in the middle and an action on the right.
 */
public interface ITitleBarLayout {

    void setOnLeftClickListener(View.OnClickListener listener);

    void setOnRightClickListener(View.OnClickListener listener);

    void setTitle(String title, POSITION position);

    TextView getLeftTitle();

    void setLeftIcon(int resId);

    void setRightIcon(int resId);

    enum POSITION {
        LEFT,
        MIDDLE,
        RIGHT
    }
}
