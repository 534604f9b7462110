/*
 * Collects free-text interview feedback and hands it to a listener, together with a flag for which
 * button was pressed. main calls initView first, then initData, because the text watcher and the
 * click handlers need the views that initView finds. The watcher keeps content equal to the
 * field's text, and both buttons pass that string. Neither button dismisses the dialog; the
 * listener gets the dialog and decides. canCancel tells the base class to return false.
 */
package talnebex.net.facetofacejobprojrct.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melvinix.baselibs.mcl.BaseDialogFragment;

import talnebex.net.facetofacejobprojrct.R;

public class InterviewEvaluateDialogFragment extends BaseDialogFragment {
    private EditText editContent;
    private TextView tvCancel, tvSure;
    private OnClickListener onClickListener;
    /**
     * Starts as "", so pressing a button before typing passes an empty string, not null.
     */
    private String content = "";

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        initView();
        initData();

    }

    private void initData() {
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, not only the changed part, so content always equals
                // what the field shows.
                content = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Cancel passes isSure false, but still passes any text typed so far.
        tvCancel.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.click(this, false, content);
            }
        });
        tvSure.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.click(this, true, content);
            }
        });
    }

    private void initView() {
        editContent = mRootView.findViewById(R.id.dialog_interview_evaluate_content);
        tvCancel = mRootView.findViewById(R.id.dialog_interview_evaluate_cancel);
        tvSure = mRootView.findViewById(R.id.dialog_interview_evaluate_sure);
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog_style_transparent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_interview_evaluate;
    }


    /**
     * dialog is passed as a plain DialogFragment, so the listener can dismiss it without knowing
     * this subclass.
     */
    public interface OnClickListener {
        void click(DialogFragment dialog, boolean isSure, String evaluateContent);
    }

    @Override
    protected int setGravity() {
        return Gravity.CENTER;
    }
}
