/*
 * Binds BigFaceStatusActivity's balance and price text views and routes pay button clicks to
 * onViewClicked(). unbind works once, clearing the fields and the button's listener.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class BigFaceStatusActivity_ViewBinding implements Unbinder {
    private BigFaceStatusActivity target;

    /**
     * Kept only so unbind can detach the pay button's listener.
     */
    private View view2131296473;

    public BigFaceStatusActivity_ViewBinding(BigFaceStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BigFaceStatusActivity_ViewBinding(final BigFaceStatusActivity target, View source) {
        this.target = target;

        View view;
        target.bigFaceBanlanceMoney = Utils.findRequiredViewAsType(source, R.id.bigFaceBanlanceMoney, "field 'bigFaceBanlanceMoney'", TextView.class);
        target.bigFaceMB = Utils.findRequiredViewAsType(source, R.id.bigFaceMB, "field 'bigFaceMB'", TextView.class);
        // Looked up only to attach the click handler; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.bigFacePay, "method 'onViewClicked'");
        view2131296473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BigFaceStatusActivity target = this.target;
        // A second unbind throws rather than using the nulled button.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bigFaceBanlanceMoney = null;
        target.bigFaceMB = null;

        // Detaching the listener drops its captured reference to the activity.
        view2131296473.setOnClickListener(null);
        view2131296473 = null;
    }
}
