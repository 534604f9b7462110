package talnebex.net.facetofacejobprojrct.dialog;

import android.os.Bundle;

import com.melvinix.baselibs.mcl.BaseDialogFragment;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Dialog whose only action is the delete control. A tap passes this dialog and true to the
 * listener and does not dismiss it.
 */
public class BigFaceDialogFragment extends BaseDialogFragment {
    private OnBigFaceClickListener onBigFaceClickListener;

    public void setOnBigFaceClickListener(OnBigFaceClickListener onBigFaceClickListener) {
        this.onBigFaceClickListener = onBigFaceClickListener;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        // With no listener set, the tap does nothing and the dialog stays open.
        mRootView.findViewById(R.id.dialogBigFaceDelete).setOnClickListener(view -> {
            if (onBigFaceClickListener != null) {
                onBigFaceClickListener.click(this,true);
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
        void click(BigFaceDialogFragment dialog, boolean isDelete);
    }
}
