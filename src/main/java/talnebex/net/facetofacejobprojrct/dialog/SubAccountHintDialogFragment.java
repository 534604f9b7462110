/*
 * A centred hint dialog that overrides canCancel to return false, leaving its sure button, which
 * dismisses it, as the close path this class provides.
 */
package talnebex.net.facetofacejobprojrct.dialog;

import android.os.Bundle;
import android.view.Gravity;

import com.melvinix.baselibs.mcl.BaseDialogFragment;

import talnebex.net.facetofacejobprojrct.R;

public class SubAccountHintDialogFragment extends BaseDialogFragment {

    @Override
    protected void main(Bundle savedInstanceState) {

        mRootView.findViewById(R.id.dialog_sub_account_hint_sure)
                .setOnClickListener(v -> dismiss());

    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sub_account_hint;
    }

    @Override
    protected int setGravity() {
        return Gravity.CENTER;
    }
}
