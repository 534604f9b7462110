package talnebex.net.facetofacejobprojrct.video.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the visible window frame of a view and reports when the soft keyboard opens or closes.
 */
public class SoftInputModelUtil {

    public interface OnSoftInputChangeListener {
        void onSoftInputChange(boolean isOpen, int keyboardTop, int keyboardHeight);
    }

    private boolean mOpen;

    public void attachSoftInput(View input, OnSoftInputChangeListener listener) {
        final View root = input.getRootView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                root.getWindowVisibleDisplayFrame(frame);
                int screenHeight = root.getHeight();
                int keyboardHeight = screenHeight - frame.bottom;
                // Less than a sixth of the screen is taken to be the navigation bar, not a keyboard.
                boolean open = keyboardHeight > screenHeight / 6;
                if (open != mOpen) {
                    mOpen = open;
                    listener.onSoftInputChange(open, frame.bottom, open ? keyboardHeight : 0);
                }
            }
        });
    }
}
