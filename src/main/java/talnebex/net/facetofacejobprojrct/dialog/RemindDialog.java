/*
 * Shows a centred message dialog whose title and content are stored by setTitleAndContent and
 * copied into the layout when main runs initView, so they must be set before the dialog's view is
 * created. The sure button dismisses and then calls onSure, but only when a listener is set; with
 * none, a tap does nothing.
 */
package talnebex.net.facetofacejobprojrct.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.melvinix.baselibs.mcl.BaseDialogFragment;

import talnebex.net.facetofacejobprojrct.R;

public class RemindDialog extends BaseDialogFragment {
    private String title, content;
    private TextView tv_title, tv_content;
    private TextView tv_sure;
    private RemindDialogListener listener;

    public void setListener(RemindDialogListener listener) {
        this.listener = listener;

    }

    /**
     * Returns this so the call can be chained; it also replaces any listener given through
     * setListener.
     */
    public RemindDialog setTitleAndContent(RemindDialogListener listener, String title, String content) {
        this.listener = listener;
        this.title = title;
        this.content = content;
        return this;

    }

    @Override
    protected void main(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        tv_title = mRootView.findViewById(R.id.tv_title);
        tv_content = mRootView.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_sure = mRootView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(v -> {
            if (listener != null) {
                dismiss();
                listener.onSure();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_remind;
    }

    @Override
    protected int setGravity() {
        return Gravity.CENTER;
    }

    public interface RemindDialogListener {
        void onSure();
    }
}
