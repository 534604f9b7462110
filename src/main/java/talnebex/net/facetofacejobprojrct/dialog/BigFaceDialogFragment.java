/*
 * Shows fragment_big_face_dialog with a transparent style and reports presses of its two buttons
 * to one listener. main finds both buttons in mRootView. Each click handler reads the listener
 * field when the tap happens, so a listener set after the dialog is shown still receives later
 * taps.
 */
package talnebex.net.facetofacejobprojrct.dialog;

import android.os.Bundle;

import com.melvinix.baselibs.mcl.BaseDialogFragment;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Sheet of the user's own video: 大脸推送 passes this dialog and false to the listener, the
 * delete control passes true. A tap does not dismiss it.
 */
public class BigFaceDialogFragment extends BaseDialogFragment {
    /**
     * Stays null until setOnBigFaceClickListener is called; taps are ignored while it is null.
     */
    private OnBigFaceClickListener onBigFaceClickListener;

    public void setOnBigFaceClickListener(OnBigFaceClickListener onBigFaceClickListener) {
        this.onBigFaceClickListener = onBigFaceClickListener;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        mRootView.findViewById(R.id.dialogBigFaceDelete).setOnClickListener(view -> {
            if (onBigFaceClickListener != null) {
                onBigFaceClickListener.click(this,true);
            }
        });
        mRootView.findViewById(R.id.dialogBigFacePush).setOnClickListener(view -> {
            if (onBigFaceClickListener != null) {
                onBigFaceClickListener.click(this, false);
            }
        });
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog_style_transparent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_big_face_dialog;
    }

    public interface OnBigFaceClickListener {
        /**
         * Receives the dialog itself so the listener can dismiss it; isDelete tells the delete
         * button from the push button.
         */
        void click(BigFaceDialogFragment dialog, boolean isDelete);
    }
}
