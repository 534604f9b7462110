/*
 * Shows the dialog_cash_success layout centred with a transparent style. main wires no views, so
 * all behaviour comes from the layout and the base dialog class.
 */
package talnebex.net.facetofacejobprojrct.dialog;

import android.os.Bundle;
import android.view.Gravity;

import com.melvinix.baselibs.mcl.BaseDialogFragment;

import talnebex.net.facetofacejobprojrct.R;

public class CashSuccessDialogFragment extends BaseDialogFragment {
    @Override
    protected void main(Bundle savedInstanceState) {

    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog_style_transparent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cash_success;
    }

    @Override
    protected int setGravity() {
        return Gravity.CENTER;
    }
}
